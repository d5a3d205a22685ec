/*
 * Connects CategoryListFragment to its inflated layout. The constructor looks up four views by id
 * and stores them in the fragment's fields, and unbind sets those fields back to null.
 */
package com.renvevo.interview.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class CategoryListFragment_ViewBinding implements Unbinder {
  public CategoryListFragment target;

  @UiThread
  public CategoryListFragment_ViewBinding(CategoryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, and the
    // message names the field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_reguler = Utils.findRequiredViewAsType(source, R.id.ll_reguler, "field 'll_reguler'", LinearLayout.class);
    target.ll_select = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'll_select'", LinearLayout.class);
    target.tv_tab_name = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tv_tab_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_reguler = null;
    target.ll_select = null;
    target.tv_tab_name = null;
  }
}
