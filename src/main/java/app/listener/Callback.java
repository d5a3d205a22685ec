package app.listener;

/**
 * A lesson page: onPauseFragment is called when the pager leaves it for another page.
 */
public interface Callback {

    void onPauseFragment();
}
