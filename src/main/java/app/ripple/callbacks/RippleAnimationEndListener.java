package app.ripple.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * On animation end, it may reset radius and alpha, runs the optional callback, and clears pressed
 * state.
 */
public class RippleAnimationEndListener extends AnimatorListenerAdapter {
    public final MaterialRippleLayout layout;
    public final Runnable callback;

    public RippleAnimationEndListener(MaterialRippleLayout layout, Runnable callback) {
        this.layout = layout;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!MaterialRippleLayout.h(layout)) {
            layout.setRadius(0.0f);
            layout.setRippleAlpha(MaterialRippleLayout.i(layout));
        }
        // The callback may be null, in which case it is skipped.
        if (callback != null && MaterialRippleLayout.j(layout)) {
            callback.run();
        }
        // Pressed state is cleared on every end, whichever branches ran above.
        MaterialRippleLayout.a(layout).setPressed(false);
    }
}
