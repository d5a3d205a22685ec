// Stand-in for at.markushi.ui.CircleButton (a library not served): a plain ImageView, the only
// members the app calls being ImageView's own.
package at.markushi.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleButton extends ImageView {
    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
