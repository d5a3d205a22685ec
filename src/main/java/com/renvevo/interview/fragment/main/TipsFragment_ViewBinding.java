/*
 * Connects TipsFragment to its layout: the constructor finds the twelve TextViews tv_tips1 to
 * tv_tips12 in the given view and assigns each to the field of the same name. unbind sets all
 * twelve fields back to null.
 */
package com.renvevo.interview.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class TipsFragment_ViewBinding implements Unbinder {
  public TipsFragment target;

  @UiThread
  public TipsFragment_ViewBinding(TipsFragment target, View source) {
    // target is kept so that unbind can clear the fields later; it also marks whether the bindings
    // are still live.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field from the quoted description if
    // the id is absent from the view or has another type, so the layout must hold all twelve ids
    // as TextViews.
    target.tv_tips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tv_tips1'", TextView.class);
    target.tv_tips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tv_tips2'", TextView.class);
    target.tv_tips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tv_tips3'", TextView.class);
    target.tv_tips4 = Utils.findRequiredViewAsType(source, R.id.tv_tips4, "field 'tv_tips4'", TextView.class);
    target.tv_tips5 = Utils.findRequiredViewAsType(source, R.id.tv_tips5, "field 'tv_tips5'", TextView.class);
    target.tv_tips6 = Utils.findRequiredViewAsType(source, R.id.tv_tips6, "field 'tv_tips6'", TextView.class);
    target.tv_tips7 = Utils.findRequiredViewAsType(source, R.id.tv_tips7, "field 'tv_tips7'", TextView.class);
    target.tv_tips8 = Utils.findRequiredViewAsType(source, R.id.tv_tips8, "field 'tv_tips8'", TextView.class);
    target.tv_tips9 = Utils.findRequiredViewAsType(source, R.id.tv_tips9, "field 'tv_tips9'", TextView.class);
    target.tv_tips10 = Utils.findRequiredViewAsType(source, R.id.tv_tips10, "field 'tv_tips10'", TextView.class);
    target.tv_tips11 = Utils.findRequiredViewAsType(source, R.id.tv_tips11, "field 'tv_tips11'", TextView.class);
    target.tv_tips12 = Utils.findRequiredViewAsType(source, R.id.tv_tips12, "field 'tv_tips12'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TipsFragment target = this.target;
    // Because target is cleared before the fields, a second call throws here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tips1 = null;
    target.tv_tips2 = null;
    target.tv_tips3 = null;
    target.tv_tips4 = null;
    target.tv_tips5 = null;
    target.tv_tips6 = null;
    target.tv_tips7 = null;
    target.tv_tips8 = null;
    target.tv_tips9 = null;
    target.tv_tips10 = null;
    target.tv_tips11 = null;
    target.tv_tips12 = null;
  }
}
