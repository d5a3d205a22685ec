/*
 * Checks that AutoResizeTextView shrinks single-line text to fit its width and reads the
 * one-argument setTextSize in scaled pixels.
 */
package com.renvevo.interview;

import android.util.TypedValue;
import android.view.View;

import com.renvevo.interview.component.AutoResizeTextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * Native graphics measure real glyph widths, so measureText results are meaningful.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoResizeTextViewTest extends AppTestBase {
    /**
     * Starts at 60 px and lays the view out at exactly the given width by 200 px, so any resizing
     * has happened before the asserts.
     */
    static AutoResizeTextView laidOut(String text, int width) {
        AutoResizeTextView view = new AutoResizeTextView(app());
        view.setSingleLine();
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 60);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, 200);
        return view;
    }

    @Test
    public void aLongTextShrinksToFitANarrowWidthAndAShortOneKeepsItsSize() {
        AutoResizeTextView narrow = laidOut("Practice answering job interview questions", 400);
        assertTrue(String.valueOf(narrow.getTextSize()), narrow.getTextSize() < 60);
        assertTrue(narrow.getPaint().measureText(narrow.getText().toString()) <= 400);
        assertTrue(laidOut("Hi", 400).getTextSize() > narrow.getTextSize());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void theOneArgumentTextSizeIsInScaledPixels() {
        AutoResizeTextView view = laidOut("Hi", 400);
        view.setTextSize(30);
        // A new layout pass makes the view apply the new size.
        view.layout(0, 0, 400, 200);
        // At xhdpi's density of 2, 30 sp is 60 px, so a size above 30 shows the value was not
        // taken as raw pixels.
        assertTrue(String.valueOf(view.getTextSize()), view.getTextSize() > 30);
    }
}
