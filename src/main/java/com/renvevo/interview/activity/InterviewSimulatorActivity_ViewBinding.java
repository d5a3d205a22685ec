/*
 * Fills the activity's view fields from a given root view and clears them again. The constructor
 * looks up each id and checks its type through ButterKnife's Utils. unbind sets the same fields
 * back to null and may run only once; a second call throws IllegalStateException. onCreate
 * attaches listeners to these fields, so binding must complete before that.
 */
package com.renvevo.interview.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.renvevo.interview.R;

public class InterviewSimulatorActivity_ViewBinding implements Unbinder {
    public InterviewSimulatorActivity target;

    @UiThread
    public InterviewSimulatorActivity_ViewBinding(InterviewSimulatorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or has another view type, and the
        // quoted field name appears in that error.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_category_name = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tv_category_name'", TextView.class);
        target.ll_view_answer = Utils.findRequiredViewAsType(source, R.id.ll_view_answer, "field 'll_view_answer'", LinearLayout.class);
        target.ll_show_answer = Utils.findRequiredViewAsType(source, R.id.ll_show_answer, "field 'll_show_answer'", LinearLayout.class);
        target.ll_hidden = Utils.findRequiredViewAsType(source, R.id.ll_hidden, "field 'll_hidden'", LinearLayout.class);

        target.tv_ans1 = Utils.findRequiredViewAsType(source, R.id.tv_ans1, "field 'tv_ans1'", TextView.class);
        target.tv_ans2 = Utils.findRequiredViewAsType(source, R.id.tv_ans2, "field 'tv_ans2'", TextView.class);
        target.tv_ans3 = Utils.findRequiredViewAsType(source, R.id.tv_ans3, "field 'tv_ans3'", TextView.class);

        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", Button.class);
        target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);

        target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
        target.rl_record = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);

        target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
    }

    @Override
    public void unbind() {
        InterviewSimulatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails the null check above.
        this.target = null;

        target.iv_image = null;
        target.tv_category_name = null;
        target.ll_view_answer = null;
        target.ll_show_answer = null;
        target.ll_hidden = null;

        target.tv_ans1 = null;
        target.tv_ans2 = null;
        target.tv_ans3 = null;

        target.tv_next = null;
        target.tv_record = null;

        target.iv_play = null;
        target.rl_record = null;

        target.iv_list = null;
    }
}
