/*
 * Fills the activity's view fields from its layout, and clears them again on unbind.
 * ButterKnife.bind(this) finds this class by the target's class name plus _ViewBinding, and passes
 * the activity together with its window's decor view as source.
 */
package com.renvevo.interview.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  public RecordListActivity target;

  @UiThread
  public RecordListActivity_ViewBinding(RecordListActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws
    // IllegalStateException naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_leghth = Utils.findRequiredViewAsType(source, R.id.tv_leghth, "field 'tv_leghth'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_title = null;
    target.tv_back = null;
    target.tv_sub_title = null;
    target.rv_list = null;
    target.iv_play = null;
    target.tv_leghth = null;
    target.seekbar = null;
  }
}
