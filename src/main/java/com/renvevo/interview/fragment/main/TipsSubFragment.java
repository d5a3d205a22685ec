/*
 * Shows one interview tip chosen by the "ID" argument that TipsFragment passes. onCreateView binds
 * four TextViews and asks TipRepository for the tips with that id. It then fills the views from
 * the first entry of the result, parsing each field as HTML.
 */
package com.renvevo.interview.fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevo.interview.R;

import app.bookmark.TipRepository;
import app.model.Tip;
import app.syvero.ContentFragment;

import java.util.ArrayList;

public class TipsSubFragment extends ContentFragment {

    public TextView tv_title;
    public TextView tv_sub_content;
    public TextView tv_sub_main_title;
    public TextView tv_sub2_content;

    public String tipId;
    public ArrayList<Tip> items;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        title = getContext().getString(R.string.app_title);
        subtitle = getContext().getString(R.string.title_tips);

        View view = inflater.inflate(R.layout.fragment_tips_sub, container, false);
        // view binding
        ButterKnife.bind(this, view);

        // get bundled data and load item based on tipId
        tipId = getArguments().getString("ID");
        items = new ArrayList<>();
        items = TipRepository.getInterviewTips(this.getContext(), this.tipId);

        // Android N added the flags form of Html.fromHtml, where FROM_HTML_MODE_COMPACT separates
        // block elements with single line breaks; older versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            // The description, not the title, becomes the heading: its whole parsed text is
            // wrapped in a SpannableString, underlined from index 0 to its length, and shown in
            // tv_title.
            SpannableString ss = new SpannableString(Html.fromHtml(items.get(0).getDescription(), Html.FROM_HTML_MODE_COMPACT));
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);

            tv_title.setText(ss);

            // The title goes to tv_sub_content, the subtitle to tv_sub_main_title and the note to
            // tv_sub2_content; the else branch keeps the same mapping.
            tv_sub_content.setText(Html.fromHtml(items.get(0).getTitle(), Html.FROM_HTML_MODE_COMPACT));
            tv_sub_main_title.setText(Html.fromHtml(items.get(0).getSubtitle(), Html.FROM_HTML_MODE_COMPACT));
            tv_sub2_content.setText(Html.fromHtml(items.get(0).getNote(), Html.FROM_HTML_MODE_COMPACT));

        } else {

            SpannableString ss = new SpannableString(Html.fromHtml(items.get(0).getDescription()));
            ss.setSpan(new UnderlineSpan(), 0, ss.length(), 0);

            tv_title.setText(ss);
            tv_sub_content.setText(Html.fromHtml(items.get(0).getTitle()));
            tv_sub_main_title.setText(Html.fromHtml(items.get(0).getSubtitle()));
            tv_sub2_content.setText(Html.fromHtml(items.get(0).getNote()));
        }

        return view;
    }
}
