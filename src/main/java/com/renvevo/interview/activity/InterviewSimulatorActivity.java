/*
 * Runs an interview-practice screen for one question at a time. On creation it picks a random
 * question id from 1 to 200 and shows that question's name, asset image and three HTML answer
 * texts from ContentRepository. It then makes sure the question's audio is in the external
 * Recording folder, downloading it with DownloadAudioTask behind a progress dialog when it is
 * missing. Recording goes through prepareRecording, which calls toggleRecording(true) to play the
 * question audio and capture the microphone together while a database row is added;
 * toggleRecording(false) stops both. The recorder is released in onPause, onResume,
 * recordingFailed and on stop, so each start builds a new MediaRecorder.
 */
package com.renvevo.interview.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renvevo.interview.MyApplication;
import com.renvevo.interview.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.interview.listeners.ShowAnswerClickListener;
import app.interview.listeners.NextQuestionClickListener;
import app.interview.listeners.OpenRecordListClickListener;
import app.interview.listeners.DeleteRecordDialogListener;
import app.interview.listeners.ResetRecordDialogListener;
import app.interview.listeners.BackStackPopDialogListener;
import app.interview.listeners.RecordToggleClickListener;
import app.bookmark.ContentRepository;
import app.bookmark.DatabaseHelper;
import app.model.ContentItem;
import app.interview.core.util.ConnectivityHelper;
import app.appcore.util.FileUtils;
import app.appcore.util.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Random;

public class InterviewSimulatorActivity extends BaseLessonActivity {
    public final String TAG = InterviewSimulatorActivity.class.getSimpleName();

    public TextView tv_category_name;
    public ImageView iv_image;
    public ImageView iv_list;
    public TextView tv_ans1;
    public TextView tv_ans2;
    public TextView tv_ans3;
    public LinearLayout ll_view_answer;
    public LinearLayout ll_show_answer;
    public LinearLayout ll_hidden;
    public Button tv_next;
    public TextView tv_record;
    public ImageView iv_play;
    public RelativeLayout rl_record;

    /**
     * Replaced by a new instance at each recording start and set to null whenever it is released,
     * so null means no recorder is held.
     */
    public MediaRecorder recorder = null;
    /**
     * Asset path of the current question's image; it stays empty until a question loads.
     */
    public String imageName = "";

    public ArrayList<ContentItem> questions;
    public Context context;
    /**
     * Id of the shown question, passed to ContentRepository and used as the prefix of the audio
     * file name.
     */
    public int questionId = 0;
    /**
     * Record-button state; recordingFailed and onResume both return these to ready and not
     * recording.
     */
    public boolean readyToRecord = true, recordingInProgress = false;
    public boolean isPlaying = false;
    /**
     * Replaced by playAudio with a player for the question's downloaded mp3; it may be null if
     * MediaPlayer.create could not open the file.
     */
    public MediaPlayer mediaPlayer = null;
    public int requestCode = 1001;
    public File recordingFile = null;
    /**
     * recordingName names the user's .wav file and audioName the question's downloaded .mp3, both
     * inside the Recording folder.
     */
    public String recordingName, audioName;
    /**
     * Kept as text and parsed to an int only when a recording row is stored.
     */
    public String categoryId;

    public ConnectivityHelper connectivityHelper;

    /**
     * 0 means no download is running; it returns to 0 when a download ends or when loadAudio finds
     * none is needed.
     */
    public int downloadState = 0;
    /**
     * Created anew by loadAudio before each download, then shown, updated and dismissed by
     * DownloadAudioTask.
     */
    public ProgressDialog downloadDialog;

    /**
     * One frame animation, reused on every recording start and shown on iv_play while recording.
     */
    public AnimationDrawable recordingAnimation;

