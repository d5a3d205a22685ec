/*
 * Groups two attribute resource ids in one array and names the index of each entry within that
 * array.
 */
package app.styles;

public final class CircleButtonStyleable {
    public static final int[] CircleButton = {2130903125, 2130903126};
    public static final int CircleButton_cb_color = 0;
    public static final int CircleButton_cb_pressedRingWidth = 1;
}
