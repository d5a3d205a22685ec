/*
 * Owns app-wide state: a lazily created analytics instance, a crash handler that relaunches
 * SplashActivity, and one background DownloadTask that saves numbered mp3 files to external
 * storage. startDownload creates the task and stores it in downloadTask; the field stays non-null
 * while that task, or a retry it scheduled, is pending or running, so further starts are ignored.
 * The task and the application share totalItems and downloadedItems. onPreExecute sets them,
 * doInBackground raises the count after each file and publishes it, and onProgressUpdate turns the
 * pair into a fraction for the attached OfflineFragment. onPostExecute either schedules a retry a
 * second later or records offline mode as ready.
 */
package com.renvevo.interview;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.renvevo.interview.activity.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.appcore.AppUncaughtExceptionHandler;
import app.appcore.ExecuteTaskRunnable;
import app.syvero.OfflineFragment;
import app.appcore.util.FileUtils;
import app.appcore.util.Logger;
import app.appcore.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CancellationException;

public class MyApplication extends Application {

    private static final String TAG = "MyApp";

    /**
     * Created on first call to getAnalytics rather than in onCreate.
     */
    public FirebaseAnalytics mFirebaseAnalytics = null;
    /**
     * Attached and detached from outside this file; every use below checks it for null first, so
     * the download runs with or without a visible screen.
     */
    public OfflineFragment downloadView;
    /**
     * Cleared in onPostExecute and onCancelled, and replaced by onPostExecute with a retry task
     * when a download fails.
     */
    public DownloadTask downloadTask = null;
    /**
     * Written by onPreExecute, then read on the UI thread together with downloadedItems, which
     * doInBackground increments on a worker thread.
     */
    public int totalItems = 0;
    public int downloadedItems = 0;

