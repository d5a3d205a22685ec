/*
 * Custom view that draws a horizontal progress bar. The bar is a rectangle in the action bar
 * color, filled from the left edge to a fraction of the view's width. Progress is kept as a
 * fraction from 0 to 1. Setting it clamps the value and triggers a redraw.
 */
package com.renvevo.interview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renvevo.interview.R;

public class ProgressIndicator extends View {
    public float density;
    public float progress;
    public int backgroundColor;
    public Paint paint = new Paint();

    public ProgressIndicator(Context context) {
        super(context);
        initialize(context);
    }

    public ProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ProgressIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * All three constructors call this, so every instance starts at progress 0.
     */
    public void initialize(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.backgroundColor = context.getResources().getColor(R.color.my_action_bar_bg);
        this.progress = 0.0f;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view that has not been laid out yet has zero size, so nothing is drawn.
        if (width != 0 && height != 0) {
            // The width is truncated to whole pixels. For example, width 300 with progress 0.25
            // gives a 75-pixel fill.
            int progressWidth = (int) (width * progress);
            this.paint.setAntiAlias(false);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(backgroundColor);
            canvas.drawRect(0.0f, 0.0f, progressWidth, height, this.paint);
        }
    }

    public void setProgress(float progress) {
        // The value is clamped to the range 0 to 1, so 1.4 becomes 1.0 and -0.2 becomes 0.0. The
        // fill therefore never goes past the view.
        this.progress = Math.max(0.0f, Math.min(1.0f, progress));
        invalidate();
    }
}
