/*
 * Shows a screen of twelve tip entries and opens the chosen tip in TipsSubFragment. onCreateView
 * inflates fragment_tips, has ButterKnife fill the twelve TextView fields and registers this
 * fragment as the click listener of each. onClick turns the clicked view's id into a tip number
 * from "1" to "12" and passes it as the "ID" argument. It then swaps the new fragment into
 * fragment_container through replaceFragment, adding the step to the back stack.
 */
package com.renvevo.interview.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevo.interview.R;

import app.syvero.ContentFragment;

public class TipsFragment extends ContentFragment implements View.OnClickListener {

    public TextView tv_tips1;
    public TextView tv_tips2;
    public TextView tv_tips3;
    public TextView tv_tips4;
    public TextView tv_tips5;
    public TextView tv_tips6;
    public TextView tv_tips7;
    public TextView tv_tips8;
    public TextView tv_tips9;
    public TextView tv_tips10;
    public TextView tv_tips11;
    public TextView tv_tips12;

    public TipsFragment() {
    }

    public static TipsFragment create() {
        return new TipsFragment();
    }

    /**
     * Uses the activity's fragment manager, so containerViewId must name a container in the
     * hosting activity's layout. With addToBackstack false, Back cannot return to the replaced
     * fragment.
     */
    public void replaceFragment(int containerViewId, Fragment f, boolean addToBackstack) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(containerViewId, f);

        if (addToBackstack) {
            ft.addToBackStack(null);
        }

        // commitAllowingStateLoss commits even after the activity has saved its state, where
        // commit would throw. The transaction may then be lost if the activity is restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {

        // The fragment and bundle are built before the id check. For an unknown id, the default
        // branch returns and both are dropped without any navigation.
        Fragment f = new TipsSubFragment();
        Bundle mBundle = new Bundle();

        // Each view maps to its number as a string; for example, tv_tips7 gives "7", which
        // TipsSubFragment reads under the key "ID".
        switch (view.getId()){
            case R.id.tv_tips1:
                mBundle.putString("ID", "1");
                break;
            case R.id.tv_tips2:
                mBundle.putString("ID", "2");
                break;
            case R.id.tv_tips3:
                mBundle.putString("ID", "3");
                break;
            case R.id.tv_tips4:
                mBundle.putString("ID", "4");
                break;
            case R.id.tv_tips5:
                mBundle.putString("ID", "5");
                break;
            case R.id.tv_tips6:
                mBundle.putString("ID", "6");
                break;
            case R.id.tv_tips7:
                mBundle.putString("ID", "7");
                break;
            case R.id.tv_tips8:
                mBundle.putString("ID", "8");
                break;
            case R.id.tv_tips9:
                mBundle.putString("ID", "9");
                break;
            case R.id.tv_tips10:
                mBundle.putString("ID", "10");
                break;
            case R.id.tv_tips11:
                mBundle.putString("ID", "11");
                break;
            case R.id.tv_tips12:
                mBundle.putString("ID", "12");
                break;
            default:
                return;
        }

        f.setArguments(mBundle);

        replaceFragment(R.id.fragment_container, f, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        title = getContext().getString(R.string.app_title);
        subtitle = getContext().getString(R.string.title_tips);

        View view = inflater.inflate(R.layout.fragment_tips, container, false);
        // view binding
        ButterKnife.bind(this, view);

        // The listeners can only be set after binding, since the fields stay null until
        // ButterKnife.bind assigns them.
        tv_tips1.setOnClickListener(this);
        tv_tips2.setOnClickListener(this);
        tv_tips3.setOnClickListener(this);
        tv_tips4.setOnClickListener(this);
        tv_tips5.setOnClickListener(this);
        tv_tips6.setOnClickListener(this);
        tv_tips7.setOnClickListener(this);
        tv_tips8.setOnClickListener(this);
        tv_tips9.setOnClickListener(this);
        tv_tips10.setOnClickListener(this);
        tv_tips11.setOnClickListener(this);
        tv_tips12.setOnClickListener(this);

        return view;
    }
}
