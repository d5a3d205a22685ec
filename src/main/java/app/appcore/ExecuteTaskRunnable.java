/*
 * Starts the owner's download AsyncTask on the shared thread-pool executor, with the task's lesson
 * type as its only parameter.
 */
package app.appcore;

import android.os.AsyncTask;

import com.renvevo.interview.MyApplication;

public class ExecuteTaskRunnable implements Runnable {
    public final MyApplication.DownloadTask task;

    public ExecuteTaskRunnable(MyApplication.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing on
        // the default serial executor.
        task.owner.downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{task.lessonType});
    }
}