    /**
     * Question loading and listener wiring sit inside try blocks that swallow
     * NullPointerException, so the screen still opens when the lookup returns nothing or a view is
     * missing.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        Logger.log(TAG, "onCreate()");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_interview_simulator);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.main_content);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        toolbar.setNavigationIcon(R.drawable.ic_navigation);
        setTitle("Job Interview Simulator");

        connectivityHelper = new ConnectivityHelper(context);

        // Must run after setContentView, because it fills the view fields used below from the
        // inflated layout.
        ButterKnife.bind(InterviewSimulatorActivity.this);

        recorder = new MediaRecorder();

        mediaPlayer = new MediaPlayer();

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        recordingAnimation = new AnimationDrawable();
        try {
            // load a random interview question from the database
            questions = new ArrayList<>();
            try {
                questionId = 0;
                // nextInt(200) yields 0 to 199, so questionId is 1 to 200.
                questionId = new Random().nextInt(200) + 1;

                // Only the first item of the returned list is used from here on.
                questions = ContentRepository.getInterviewSimulatorQuestions(InterviewSimulatorActivity.this, questionId);
            } catch (NullPointerException e) {

            }

            try {
                if (questions.size() > 0) {
                    tv_category_name.setText(questions.get(0).getName());
                    imageName = questions.get(0).getImagePath();
                    // The image path is an asset name, decoded through loadAssetBitmap.
                    iv_image.setImageBitmap(loadAssetBitmap(questions.get(0).getImagePath()));
                    // From API 24 the flagged form of Html.fromHtml is used; older releases only
                    // offer the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv_ans1.setText(Html.fromHtml(questions.get(0).getDescription(), Html.FROM_HTML_MODE_COMPACT));
                        tv_ans2.setText(Html.fromHtml(questions.get(0).getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
                        tv_ans3.setText(Html.fromHtml(questions.get(0).getNote(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        tv_ans1.setText(Html.fromHtml(questions.get(0).getDescription()));
                        tv_ans2.setText(Html.fromHtml(questions.get(0).getSubtitle()));
                        tv_ans3.setText(Html.fromHtml(questions.get(0).getNote()));
                    }

                    // The audio name is the id plus "c", so id 57 gives 57c and the file 57c.mp3.
                    audioName = questionId + "c";

                    // The download starts only if that mp3 is not already stored.
                    loadAudio("http://audio.example/apps/interview/audio/" + audioName + ".mp3", audioName);
                }
            } catch (IndexOutOfBoundsException | NullPointerException exception) {
                // A null list from the repository also lands here, so the listeners below are
                // still attached and the next button can try another question.
            }

            // Listeners get the activity itself, so they can use the static accessors below.
            ll_view_answer.setOnClickListener(new ShowAnswerClickListener(InterviewSimulatorActivity.this));
            tv_next.setOnClickListener(new NextQuestionClickListener(InterviewSimulatorActivity.this));
            rl_record.setOnClickListener(new RecordToggleClickListener(InterviewSimulatorActivity.this));
            iv_list.setOnClickListener(new OpenRecordListClickListener(InterviewSimulatorActivity.this));
        } catch (NullPointerException exception) {
        }

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        MyApplication application = (MyApplication) getApplication();

        FirebaseAnalytics tracker = application.getAnalytics();

        // Reports this screen to analytics under a fixed screen name.
        tracker.setCurrentScreen(this, "Lesson Activity", null);

        // An explicit package is set because newer Android versions reject implicit service
        // intents.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Downloads aurl[0] into audioName.mp3 in the Recording folder on a background thread and
     * drives downloadDialog from the UI-thread callbacks. It reads audioName when it runs, so
     * audioName must be set before execute.
     */
    class DownloadAudioTask extends AsyncTask<String, String, String> {

        public DownloadAudioTask() {
        }

        @Override
        public String doInBackground(String... aurl) {
            File audioFile = new File(Environment.getExternalStorageDirectory().toString()
                    + "/Talk English/Recording/" + audioName + ".mp3");
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                URL url = new URL(aurl[0]);

                // This connection is used only to read the length; the body is fetched through a
                // second url.openStream().
                URLConnection connection = url.openConnection();
                connection.connect();
                // this will be useful so that you can show a typical 0-100% progress bar
                int fileLength = connection.getContentLength();

                // download the file
                inputStream = new BufferedInputStream(url.openStream(), 8192);

                // Output stream
                outputStream = new FileOutputStream(audioFile);

                byte data[] = new byte[1024];

                long total = 0;

                int count;
                // Progress is a percent of Content-Length: after 512 of 2048 bytes it publishes
                // "25". Data is copied in 1 KB chunks from an 8 KB buffered stream. Without a
                // length (-1, as for a chunked reply) no progress is published.
                while ((count = inputStream.read(data)) != -1) {

                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) {
                        publishProgress("" + (int) ((total * 100) / fileLength));
                    }

                    //writing data to file
                    outputStream.write(data, 0, count);
                }

