/*
 * Connects InterviewPreparationLessonFragment to its layout: the constructor looks up the
 * RecyclerView with id rv_list in the given view and stores it in the fragment's rv_list field,
 * and unbind clears that field again. A second unbind throws, because the first sets target to
 * null.
 */
package com.renvevo.interview.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class InterviewPreparationLessonFragment_ViewBinding implements Unbinder {
  public InterviewPreparationLessonFragment target;

  @UiThread
  public InterviewPreparationLessonFragment_ViewBinding(InterviewPreparationLessonFragment target,
      View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    InterviewPreparationLessonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
