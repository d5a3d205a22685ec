package app.listener;

/**
 * Single hook called on completion. It passes no result or error.
 */
public interface Callback {

    void onComplete();
}