                //flushing output

                outputStream.flush();

                //closing streams
                outputStream.close();
                inputStream.close();

            } catch (Exception e) {
                // Failures are logged, the partial file is removed so that the next loadAudio
                // fetches it again, and null is returned, so onPostExecute still dismisses the
                // dialog and resets downloadState.
                audioFile.delete();
                Log.e("Error: ", e.getMessage());
            } finally {
                // On success both streams are already closed; these calls close any stream an
                // exception left open.
                FileUtils.closeQuietly(outputStream);
                FileUtils.closeQuietly(inputStream);
            }

            return null;

        }

        @Override
        public void onProgressUpdate(String... progress) {
            // The value is the percent string from doInBackground, 0 to 100, matching the dialog's
            // max of 100.
            downloadDialog.setProgress(Integer.parseInt(progress[0]));

        }

        @Override
        public void onPostExecute(String unused) {
            downloadDialog.dismiss();
            downloadState = 0;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the dialog that loadAudio built before the background work begins.
            downloadDialog.show();
        }
    }

    /**
     * Replaces mediaPlayer with one for name.mp3 in the Recording folder without starting it;
     * toggleRecording starts it. MediaPlayer.create returns null when the file cannot be opened,
     * and setVolume then throws NullPointerException, which prepareRecording's catch turns into
     * recordingFailed.
     */
    public void playAudio(String name) {
        File file = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording/" + name + ".mp3");

        Log.e("Audio Path--", file.getAbsolutePath());
        Uri uri = Uri.fromFile(file);
        // The player being replaced is released; it is null when an earlier create failed.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(this, uri);
        mediaPlayer.setVolume(100, 100);
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);
    }

    /**
     * true builds a looping two-frame animation, one second per frame, alternating the stop and
     * recording icons on iv_play; false stops it and leaves the recording icon.
     */
    public void updateRecordingAnimation(boolean isRecording) {
        if (isRecording) {
            recordingAnimation.addFrame(getResources().getDrawable(R.drawable.stop), 1000);
            recordingAnimation.addFrame(getResources().getDrawable(R.drawable.recording), 1000);

            recordingAnimation.setOneShot(false);

            iv_play.setImageDrawable(recordingAnimation);
            recordingAnimation.start();
        } else {
            recordingAnimation.stop();
            iv_play.setImageResource(R.drawable.recording);
        }
    }

    /**
     * Starts recording only when no recordingName.wav exists in the Recording folder; otherwise
     * nothing happens.
     */
    public void prepareRecording(String recordingName) {

        File baseDir = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording");

        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        // The path is relative to external storage, because fileExists prepends that root.
        if (!fileExists("/Talk English/Recording/" + recordingName + ".wav")) {

            try {
                File file = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording");

                Log.e("Record Path", file.getAbsolutePath());
                if (!file.exists()) {
                    file.mkdirs();
                }

                // toggleRecording reads the recordingName field, not this parameter, so the field
                // must already hold the same name.
                toggleRecording(true);
            } catch (RuntimeException re) {
                // playAudio runs outside toggleRecording's own try, so its failures arrive here.
                recordingFailed();
            }

        }
    }

    /**
     * Makes sure the Recording folder exists, then starts a download only when name.mp3 is absent
     * and the device is online. Online, it returns early and onPostExecute resets downloadState.
     * Offline, an error dialog is shown. When offline or when the file is already present,
     * downloadState becomes 0 at once.
     */
    public void loadAudio(String url, String name) {

        File baseDir = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording");
        Log.e("Base Path", baseDir.getAbsolutePath());
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        if (!fileExists("/Talk English/Recording/" + name + ".mp3")) {

            if (connectivityHelper.isConnected()) {

                // A new non-cancelable dialog for each download, so the user waits while progress
                // runs from 0 to 100.
                downloadDialog = new ProgressDialog(InterviewSimulatorActivity.this);
                downloadDialog.setMessage("Please wait...");
                downloadDialog.setIndeterminate(false);
                downloadDialog.setMax(100);
                downloadDialog.setCancelable(false);

                // AsyncTask runs doInBackground off the UI thread, and url arrives there as
                // aurl[0].
                new DownloadAudioTask().execute(url);
                return;
            } else {
                showInternetError();
            }
        }

        downloadState = 0;
    }

    /**
     * true starts question playback and microphone capture together; false stops both and releases
     * the recorder.
     */
    public final void toggleRecording(boolean isRecording) {
        if (isRecording) {
            iv_play.setImageResource(R.drawable.stop);
            // A new recorder is needed for each start, since the previous one was released and
            // nulled.
            recorder = new MediaRecorder();
            recorder.reset();

            // Builds the question player that is started together with the recorder below.
            playAudio(audioName);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            } else {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            }

            // Output is AAC audio at 96,000 bit/s and 44,100 Hz in the platform's default
            // container.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            recorder.setAudioEncodingBitRate(96 * 1000);
            recorder.setAudioSamplingRate(44100);

            File baseDir = new File(Environment.getExternalStorageDirectory() + "/Talk English/Recording");
            // Same folder and name as prepareRecording's existence check; for recordingName "q5"
            // the file is Recording/q5.wav.
            String path = baseDir + "/" + recordingName + ".wav";

            recorder.setOutputFile(path);

            try {
                recorder.prepare();
                // The recording row is written only after prepare succeeds. A null or non-numeric
                // categoryId throws NumberFormatException, which the catch hands to
                // recordingFailed, so neither recorder nor player starts.
                DatabaseHelper.getInstance(context).insertRecording(Integer.parseInt(categoryId), questions.get(0).getImagePath(),
                        questions.get(0).getName(), questions.get(0).getDescription(), questions.get(0).getSubtitle(), questions.get(0).getNote());

                // Recorder and player start one after the other, only after prepare and the insert
                // have succeeded.
                recorder.start();
                mediaPlayer.start();

                updateRecordingAnimation(true);
            } catch (Exception ex) {
                recordingFailed();
            }
        } else {

            updateRecordingAnimation(false);
            iv_play.setImageResource(R.drawable.recording);

            // mediaPlayer may be null after a failed create.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }

            if (recorder != null) {
                // stop throws RuntimeException when no valid audio was captured, for example when
                // stopped right after start; the catch still resets and releases the recorder.
                try {
                    recorder.stop();
                    recorder.reset();       // You can reuse the object by going back to setAudioSource() step
                    recorder.release();
                    recorder = null;
                } catch (RuntimeException re) {
                    Log.e("Stop", "-----Stop Exception---");
                    recorder.reset();
                    recorder.release();
                    recorder = null;
                }

            }
        }
    }

    /**
     * Recording could not start (no playable question audio, or the recorder failed): the
     * recorder is freed, the record button returns to idle and the user is told.
     */
    public void recordingFailed() {
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        // Both flags return to their idle values, the same ones onResume sets.
        readyToRecord = true;
        recordingInProgress = false;
        tv_record.setText("Start Recording");
        iv_play.setImageResource(R.drawable.recording);
        Toast.makeText(context, "The recording could not start.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Decodes an asset image. If the asset cannot be opened, the failure is only printed and
     * decodeStream receives a null stream.
     */
    public final Bitmap loadAssetBitmap(String filename) {
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        FileUtils.closeQuietly(istr);
        return bitmap;
    }

    /**
     * filename is a path relative to the external storage root and must start with "/", for
     * example "/Talk English/Recording/57c.mp3", because it is concatenated with no separator.
     */
    public boolean fileExists(String filename) {

        File file = new File(Environment.getExternalStorageDirectory() + filename);
        Log.e("File Path--", file.getAbsolutePath());
        return file.exists();
    }

    /**
     * Asks whether to keep the recording; it is non-cancelable, so the user must choose Yes or No.
     */
    public void showSaveDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Record Complete");
        builder.setMessage("Do you want to save your answer?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ResetRecordDialogListener(InterviewSimulatorActivity.this))
                .setNegativeButton("No", new DeleteRecordDialogListener(InterviewSimulatorActivity.this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shown when the question audio is missing and there is no connection; it is non-cancelable,
     * so OK is the only way out.
     */
    public void showInternetError() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Internet Connection");
        builder.setMessage("Please check internet connection.")
                .setCancelable(false)
                .setPositiveButton("OK", new BackStackPopDialogListener(InterviewSimulatorActivity.this));

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Releases any recorder, so a recording in progress ends here without going through
     * toggleRecording, and pauses playback.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }

        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Record flags go back to idle, matching the released recorder that onPause leaves.
     */
    @Override
    public void onResume() {
        super.onResume();
        recordingInProgress = false;
        readyToRecord = true;

        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Static accessors give other classes read and write access to this activity's state, and each
     * setter returns the value it stored.
     */
    public static Context getContext(InterviewSimulatorActivity activity) {
        return activity.context;
    }

    public static int getDownloadState(InterviewSimulatorActivity activity) {
        return activity.downloadState;
    }

    public static int setDownloadState(InterviewSimulatorActivity activity, int state) {
        activity.downloadState = state;

        return activity.downloadState;
    }

    public static ProgressDialog getDownloadDialog(InterviewSimulatorActivity activity) {
        return activity.downloadDialog;
    }

    public static boolean setReadyToRecord(InterviewSimulatorActivity activity, boolean isReady) {
        activity.readyToRecord = isReady;

        return activity.readyToRecord;
    }

    public static boolean getReadyToRecord(InterviewSimulatorActivity activity) {
        return activity.readyToRecord;
    }

    public static boolean getRecordingInProgress(InterviewSimulatorActivity activity) {
        return activity.recordingInProgress;
    }

    public static boolean setRecordingInProgress(InterviewSimulatorActivity activity, boolean recordingInProgress) {
        activity.recordingInProgress = recordingInProgress;
        return activity.recordingInProgress;
    }

    /**
     * Forwards to the instance toggleRecording.
     */
    public static void toggleRecording(InterviewSimulatorActivity activity, boolean isRecording) {
        activity.toggleRecording(isRecording);
    }

    public static Bitmap loadAssetBitmap(InterviewSimulatorActivity activity, String filename) {
        return activity.loadAssetBitmap(filename);
    }

    public static String setCategoryId(InterviewSimulatorActivity activity, String categoryId) {
        activity.categoryId = categoryId;
        return activity.categoryId;
    }

    public static int getQuestionId(InterviewSimulatorActivity activity) {
        return activity.questionId;
    }

    public static int setQuestionId(InterviewSimulatorActivity activity, int questionId) {
        activity.questionId = questionId;
        return activity.questionId;
    }

    public static String getImageName(InterviewSimulatorActivity activity) {
        return activity.imageName;
    }

    public static String setImageName(InterviewSimulatorActivity activity, String imageName) {
        activity.imageName = imageName;
        return activity.imageName;
    }

    public static String getAudioName(InterviewSimulatorActivity activity) {
        return activity.audioName;
    }

    public static String setAudioName(InterviewSimulatorActivity activity, String audioName) {
        activity.audioName = audioName;
        return activity.audioName;
    }

    public static String getRecordingName(InterviewSimulatorActivity activity) {
        return activity.recordingName;
    }

    public static String setRecordingName(InterviewSimulatorActivity activity, String recordingName) {
        activity.recordingName = recordingName;
        return activity.recordingName;
    }

    public static MediaRecorder setRecorder(InterviewSimulatorActivity activity, MediaRecorder mediaRecorder) {
        activity.recorder = mediaRecorder;
        return activity.recorder;
    }

    public static MediaRecorder getRecorder(InterviewSimulatorActivity activity) {
        return activity.recorder;
    }

    public static ArrayList<ContentItem> getQuestions(InterviewSimulatorActivity activity) {
        return activity.questions;
    }

    /**
     * The raw list must still hold ContentItem objects, because getQuestions and toggleRecording
     * read its items as ContentItem.
     */
    public static ArrayList setQuestions(InterviewSimulatorActivity activity, ArrayList questions) {
        activity.questions = questions;
        return activity.questions;
    }

    public static String getCategoryId(InterviewSimulatorActivity activity) {
        return activity.categoryId;
    }
}
