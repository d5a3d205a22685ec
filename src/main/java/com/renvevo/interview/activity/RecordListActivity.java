/*
 * Lists saved answer recordings read from DatabaseHelper and plays their .wav files from external
 * storage through one MediaPlayer, with a seek bar, a play/pause icon and a length label. onCreate
 * builds the list, prepares the first recording and attaches listeners from
 * app.interview.listeners. playRecording, shareRecording and selectRecording each act on one
 * recording and make its file name by adding "Rec" to a title. The listener classes receive this
 * activity or its adapter, and reach the shared player, timer, positions, paused flag and list
 * through the static getter and setter pairs. The lifecycle methods pause, stop and release the
 * player and cancel the progress timer.
 */
package com.renvevo.interview.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevo.interview.R;

import app.appcore.util.FileUtils;
import app.bookmark.DatabaseHelper;
import app.model.ItemData;
import app.interview.listeners.BackClickListener;
import app.interview.listeners.CancelDialogListener;
import app.interview.listeners.DeleteRecordListener;
import app.interview.listeners.PlaybackTimerTask;
import app.interview.listeners.RecordItemClickListener;
import app.interview.listeners.RecordItemShareListener;
import app.interview.listeners.RecordItemSelectListener;
import app.interview.listeners.RecordPlayClickListener;
import app.interview.listeners.RecordSeekBarListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class RecordListActivity extends BaseLessonActivity implements MediaPlayer.OnCompletionListener
{
    /**
     * The same list object is handed to the adapter, so replacing this field through setRecordings
     * does not change what the adapter shows.
     */
    public ArrayList<ItemData> recordings;
    public RecordAdapter adapter;
    public Toolbar toolbar;
    public TextView tv_title, tv_sub_title,tv_back, tv_leghth;
    public RecyclerView rv_list;
    public SeekBar seekbar;
    /**
     * recordName is a title plus "Rec" and names the .wav file; baseName keeps the bare title from
     * selectRecording and is read back through getBaseName.
     */
    public String recordName, baseName;
    public ImageView iv_play;
    /**
     * Starts true; playRecording clears it, and onPause and onCompletion set it again.
     */
    public boolean paused = true;
    /**
     * Null until startTimer first runs; every startTimer call creates a fresh Timer.
     */
    public Timer progressTimer;
    public MediaPlayer mediaPlayer = null;
    /**
     * Positions in milliseconds, seeded from the player by playRecording and startTimer and
     * otherwise changed through the static setters.
     */
    public int playPosition = 0, progress;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);

        context = this;

        // Bind to the view
        ButterKnife.bind(this);

        tv_title.setText("Saved Answers");
        tv_sub_title.setText("For the best results, please record while using headphones.");

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mediaPlayer = new MediaPlayer();
        // Registered so that onCompletion can reset the seek bar, icon and label when playback
        // ends.
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        AudioManager audioManager = (AudioManager) context.getSystemService(
                Context.AUDIO_SERVICE);
        // Sets the music stream to index 100 with flags 0, so the system shows no volume panel for
        // this change.
        audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC, 100,0);

        tv_back.setOnClickListener(new BackClickListener(this));

        /** Adding datas in datas arrayList for adapter */
        recordings = new ArrayList<ItemData>();
        // A NullPointerException, or an empty list at get(0), skips the remaining steps but leaves
        // the screen open.
        try {
            // Replaces the empty list made above with the stored recordings.
            recordings = DatabaseHelper.getInstance(RecordListActivity.this).getRecordings();

            Log.e("Array Size-->", String.valueOf(recordings.size()));

            // For an empty list no adapter is created, so the adapter field stays null and the
            // list shows nothing.
            if (recordings.size() > 0 && recordings !=null) {
                // A grid with a span of 1 in vertical orientation lays the rows out as a
                // single-column list.
                GridLayoutManager linearLayoutManager = new GridLayoutManager(RecordListActivity.this, 1, GridLayoutManager.VERTICAL, false);
                FragmentManager fm = getSupportFragmentManager();
                adapter = new RecordAdapter(context, recordings,RecordListActivity.this, fm);
                rv_list.setLayoutManager(linearLayoutManager);
                rv_list.setAdapter(adapter);
            }

            //set first recording title
            recordName = recordings.get(0).getNumber() + "Rec";
            Log.e("File Name", recordName);

            // For a first recording whose number is 7, this is the external storage root followed
            // by /Talk English/Recording/7Rec.wav.
            String path = Environment.getExternalStorageDirectory()+ "/Talk English/Recording/" +recordName+".wav";
            Log.d("AudioStartService", " path " + path);

            // A missing file or a failed prepare is only printed; the try-with-resources closes
            // the stream either way.
            try (FileInputStream inputStream = new FileInputStream(path)) {
                mediaPlayer.setDataSource(inputStream.getFD());
                mediaPlayer.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int duration = mediaPlayer.getDuration();
            // The seek bar range is the length in milliseconds, so bar values and player positions
            // share one scale.
            seekbar.setMax(duration);
            seekbar.setOnSeekBarChangeListener(new RecordSeekBarListener(this));
            iv_play.setOnClickListener(new RecordPlayClickListener(this));
        } catch (NullPointerException | IndexOutOfBoundsException e) {
        }
    }

    /**
     * Adapter for the saved recordings list
     **/
    public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
        /**
         * Both context and activity are this RecordListActivity, as passed from onCreate.
         */
        public Context context;
        public List<ItemData> items;
        public Activity activity;
        public FragmentManager fragmentManager;
        /**
         * Defaults to 0, so the first row is highlighted until setSelectedPosition moves it; it is
         * an index into items.
         */
        public int selectedPosition;

        public RecordAdapter(Context context,List<ItemData> items,Activity activity,FragmentManager fragmentManager) {
            this.activity = activity;
            this.context = context;
            this.items = items;
            this.fragmentManager = fragmentManager;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecordViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
            //inflate your layout and pass it to view holder
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_recorded_title_list, parent, false);
            return new RecordViewHolder(view);
        }
        /**
         * Decodes the named asset on every call, with no caching; if the asset cannot be opened,
         * the error is printed and a null stream is passed on.
         */
        public final Bitmap loadBitmap(String assetName){
            AssetManager assets = activity.getAssets();
            InputStream is = null;
            try {
                is = assets.open(assetName);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            FileUtils.closeQuietly(is);
            return bitmap;
        }

        @Override
        public void onBindViewHolder(final RecordViewHolder holder, final int position) {
            // The item's image value is used as an asset path, so the picture is decoded again
            // each time a row is bound.
            holder.getCategoryName().setText(items.get(position).getTitle());
            // assign your data to holder...
            holder.getImage().setImageBitmap(loadBitmap(items.get(position).getImage()));
            // Each click listener gets this adapter, the row's position at bind time and the
            // holder.
            holder.contentLayout.setOnClickListener(new RecordItemClickListener(this,position,holder));

            // Both branches set a color because holders are reused: without the else branch, a
            // recycled row would keep the highlight of the row it showed before.
            if (position == selectedPosition){
                holder.contentLayout.setBackgroundColor(Color.parseColor("#80498CDE"));
            }else {
                holder.contentLayout.setBackgroundColor(Color.parseColor("#D3D3D3"));
            }

            // The share and delete listeners receive the adapter and the holder, but not a
            // position.
            holder.getShareButton().setOnClickListener(new RecordItemShareListener(this,holder));
            holder.getDeleteButton().setOnClickListener(new RecordItemSelectListener(this,holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
        /**
         * These static accessors let the listener classes that hold the adapter read its items and
         * context and move the highlight. setSelectedPosition does not redraw rows itself; the
         * notifyDataSetChanged call in playRecording rebinds them against the stored value.
         */
        public static List<ItemData> getItems(RecordAdapter adapter) {
            return adapter.items;
        }

        public static Context getContext(RecordAdapter adapter) {
            return adapter.context;
        }

        public static int setSelectedPosition(RecordAdapter adapter, int position) {
            adapter.selectedPosition = position;
            return adapter.selectedPosition;
        }

        /*Custom Adapter view holder for assigning views*/
        public class RecordViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout contentLayout;
            public TextView categoryName;
            public TextView conversationCount;
            public TextView description;
            public ImageView imageView,shareButton,deleteButton;

            /**
             * Looks up each view once, when the holder is made, so binding only fills them.
             */
            public RecordViewHolder(View itemView) {
                super(itemView);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content_click);
                categoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
                conversationCount = (TextView) itemView.findViewById(R.id.tv_total_conversation);
                description = (TextView) itemView.findViewById(R.id.tv_description);
                imageView = (ImageView) itemView.findViewById(R.id.iv_image);
                shareButton = (ImageView)itemView.findViewById(R.id.iv_share_rec);
                deleteButton = (ImageView)itemView.findViewById(R.id.iv_delete);
            }
            public ImageView getImage(){
                return imageView;
            }
            public ImageView getShareButton(){
                return shareButton;
            }
            public ImageView getDeleteButton(){
                return deleteButton;
            }
            public TextView getCategoryName() {return categoryName;}
        }
    }

    /*Progress timer for seekbar*/
    public void startTimer(final int duration) {
        // The argument is a start position, not a length: it seeds playPosition and progress. A
        // new Timer then runs PlaybackTimerTask at once and every 1000 ms on the timer's own
        // thread. No earlier Timer is cancelled here; playRecording cancels the old one before
        // calling this.
        try {
            playPosition = duration;
            progress = duration;
            progressTimer = new Timer();
            progressTimer.scheduleAtFixedRate(new PlaybackTimerTask(this), 0, 1000);
        } catch (IllegalStateException e) {

        }
    }
    /*Shows a short snackbar message*/
    public void showSnackbar(Activity activity, String msg) {
        // Anchors the snackbar to the content root of the given activity, which may be another
        // activity than this one; 3000 is a custom duration in milliseconds.
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final Snackbar snackbar = Snackbar.make(view, msg, 3000);
        snackbar.show();
    }


    /**
     * Only records which recording is chosen, then asks for confirmation; the delete itself is
     * left to DeleteRecordListener, which gets this activity. For title 4, baseName becomes 4 and
     * recordName becomes 4Rec.
     */
    public void selectRecording(String title){
        try {
            baseName = title;
            recordName = baseName + "Rec";
            Log.e("Click File Name", recordName);
            showDeleteDialog();

        } catch (NullPointerException e) {
        }
    }
    /**
     * Plays the recording for the given title from the start and replaces the current player. The
     * list is refreshed first, so rows are rebound against the current selectedPosition.
     */
    public void playRecording(String title){
        adapter.notifyDataSetChanged();
        try {
            seekbar.setProgress(0);
            paused = false;

            tv_leghth.setText("00:00");

            iv_play.setImageResource(R.drawable.play);

            // A player that already has a data source cannot take a new one, so the old player is
            // released and a fresh one is made; the completion listener and stream type must then
            // be set again.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            } else {
                mediaPlayer.pause();
                mediaPlayer.release();
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // For title 5 this gives 5Rec and the file /Talk English/Recording/5Rec.wav under
            // external storage.
            recordName = title+ "Rec";

            String path = Environment.getExternalStorageDirectory() + "/Talk English/Recording/" + recordName + ".wav";
            Log.d("AudioStartService", " path " + path);

            try (FileInputStream inputStream = new FileInputStream(path)) {
                mediaPlayer.setDataSource(inputStream.getFD());
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The icon switches to pause even when the file failed to load.
            iv_play.setImageResource(R.drawable.pause);

            //for seekbar progress
            int duration = mediaPlayer.getDuration();
            seekbar.setMax(duration);

            // Both values are read just after start, so they are close to 0.
            playPosition = mediaPlayer.getCurrentPosition();
            progress = mediaPlayer.getCurrentPosition();
            // On the first call the timer is still null, so this throws NullPointerException; the
            // catch then skips to the block below, which creates the timer.
            progressTimer.cancel();
            progressTimer.purge();
        } catch (NullPointerException e) {
        }

        // Start is called here as well; if preparation did not succeed, start throws
        // IllegalStateException and the progress timer, if one was ever started, is stopped instead.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.start();
                // The progress timer starts from the player's position after this second start.
                startTimer(mediaPlayer.getCurrentPosition());
            } catch (IllegalStateException e) {
                if (progressTimer != null) {
                    progressTimer.cancel();
                    progressTimer.purge();
                }
            }
        }
    }
    public void shareRecording(String name){
        try {
            // For name 2, the file shared is /Talk English/Recording/2Rec.wav. getUriForFile needs
            // a provider declared with the authority made of the package name plus .fileprovider,
            // and its paths must cover that folder.
            recordName = name + "Rec";
            Log.e("Click File Name", recordName);

            // A content Uri from the app's FileProvider: from Android 7 a file Uri may not leave
            // the app, and the receiving app reads the file through the granted Uri.
            Uri path = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(Environment.getExternalStorageDirectory()+ "/Talk English/Recording/" +recordName+".wav"));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, path);
            // Lets the receiving app open the content Uri for reading.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, "Share Answer"));

        } catch (NullPointerException e) {
        }
    }
    public void showDeleteDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle("Delete Recording");
        // The dialog is not cancelable, so back and outside taps leave it open and only Yes or No
        // close it; Yes goes to DeleteRecordListener and No to CancelDialogListener.
        dialog.setMessage("Are you sure you want to delete the selected audio recording?")
                .setCancelable(false)
                .setPositiveButton("Yes",new DeleteRecordListener(this))
                .setNegativeButton("No", new CancelDialogListener(this))
        ;
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        // The player is stopped only when it is playing; a paused player is left for onDestroy to
        // release.
        super.onBackPressed();

        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()){
                    progressTimer.cancel();
                    progressTimer.purge();
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
            }
        }catch (IllegalStateException e){
        }

        this.finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Same shutdown as on back press, for when the activity is destroyed another way; then
            // the player is released and the timer stopped, whether playing, paused or finished.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()){
                    progressTimer.cancel();
                    progressTimer.purge();
                    mediaPlayer.pause();
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        }catch (IllegalStateException e){
        }
        // onPause pauses without cancelling the timer, so the timer may still be scheduled while
        // nothing plays; this cancels it in every case.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a playing player and flips the icon to play, but leaves the progress timer
        // running; nothing here resumes playback on return.
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()){
                    paused = true;
                    mediaPlayer.pause();

                    iv_play.setImageResource(R.drawable.play);
                }
            }
        }catch (IllegalStateException e){}
    }
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Ignores completion callbacks from any player other than the current one.
        if (mp != mediaPlayer) return;
        // Rewinding makes the next start play from the beginning; the progress timer is not
        // stopped here.
        mp.seekTo(0);
        seekbar.setProgress(0);
        iv_play.setImageResource(R.drawable.play);
        paused = true;
        tv_leghth.setText("00:00");
    }

    /**
     * These static getter and setter pairs give the listener classes, which receive this activity,
     * access to its fields; each setter returns the value it has just stored.
     */
    public static String getBaseName(RecordListActivity activity) {
        return activity.baseName;
    }

    public static Context getContext(RecordListActivity activity) {
        return activity.context;
    }

    public static RecordAdapter getAdapter(RecordListActivity activity) {
        return activity.adapter;
    }

    public static RecordAdapter setAdapter(RecordListActivity activity, RecordAdapter adapter) {
        activity.adapter = adapter;
        return activity.adapter;
    }

    public static ArrayList<ItemData> getRecordings(RecordListActivity activity) {
        return activity.recordings;
    }

    public static ArrayList<ItemData> setRecordings(RecordListActivity activity, ArrayList<ItemData> recordings) {
        activity.recordings = recordings;
        return activity.recordings;
    }

    public static MediaPlayer getMediaPlayer(RecordListActivity activity) {
        return activity.mediaPlayer;
    }

    public static Timer getProgressTimer(RecordListActivity activity) {
        return activity.progressTimer;
    }

    public static int getPlayPosition(RecordListActivity activity) {
        return activity.playPosition;
    }

    public static int setPlayPosition(RecordListActivity activity, int playPosition) {
        activity.playPosition = playPosition;
        return activity.playPosition;
    }

    public static int getProgress(RecordListActivity activity) {
        return activity.progress;
    }

    public static int setProgress(RecordListActivity activity, int progress) {
        activity.progress = progress;
        return activity.progress;
    }

    public static boolean isPaused(RecordListActivity activity) {
        return activity.paused;
    }

    public static boolean setPaused(RecordListActivity activity, boolean paused) {
        activity.paused = paused;
        return activity.paused;
    }
}
