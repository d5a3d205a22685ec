/*
 * Loads one lesson by number in onCreate and shows its image, title and dialogue, with a
 * MediaPlayer that is created on the first togglePlay and released in onDestroy. togglePlay,
 * refreshControls and getHandler are static and take the fragment, and the fragment itself is
 * handed to a ListenPlayClickListener and a ListenTickRunnable. Starting playback posts
 * progressUpdater on the handler after 100 ms. Pausing, completion and onDestroy each remove it.
 * onPause routes through onPauseFragment, so leaving the screen pauses the audio.
 */
package com.renvevo.interview.fragment.lesson;

import android.media.MediaPlayer;
import android.net.Uri;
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

import com.renvevo.interview.R;

import app.base.core.util.ImageLoader;
import app.base.core.util.TimeFormatter;
import app.bookmark.ContentRepository;
import app.listener.Callback;
import app.listener.ListenPlayClickListener;
import app.listener.ListenTickRunnable;
import app.model.LessonData;
import at.markushi.ui.CircleButton;
import butterknife.ButterKnife;

/**
 * The Listen tab: the lesson's image, title and listen dialogue, with play/pause of audio A, a
 * seek bar and the elapsed time.
 */
public class ListenFragment extends Fragment implements SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, Callback {
    public TextView uiDialog;
    public TextView uiCurrentDuration;
    public CircleButton uiPlay;
    public SeekBar uiSeekBar;
    public TextView uiTitle;
    public ImageView uiImage;

    public LessonData lesson;
    /**
     * Stays -1 until newInstance sets it or onCreate restores it from the saved "lesson_no".
     */
    public int lessonNo = -1;
    /**
     * Null until the first togglePlay creates it, and null again after onDestroy releases it.
     */
    public MediaPlayer player;
    public Handler handler = new Handler();
    public Runnable progressUpdater = new ListenTickRunnable(this);

    public static ListenFragment newInstance(int no) {
        ListenFragment fragment = new ListenFragment();
        fragment.lessonNo = no;
        return fragment;
    }

    /**
     * On the first call it builds the player from the lesson A path. If MediaPlayer.create returns
     * null, it returns early, leaving the button and the seek bar as they were. The seek bar max
     * is set to the duration in milliseconds, so seek bar progress and seekTo use the same unit.
     * It then flips the state: pausing cancels the pending progress update, and starting schedules
     * one 100 ms later.
     */
    public static void togglePlay(ListenFragment fragment) {
        if (fragment.player == null) {
            fragment.player = MediaPlayer.create(fragment.getActivity(), Uri.parse(fragment.lesson.getLessonAPath(fragment.getActivity())));
            if (fragment.player == null) {
                return;
            }
            fragment.player.setOnCompletionListener(fragment);
            fragment.uiSeekBar.setMax(fragment.player.getDuration());
        }
        if (fragment.player.isPlaying()) {
            fragment.player.pause();
            fragment.handler.removeCallbacks(fragment.progressUpdater);
        } else {
            fragment.player.start();
            fragment.handler.postDelayed(fragment.progressUpdater, 100);
        }
        refreshControls(fragment);
    }

    /**
     * Returns early while there is no player or before onCreateView has bound the views. Otherwise
     * it sets the pause icon while playing and the play icon when not, and copies the position in
     * milliseconds to the time text and the seek bar.
     */
    public static void refreshControls(ListenFragment fragment) {
        if (fragment.player == null || fragment.uiPlay == null) {
            return;
        }
        fragment.uiPlay.setImageResource(fragment.player.isPlaying() ? R.drawable.ic_action_audio_pause : R.drawable.ic_action_audio_play);
        fragment.uiCurrentDuration.setText(TimeFormatter.format(fragment.player.getCurrentPosition()));
        fragment.uiSeekBar.setProgress(fragment.player.getCurrentPosition());
    }

    public static Handler getHandler(ListenFragment fragment) {
        return fragment.handler;
    }

    @Override
    public void onPauseFragment() {
        // The isPlaying check matters because togglePlay starts a stopped player, so calling it
        // unconditionally would start audio when the fragment pauses.
        if (player != null && player.isPlaying()) {
            togglePlay(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("lesson_no")) {
            lessonNo = savedInstanceState.getInt("lesson_no");
        }
        lesson = ContentRepository.getConvoQuizByLesson(getContext(), lessonNo);
        // A retained fragment skips onDestroy and onCreate across a configuration change, so the
        // player and its position outlive the rebuilt view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lesson_listen, group, false);
        // Binding fills the ui fields, and every following line needs them non-null.
        ButterKnife.bind(this, view);
        uiPlay.setOnClickListener(new ListenPlayClickListener(this));
        uiSeekBar.setOnSeekBarChangeListener(this);
        ImageLoader.load(getActivity(), lesson.getImagePath(), uiImage);
        uiTitle.setText(lesson.getTitle());
        uiDialog.setText(Html.fromHtml(lesson.getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
        // Restores the icon and position when the view is rebuilt around a player that already
        // exists.
        refreshControls(this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lesson_no", lessonNo);
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseFragment();
    }

    @Override
    public void onDestroy() {
        // The updater is removed before release so that it cannot run against a released player.
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(progressUpdater);
        // Rewinds so that the next togglePlay starts from the beginning. The refresh then shows
        // the play icon and a position of 0.
        player.seekTo(0);
        refreshControls(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // refreshControls calls setProgress itself. Without the fromUser check, each refresh would
        // seek the player to the position it already had.
        if (fromUser && player != null) {
            player.seekTo(progress);
            refreshControls(this);
        }
    }

    /**
     * Nothing to do here, because seeking happens live in onProgressChanged while the thumb moves.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
