/*
 * Shows the home screen: a single-row, sideways-scrolling list of lesson categories from
 * LessonCatalog, and a tab switch that either starts InterviewSimulatorActivity or hides that list
 * and loads a conversation or preparation list fragment into the ll_select container. selectTab
 * records the chosen tab in selectedTab and acts on it at once. onCreateView acts on it again
 * after binding the views, so a rebuilt view returns to the last shown list. The show methods use
 * views that only ButterKnife.bind in onCreateView fills, so they must not run before the view
 * exists.
 */
package com.renvevo.interview.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevo.interview.R;
import com.renvevo.interview.activity.InterviewSimulatorActivity;

import app.bookmark.LessonCatalog;
import app.model.ItemInfo;
import app.syvero.CategoryClickListener;
import app.syvero.ContentFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends ContentFragment {

    public CategoryListAdapter adapter;

    public Context context;
    public ArrayList<ItemInfo> categories;

    public RecyclerView rv_list;

    public static CategoryListFragment newInstance() {
        return new CategoryListFragment();
    }

    /**
     * Last tab passed to selectTab, 0 by default. onCreateView reapplies only 1 and 2, so tab 0
     * never restarts the simulator by itself.
     */
    public int selectedTab = 0;




    // Tab 0 opens the simulator screen; tabs 1 and 2 show their list in place.
    public void selectTab(int position) {
        selectedTab = position;
        // Any other position only changes selectedTab and leaves the view as it is.
        switch (position) {
            case 0:
                Intent intent = new Intent(getActivity(), InterviewSimulatorActivity.class);
                // The request goes through the activity, so the result with code 2001 reaches the
                // activity's onActivityResult, not this fragment's.
                getActivity().startActivityForResult(intent, 2001);
                break;
            case 1:
                showConversation();


                break;

            case 2:
                showPreparation();

                break;

        }
    }

    /**
     * Swaps whatever is in the container with id containerViewId for the given fragment.
     * commitAllowingStateLoss lets this run after state is saved, but a swap made then can be lost
     * when the screen is restored.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean isBackStack) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(containerViewId, fragment);
        transaction.commitAllowingStateLoss();
    }



    public LinearLayout ll_reguler;

    public LinearLayout ll_select;

    public TextView tv_tab_name;

    public final void showConversation() {
        // Hides the home layout and shows the ll_select container in its place. Each call creates
        // a fresh InterviewConversationFragment that replaces whatever ll_select held.
        ll_reguler.setVisibility(View.GONE);
        ll_select.setVisibility(View.VISIBLE);
        tv_tab_name.setText("Interview Conversation");
        replaceFragment(R.id.ll_select, new InterviewConversationFragment(), false);
    }

    public final void showPreparation() {
        // Same swap as showConversation, with the preparation list as content.
        ll_reguler.setVisibility(View.GONE);
        ll_select.setVisibility(View.VISIBLE);
        tv_tab_name.setText("Interview Preparation");
        replaceFragment(R.id.ll_select, new InterViewPreparationFragment(), false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_main_apps, container, false);

        // title and subtitle are inherited from ContentFragment and are set again from string
        // resources each time the view is built.
        title = getContext().getString(R.string.app_title);
        subtitle = getContext().getString(R.string.title_home);

        context = getActivity();

        // Fills rv_list, ll_reguler, ll_select and tv_tab_name through
        // CategoryListFragment_ViewBinding. Every later line that touches those fields depends on
        // this call running first.
        ButterKnife.bind(this, view);



        categories = LessonCatalog.getLessons();

        // One span with HORIZONTAL orientation puts all categories in a single row that scrolls
        // sideways.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

        // The adapter keeps this fragment as owner. The click listener made in onBindViewHolder
        // receives the adapter, and that field with it.
        adapter = new CategoryListAdapter(context, categories, getActivity(), fragmentManager, this);

        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(adapter);

        // Runs after binding and adapter setup, so a view rebuilt while tab 1 or 2 was selected
        // goes straight back to that list.
        if (selectedTab == 1) {
            showConversation();
        } else if (selectedTab == 2) {
            showPreparation();
        }

        return view;
    }

    /**
     * Binds each ItemInfo to one row: title, description and drawable resource id. It holds the
     * same list object as the fragment's categories field.
     */
    public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

        public int state = 1;
        public List<ItemInfo> categories;
        public Context context;
        public Activity activity;
        public FragmentManager fragmentManager;

       
        public CategoryListFragment owner;


        public CategoryListAdapter(Context context, List<ItemInfo> categoryInforList, Activity activity, FragmentManager fragmentManager, CategoryListFragment owner) {
            this.activity = activity;
            this.context = context;
            this.categories = categoryInforList;
            this.owner = owner;
            this.fragmentManager = fragmentManager;

        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_commonbook_list, parent, false);
            return new CategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            holder.titleView.setText(categories.get(position).getTitle());
            holder.subtitleView.setText(categories.get(position).getDescription());
            holder.imageView.setImageResource(categories.get(position).getImageResource());

            // A new listener is made on every bind because holders are reused for other positions.
            // It receives both this adapter and the holder.
            holder.contentLayout.setOnClickListener(new CategoryClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }


        /**
         * Looks up the four row views once when a row is inflated, so binds only set their
         * content.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout contentLayout;
            public TextView titleView;

            public ImageView imageView;
            public TextView subtitleView;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content_click);
                titleView = (TextView) itemView.findViewById(R.id.main_title);
                subtitleView = (TextView) itemView.findViewById(R.id.sub_name);
                imageView = (ImageView) itemView.findViewById(R.id.iv_image);

            }
        }
    }
}
