/*
 * Binds the six views of a PracticeFragment layout into the fragment's public fields, then
 * releases them on unbind. Each view is looked up by id in the inflated source view through Butter
 * Knife's Utils, which checks presence and type. PracticeFragment.onCreateView reads these fields
 * right after binding.
 */
package com.renvevo.interview.fragment.lesson;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class PracticeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null marks the bindings as cleared.
   */
  public PracticeFragment target;

  @UiThread
  public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
    this.target = target;

    target.uiDialog = Utils.findRequiredViewAsType(source, R.id.ui_dialog, "field 'uiDialog'", TextView.class);
    target.uiCurrentDuration = Utils.findRequiredViewAsType(source, R.id.ui_current_duration, "field 'uiCurrentDuration'", TextView.class);
    target.uiPlay = Utils.findRequiredViewAsType(source, R.id.ui_play, "field 'uiPlay'", CircleButton.class);
    target.uiSeekBar = Utils.findRequiredViewAsType(source, R.id.ui_seek_bar, "field 'uiSeekBar'", SeekBar.class);
    target.uiTitle = Utils.findRequiredViewAsType(source, R.id.ui_title, "field 'uiTitle'", TextView.class);
    target.uiImage = Utils.findRequiredViewAsType(source, R.id.ui_image, "field 'uiImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PracticeFragment target = this.target;
    // Repeated unbind calls throw because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uiDialog = null;
    target.uiCurrentDuration = null;
    target.uiPlay = null;
    target.uiSeekBar = null;
    target.uiTitle = null;
    target.uiImage = null;
  }
}
