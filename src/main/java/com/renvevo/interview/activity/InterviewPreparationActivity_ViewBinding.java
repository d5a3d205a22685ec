/*
 * Finds each view field of InterviewPreparationActivity by id in a view tree and checks its type,
 * then sets all those fields back to null in unbind.
 */
package com.renvevo.interview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class InterviewPreparationActivity_ViewBinding implements Unbinder {
  public InterviewPreparationActivity target;

  @UiThread
  public InterviewPreparationActivity_ViewBinding(InterviewPreparationActivity target, View source) {
    this.target = target;

    // Fails at once if a view is missing or has the wrong type, and the error names the field; the
    // activity's onCreate depends on all eleven being present.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_example1 = Utils.findRequiredViewAsType(source, R.id.tv_example1, "field 'tv_example1'", TextView.class);
    target.tv_example2 = Utils.findRequiredViewAsType(source, R.id.tv_example2, "field 'tv_example2'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_example11 = Utils.findRequiredViewAsType(source, R.id.tv_example11, "field 'tv_example11'", TextView.class);
    target.tv_example22 = Utils.findRequiredViewAsType(source, R.id.tv_example22, "field 'tv_example22'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_example111 = Utils.findRequiredViewAsType(source, R.id.tv_example111, "field 'tv_example111'", TextView.class);
    target.tv_example222 = Utils.findRequiredViewAsType(source, R.id.tv_example222, "field 'tv_example222'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterviewPreparationActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_category_name = null;
    target.tv_title1 = null;
    target.tv_example1 = null;
    target.tv_example2 = null;
    target.tv_title2 = null;
    target.tv_example11 = null;
    target.tv_example22 = null;
    target.tv_title3 = null;
    target.tv_example111 = null;
    target.tv_example222 = null;
  }
}
