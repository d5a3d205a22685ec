/*
 * Passes every exception that reaches this handler uncaught, with the thread it came from, on to
 * the application object, which decides how to handle it.
 */
package app.appcore;

import com.renvevo.interview.MyApplication;

public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final MyApplication application;

    public AppUncaughtExceptionHandler(MyApplication application) {
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        application.handleUncaughtException(thread, throwable);
    }
}
