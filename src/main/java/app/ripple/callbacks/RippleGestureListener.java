package app.ripple.callbacks;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Gesture callbacks that forward down and long-press events to the ripple layout.
 */
public class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MaterialRippleLayout layout;

    public RippleGestureListener(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        MaterialRippleLayout.b(layout, false);
        return super.onDown(event);
    }

    @Override
    public void onLongPress(MotionEvent event) {
        // performLongClick runs first, and its result is passed to MaterialRippleLayout.b before
        // the checks below.
        MaterialRippleLayout.b(layout, MaterialRippleLayout.a(layout).performLongClick());
        if (MaterialRippleLayout.e(layout)) {
            if (MaterialRippleLayout.f(layout)) {
                MaterialRippleLayout.a(layout, null);
            }
            MaterialRippleLayout.g(layout);
        }
    }
}
