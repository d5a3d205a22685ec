/*
 * Connects TipsSubFragment to its layout: the constructor finds four TextViews in the given view
 * and stores them in the fragment's fields. unbind sets those fields back to null and throws if it
 * has already run.
 */
package com.renvevo.interview.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class TipsSubFragment_ViewBinding implements Unbinder {
  public TipsSubFragment target;

  @UiThread
  public TipsSubFragment_ViewBinding(TipsSubFragment target, View source) {
    this.target = target;

    // The tv_title field is filled from the view with id tv_main_title, while the other three ids
    // match their field names.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_title'", TextView.class);
    target.tv_sub_content = Utils.findRequiredViewAsType(source, R.id.tv_sub_content, "field 'tv_sub_content'", TextView.class);
    target.tv_sub_main_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_main_title, "field 'tv_sub_main_title'", TextView.class);
    target.tv_sub2_content = Utils.findRequiredViewAsType(source, R.id.tv_sub2_content, "field 'tv_sub2_content'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TipsSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_sub_content = null;
    target.tv_sub_main_title = null;
    target.tv_sub2_content = null;
  }
}