    /**
     * Synchronized so that two threads calling at once cannot both see null and each create an
     * instance.
     */
    synchronized public FirebaseAnalytics getAnalytics() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }

    /**
     * lessonType must be assigned before executeOnExecutor, because onPreExecute runs inside that
     * call on this thread and reads it to pick totalItems.
     */
    public void startDownload(int lessonType) {
        if (downloadTask == null) {
            downloadTask = new DownloadTask();
            downloadTask.lessonType = lessonType;
            downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, lessonType);
        }
    }

    /**
     * Writes the crash flag that onCreate checks on the next start, opens SplashActivity, then
     * ends the process.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {
        SharedPreferences mPrefs = getSharedPreferences("MyApp", MODE_PRIVATE);
        mPrefs.edit().putBoolean("KEY_APP_CRASHED", true).apply();

        e.printStackTrace();
        Intent intent = new Intent(this, SplashActivity.class);
        // An activity started from the application context, not from an activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Installed first in onCreate, so an exception in the rest of startup already reaches
        // handleUncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(this));

        SharedPreferences mPrefs = getSharedPreferences("MyApp", MODE_PRIVATE);
        boolean crashed = mPrefs.getBoolean("KEY_APP_CRASHED", false);

        // The flag is reset before the redirect, so only the first start after a crash goes back
        // to SplashActivity.
        if (crashed) {
            mPrefs.edit().putBoolean("KEY_APP_CRASHED", false).apply();

            // Send user somewhere nice (like the start of the flow)
            Intent mStartActivity = new Intent(this, SplashActivity.class);

            // CLEAR_TASK combined with NEW_TASK drops whatever back stack the task still had, so
            // SplashActivity becomes its only activity.
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(mStartActivity);
        }
    }

    /**
     * The parameter is the lesson type. The result is "Success", or null when the connection check
     * or any file fails, and onPostExecute turns a null result into a retry unless the task was
     * cancelled.
     */
    public class DownloadTask extends AsyncTask<Integer, Integer, String> {

        public int lessonType = 0;
        public final MyApplication owner = MyApplication.this;

        @Override
        public void onProgressUpdate(Integer... progress) {
            // runs on the UI Thread, so no networking here!
            if (downloadView != null) {
                // The float cast avoids integer division, which would give 0 until the end; for
                // example, 120 of 480 files gives 0.25.
                float complete = (float) downloadedItems / totalItems;
                downloadView.showProgress(complete);
                // Progress only arrives after a file succeeded, so any offline notice shown
                // earlier is hidden.
                downloadView.showConnectionStatus(false);
            }
        }

        @Override
        public String doInBackground(Integer... params) {

            // With no connection, the IOException falls through to the generic catch and the
            // method returns null, which schedules a retry.
            try {
                if (!NetworkUtils
                        .isConnected(getApplicationContext())) {
                    Logger
                            .info(TAG, "No internet connection");
                    throw new IOException();
                } else {
                    int type = params[0];

                    String strOutputFilePathA;
                    String strFileA;

                    String strOutputFilePathB;
                    String strFileB;

                    String strOutputFilePathC;
                    String strFileC;

                    // All three folders are created whatever the type, before any file is written
                    // into them.
                    File dir = new File(Environment.getExternalStorageDirectory() + "/Talk English/Lesson A/");
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }

                    dir = new File(Environment.getExternalStorageDirectory() + "/Talk English/Lesson B/");
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }

                    dir = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording/");
                    if (!dir.isDirectory()) {
                        dir.mkdirs();
                    }

                    // Type 1 fetches an "a" and a "b" file for each of 240 lessons, 480 in all,
                    // matching totalItems. Type 2 fetches 200 "c" files. Any other type downloads
                    // nothing and still returns "Success".
                    if (type == 1) {
                        for (int ixLessonA = 1; ixLessonA <= 240; ixLessonA++) {
                            strOutputFilePathA = Environment.getExternalStorageDirectory()
                                    + "/Talk English/Lesson A/" + ixLessonA + "a.mp3";
                            strFileA = "http://www.lessonaudio.example/apps/interview/audio/" + ixLessonA + "a.mp3";
                            // The first failed file ends the whole run with null. Files that
                            // downloadFile finds already stored return true and are counted again,
                            // so a retry moves quickly past earlier work.
                            if (!downloadFile(strFileA, strOutputFilePathA)) return null;
                            downloadedItems++;
                            publishProgress(downloadedItems);

                            strOutputFilePathB = Environment.getExternalStorageDirectory()
                                    + "/Talk English/Lesson B/" + ixLessonA + "b.mp3";
                            strFileB = "http://www.lessonaudio.example/apps/interview/audio/" + ixLessonA + "b.mp3";
                            if (!downloadFile(strFileB, strOutputFilePathB)) return null;
                            downloadedItems++;
                            publishProgress(downloadedItems);
                        }
                    } else if (type == 2) {
                        for (int ixRecordingC = 1; ixRecordingC <= 200; ixRecordingC++) {
                            strOutputFilePathC = Environment.getExternalStorageDirectory()
                                    + "/Talk English/Recording/" + ixRecordingC + "c.mp3";
                            strFileC = "http://www.lessonaudio.example/apps/interview/audio/" + ixRecordingC + "c.mp3";
                            if (!downloadFile(strFileC, strOutputFilePathC)) return null;
                            downloadedItems++;
                            publishProgress(downloadedItems);
                        }
                    }
                    return "Success";
                }
            } catch (CancellationException e) {
                Logger.info(TAG, "Downloading cancelled...");
                return null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs instead of onPostExecute after cancel. It only clears downloadTask and hides
         * progress, so no retry is scheduled.
         */
        @Override
        public void onCancelled(String result) {
            downloadTask = null;
            if (downloadView != null) {
                downloadView.hideProgress();
            }
        }

        /**
         * Returns true when FileUtils reports the file as already stored, or once the whole body
         * is written. Returns false on cancellation or on any exception, including a non-200
         * status.
         */
        public final boolean downloadFile(String strFile, String strOutputFilePath) {
            HttpURLConnection connection = null;
            InputStream input = null;
            FileOutputStream output = null;
            try {
                if (FileUtils
                        .isFileDownloaded(getApplicationContext(), strOutputFilePath)) {
                    return true;
                }

                URL url = new URL(strFile);
                connection = (HttpURLConnection) url.openConnection();
                // The 2000 ms limit applies only to opening the connection.
                connection.setConnectTimeout(2000);
                connection.connect();
                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Logger
                            .debug(TAG, "Server returned HTTP " + connection.getResponseCode()
                                    + " " + connection.getResponseMessage());
                    // Sent to the generic catch, so the method returns false and the error body is
                    // never written to the file.
                    throw new IOException();
                }

                // download the file
                File outputFile = new File(strOutputFilePath);
                input = connection.getInputStream();
                output = new FileOutputStream(outputFile);

                // total collects the bytes copied so far, chunk by chunk; for example, a
                // 10000-byte body might arrive as 4096, 4096 and 1808.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Checked once per chunk, so a cancel takes effect within one buffer's worth
                    // of data and the method returns false through the catch below.
                    if (isCancelled()) {
                        throw new CancellationException();
                    }
                    total += count;
                    Logger
                            .debug(TAG, strOutputFilePath + ":" + total);
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // Saves the byte count in the "BookmarkManager" preferences, keyed by the output
                // path, only after a full copy.
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("BookmarkManager", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putLong(strOutputFilePath, total);
                editor.apply();

                return true;
            } catch (CancellationException e) {
                Logger.info(TAG, "Downloading cancelled...");
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Also reached on a failed or cancelled download, so no stream or socket is left
                // open.
                FileUtils.closeQuietly(output);
                FileUtils.closeQuietly(input);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached only after the generic catch, when an exception other than cancellation
            // occurred.
            return false;
        }

        /**
         * downloadTask is cleared first, then set to the retry task at once when a retry is due.
         * That way startDownload calls during the one-second delay are ignored, and the retry
         * keeps the same lessonType.
         */
        @Override
        public void onPostExecute(String result) {
            downloadTask = null;
            if (downloadView != null) {
                downloadView.hideProgress();
            }
            if (result == null) {
                if (!isCancelled()) {
                    Logger.info(TAG, "Downloading retry");
                    if (downloadView != null) {
                        downloadView.showConnectionStatus(true);
                    }
                    downloadTask = new DownloadTask();
                    downloadTask.lessonType = lessonType;
                    // onPostExecute runs on the UI thread, so this Handler posts to the main
                    // looper.
                    Handler handler = new Handler();
                    handler.postDelayed(new ExecuteTaskRunnable(this), 1000);
                }
            } else {
                // On success, offline mode is recorded as 1 in the "FragmentDownloadOfflineMode"
                // preferences, and the view is told which set finished.
                SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("FragmentDownloadOfflineMode", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt("offline", 1);
                editor.apply();
                if (downloadView != null) {
                    downloadView.selectedSet = lessonType;
                    downloadView.updateButtonLabels(true);
                }
            }
        }

        /**
         * Without a connection, only the offline notice is shown and the counters keep their old
         * values. doInBackground then fails its own check, returns null, and a retry follows.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Logger.info(TAG, "Downloading onPreExecute...");
            if (!NetworkUtils
                    .isConnected(getApplicationContext())) {
                Logger
                        .info(TAG, "No internet connection");
                if (downloadView != null) {
                    downloadView.showConnectionStatus(true);
                }
            } else {
                if (downloadView != null) {
                    downloadView.showConnectionStatus(false);
                    downloadView.resetProgress();
                }
                if (lessonType == 1) {
                    // 480 is 240 lessons times two files each.
                    totalItems = 480;
                } else if (lessonType == 2) {
                    totalItems = 200;
                }
                downloadedItems = 0;
            }
        }

    }
}
