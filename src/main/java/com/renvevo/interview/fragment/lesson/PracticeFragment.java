/*
 * Plays a lesson's audio and shows its image, title and formatted dialog, with a play button, a
 * seek bar and an elapsed-time label. onCreate loads the lesson by number, onCreateView binds
 * views with Butter Knife, and the first play click creates the MediaPlayer through
 * prepareAndToggle. While playing, progressUpdater is posted on handler through
 * scheduleProgressUpdate; pausing, seeking and completion remove it. The player is released on
 * completion and in onDestroy, and a later play click builds a new one.
 */
package com.renvevo.interview.fragment.lesson;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import butterknife.ButterKnife;

import com.renvevo.interview.R;

import app.base.core.util.ImageLoader;
import app.appcore.util.Logger;
import app.base.core.util.TimeFormatter;
import app.bookmark.ContentRepository;
import app.listener.Callback;
import app.listener.PracticePlayClickListener;
import app.listener.PracticeTickRunnable;
import app.model.LessonData;

public class PracticeFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener,Callback {

  //region constant variable
  public final String  tag          = PracticeFragment.class.getSimpleName();
  /**
   * Set to the last fragment whose view was created; onPauseFragment pauses that one, not
   * necessarily this one.
   */
  public static PracticeFragment instance = null;
  //endregion

  //region member variable
  //region gui
  public View              mView             = null;
  public TextView       uiDialog          = null;
  public TextView       uiCurrentDuration = null;
  public CircleButton   uiPlay            = null;
  public SeekBar        uiSeekBar         = null;
  public TextView       uiTitle           = null;
  public ImageView      uiImage           = null;
  //endregion


  //region content
  public LessonData  lesson  = null;
  public boolean paused=false;
  /**
   * Stays -1 until newInstance or the saved "lesson_no" value sets it.
   */
  public int             lessonNo     = -1;
  //endregion

  public MediaPlayer player;
  //region handler
  public Handler handler = new Handler();
  /**
   * Posted by scheduleProgressUpdate; removed in togglePlayback, onCompletion and
   * onStartTrackingTouch.
   */
  public Runnable progressUpdater = new PracticeTickRunnable(this);
  //endregion
  //endregion

  //region constructor and override function
  public PracticeFragment() {
  }

  /**
   * Sets only lessonNo; onCreate loads the lesson from it.
   */
  public static PracticeFragment newInstance(int no) {

    PracticeFragment fragment = new PracticeFragment();
    fragment.lessonNo = no;
    return fragment;
  }
  /**
   * Static entry points giving other code access to the private prepareAndToggle and
   * updateControls.
   */
  public static void togglePlay(PracticeFragment fragment) {
    fragment.prepareAndToggle();
  }

  public static void refreshControls(PracticeFragment fragment) {
    fragment.updateControls();
  }

  public static Handler getHandler(PracticeFragment fragment) {
    return fragment.handler;
  }

  @Override
  public void onPauseFragment() {
    Logger.log(tag, "onPauseFragment()");


    PracticeFragment fr = instance;

    if (fr != null)
      fr.onPause();
  }


  /**
   * An existing player keeps its position, so a new one is made only when player is null: on first
   * play, or after completion or onDestroy released it.
   */
  private void preparePlayer() {
    if (player != null)
      return;

    if (player != null) {
      player.release();

    }
    player = null;



    // MediaPlayer.create returns null on failure; configurePlayer, togglePlayback and
    // updateControls then return early.
    player = MediaPlayer.create(getActivity(),Uri.parse(lesson.getLessonBPath(getActivity())));
    // Gives the seek bar its range and shows the play icon at the start position before playback
    // begins.
    configurePlayer();
    updateControls();
  }

  private void prepareAndToggle() {
    preparePlayer();
    togglePlayback();
  }

  private void togglePlayback() {
    if (player == null) {
      return;
    }
    configurePlayer();
    // Pausing stops the scheduled updates and refreshes the controls once; starting hands further
    // updates to the posted progressUpdater.
    if (player.isPlaying()) {
      player.pause();
      handler.removeCallbacks(progressUpdater);
      updateControls();
    } else {
      player.start();
      scheduleProgressUpdate();
    }
  }

  private void configurePlayer() {
    if (player == null) {
      return;
    }
    player.setOnCompletionListener(this);
    // The seek bar range is 0 to the duration in milliseconds, so progress maps directly onto
    // player positions.
    uiSeekBar.setMax(player.getDuration());
  }




