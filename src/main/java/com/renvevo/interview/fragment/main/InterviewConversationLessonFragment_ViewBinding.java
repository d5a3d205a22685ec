/*
 * Binds rv_list of InterviewConversationLessonFragment from its layout view and sets it back to
 * null on unbind.
 */
package com.renvevo.interview.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class InterviewConversationLessonFragment_ViewBinding implements Unbinder {
  public InterviewConversationLessonFragment target;

  @UiThread
  public InterviewConversationLessonFragment_ViewBinding(
      InterviewConversationLessonFragment target, View source) {
    this.target = target;

    // Throws, naming field rv_list, when the id is missing from source or the view is not a
    // RecyclerView.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewConversationLessonFragment target = this.target;
    // Unbinding twice throws, because the first unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
