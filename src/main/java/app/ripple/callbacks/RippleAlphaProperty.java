package app.ripple.callbacks;

import android.util.Property;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Property wrapper that lets a property animator drive the ripple alpha as an Integer.
 */
public class RippleAlphaProperty extends Property<MaterialRippleLayout, Integer> {
    public final MaterialRippleLayout layout;

    public RippleAlphaProperty(MaterialRippleLayout layout, Class type, String name) {
        super(type, name);
        this.layout = layout;
    }

    @Override
    public Integer get(MaterialRippleLayout layout) {
        return layout.getRippleAlpha();
    }

    @Override
    public void set(MaterialRippleLayout layout, Integer alpha) {
        layout.setRippleAlpha(alpha);
    }
}
