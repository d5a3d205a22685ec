package app.ripple.callbacks;

import android.util.Property;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Property wrapper that lets a property animator drive the ripple radius as a Float.
 */
public class RippleRadiusProperty extends Property<MaterialRippleLayout, Float> {
    public final MaterialRippleLayout layout;

    public RippleRadiusProperty(MaterialRippleLayout layout, Class type, String name) {
        super(type, name);
        this.layout = layout;
    }

    @Override
    public Float get(MaterialRippleLayout layout) {
        return MaterialRippleLayout.k(layout);
    }

    @Override
    public void set(MaterialRippleLayout layout, Float value) {
        layout.setRadius(value);
    }
}
