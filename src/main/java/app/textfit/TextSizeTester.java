/*
 * Tests whether an AutoResizeTextView's text fits a given box at a candidate text size, returning
 * -1 when it fits and 1 otherwise, never 0. It sets the view's paint to the tested size and reuses
 * one bounds rectangle, so each call overwrites the last result and leaves the paint at the last
 * size tried.
 */
package app.textfit;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

import com.renvevo.interview.component.AutoResizeTextView;

public class TextSizeTester implements AutoResizeTextView.SizeTester {
    public final AutoResizeTextView view;
    public final RectF bounds;




    public TextSizeTester(AutoResizeTextView view) {
        this.view = view;
        bounds = new RectF();
    }


    @TargetApi(16)
    @Override
    public int compareSize(final int textSize, final RectF availableSpace) {
        // Update the text paint object
        view.paint.setTextSize(textSize);
        // Draw using a static layout
        String aString = view.getText().toString();
        // On a single line, height is the font spacing and width is the unwrapped text width;
        // otherwise the text is wrapped at the view's width limit.
        boolean singleLine = view.getMaxLines() == 1;
        if (singleLine) {
            bounds.bottom = view.paint.getFontSpacing();
            bounds.right = view.paint.measureText(aString);
        } else {
            StaticLayout layout = new StaticLayout(aString, view.paint, view._widthLimit, Layout.Alignment.ALIGN_NORMAL, view._spacingMult,
                    view._spacingAdd, true);
            // Return early if we have more lines
            if (view.getMaxLines() != AutoResizeTextView.NO_LINE_LIMIT && layout.getLineCount() > view.getMaxLines()) {
                // With maxLines 2 and a wrapped layout of 3 lines, this reports the text as too
                // big before any measuring.
                return 1;
            }

            bounds.bottom = layout.getHeight();
            int maxWidth = -1;
            for (int i = 0; i < layout.getLineCount(); i++) {
                if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                    maxWidth = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
                }
            }
            bounds.right = maxWidth;
        }

        // Moving the box to the origin keeps only its width and height, which contains then checks
        // against availableSpace.
        bounds.offsetTo(0, 0);
        if (availableSpace.contains(bounds)) {
            // Fits, may be too small
            return -1;
        }
        // else, too big
        return 1;
    }
}
