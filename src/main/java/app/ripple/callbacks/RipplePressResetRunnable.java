package app.ripple.callbacks;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Runnable that clears the pressed state for the stored layout whenever it runs.
 */
public class RipplePressResetRunnable implements Runnable {
    public final MaterialRippleLayout layout;

    public RipplePressResetRunnable(MaterialRippleLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        MaterialRippleLayout.a(layout).setPressed(false);
    }
}