  /**
   * Wraps the Me parts of the hint in black font tags, closing them at the next Interviewer
   * marker. Example without a leading Interviewer: "<b>Me:</b> Hi<br /><br /><b>Interviewer:</b>
   * Hello" becomes "<font color=black><b>Me:</b> Hi</font><br /><br /><b>Interviewer:</b> Hello".
   */
  private void bindContent() {
    if (lesson == null)
      return;

    ImageLoader.load(getActivity(), lesson.getImagePath(), uiImage);
    uiTitle.setText(lesson.getTitle());
    String strDialog = lesson.getHint();
    String dialogTemp;

    if (strDialog.substring(0, 11).equalsIgnoreCase("<b>Intervie")) {
      dialogTemp = strDialog.replace("<br /><br /><b>Me:</b>", "<br /><br /><font color=black><b>Me:</b>");
      dialogTemp = dialogTemp.replace("<br /><br /><b>Interviewer:</b> ", "</font><br /><br /><b>Interviewer:</b> ");
    } else {
      dialogTemp = "<font color=black>";
      dialogTemp += strDialog.replace("<br /><br /><b>Me:</b>", "<br /><br /><font color=black><b>Me:</b>");
      dialogTemp = dialogTemp.replace("<br /><br /><b>Interviewer:</b>", "</font><br /><br /><b>Interviewer:</b>");
    }

    // Html.fromHtml with a flags argument exists only from API 24 (N); older devices use the
    // single-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uiDialog.setText(Html.fromHtml(dialogTemp, Html.FROM_HTML_MODE_COMPACT));
    } else {
      uiDialog.setText(Html.fromHtml(dialogTemp));
    }
  }


  /**
   * Posts the updater once after 100 ms.
   */
  public void scheduleProgressUpdate() {
    handler.postDelayed(progressUpdater, 100);
  }

  private void updateControls() {
    if (player == null) {
      return;
    }
    if (player.isPlaying()) {
      uiPlay.setImageResource(R.drawable.ic_action_audio_pause);
    } else {
      uiPlay.setImageResource(R.drawable.ic_action_audio_play);
    }
    // The position in milliseconds feeds both the formatted label and the seek bar progress.
    uiCurrentDuration.setText(TimeFormatter.format(player.getCurrentPosition()));
    uiSeekBar.setProgress(player.getCurrentPosition());
  }


  @Override
  public void onCompletion(MediaPlayer mp) {
    // Callbacks from any player other than the current one are ignored.
    if (mp != player) {
      return;
    }
    // Rewinds and refreshes the controls before release, so the seek bar and label return to the
    // start; the null player makes the next click build a new one.
    player.seekTo(0);
    handler.removeCallbacks(progressUpdater);
    updateControls();
    player.release();
    player = null;
    Logger.log(tag, "onCompletion()");
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null && savedInstanceState.containsKey("lesson_no")) {
      lessonNo = savedInstanceState.getInt("lesson_no");
    }

    // setRetainInstance keeps this instance across configuration changes, so the lesson and player
    // are kept and onCreate does not run again then.
    lesson = ContentRepository.getConvoQuizByLesson(getContext(), lessonNo);
    player = null;
    ImageLoader.preload(getActivity(), lesson.getImagePath());
    setRetainInstance(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_lesson_practice, group, false);
    ButterKnife.bind(this, mView);

    uiPlay.setOnClickListener(new PracticePlayClickListener(this));
    // A retained player outlives the old view, so the new seek bar gets its range right away.
    if (player != null) {
      uiSeekBar.setMax(player.getDuration());
    }
    uiSeekBar.setOnSeekBarChangeListener(this);
    bindContent();
    instance = this;

    //region RTL mode
    if(this.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
      mView.setRotationY(180);
    }else{
      mView.setRotationY(0);
    }
    //endregion

    return mView;
  }




  @Override
  public void onDestroy() {
    Logger.log(tag, "onDestroy()");
    if (player != null) {
      player.release();
      player = null;
    }
    super.onDestroy();
  }




  @Override
  public void onPause() {
    super.onPause();
    // Goes through togglePlayback so the scheduled updates stop and the controls show the paused
    // state; a stopped player is left alone.
    if (player != null && player.isPlaying()) {
      togglePlayback();
    }
  }


  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onCreate to reload the same lesson.
    outState.putInt("lesson_no", lessonNo);
  }


  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
    if (player == null) {
      return;
    }
    // Scheduled updates stop while the user drags the thumb.
    handler.removeCallbacks(progressUpdater);
  }



  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    if (player == null) {
      return;
    }
    handler.removeCallbacks(progressUpdater, 100);
    // Progress is already in milliseconds, so it is the seek target; a playing track resumes its
    // updates, a paused one refreshes the controls once.
    player.seekTo(seekBar.getProgress());
    if (player.isPlaying()) {
      scheduleProgressUpdate();
    } else {
      updateControls();
    }
  }

  //endregion
}
