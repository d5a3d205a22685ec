/*
 * Lists interview conversation categories from ContentRepository in a vertical RecyclerView. Each
 * LessonData row shows getAudioB as title, getExplanation as description, and an image read from
 * assets. The adapter is attached only when the repository returns at least one item, so an empty
 * result leaves an empty list. Clicking a row hands the adapter and holder to
 * ConversationClickListener.
 */
package com.renvevo.interview.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvevo.interview.R;

import app.appcore.util.FileUtils;
import app.bookmark.ContentRepository;
import app.model.LessonData;
import app.syvero.ConversationClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InterviewConversationFragment extends Fragment {

    public ConversationAdapter adapter;

    public Context context;
    public ArrayList<LessonData> conversations;


    /**
     * Set by ButterKnife.bind through InterviewConversationFragment_ViewBinding.
     */
    public RecyclerView rv_list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sublist, container, false);

        context = getActivity();
        // Must run before the rv_list calls below, which need the field set.
        ButterKnife.bind(this, view);
        conversations = new ArrayList<>();
        conversations = ContentRepository.getConvoQuizCategories(getContext());


        // Without its own nested scrolling, the list scrolls together with a scrolling parent.
        rv_list.setNestedScrollingEnabled(false);


        if (conversations.size() > 0) {
            Log.e("------total size-->", String.valueOf(conversations.size()));
            // A single vertical column.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            adapter = new ConversationAdapter(context, conversations, getActivity(), fragmentManager);
            rv_list.setLayoutManager(gridLayoutManager);
            rv_list.setAdapter(adapter);
        }

        return view;
    }

    /**
     * Uses the same row layout as the preparation list. activity supplies the AssetManager for
     * loadBitmap.
     */
    public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.ConversationViewHolder> {

        public List<LessonData> items;
        public Context context;
        public Activity activity;
        public FragmentManager fragmentManager;


        public ConversationAdapter(Context context, List<LessonData> items, Activity activity, FragmentManager fragmentManager) {
            this.activity = activity;
            this.context = context;
            this.items = items;
            this.fragmentManager = fragmentManager;

        }

        @Override
        public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_interview_conversation_categories, parent, false);
            return new ConversationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ConversationViewHolder holder, final int position) {
            holder.titleView.setText(items.get(position).getAudioB());

            holder.descriptionView.setText(items.get(position).getExplanation());
            // Decoded from assets anew on each bind, and nothing caches it.
            holder.imageView.setImageBitmap(loadBitmap(items.get(position).getImagePath()));

            // A new listener is made each bind, because recycled holders move between positions.
            holder.contentLayout.setOnClickListener(new ConversationClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Opens url as an asset path. An IOException is printed and leaves is null. decodeStream
         * then returns null, so the row shows no image. It works the same way as the preparation
         * adapter's loadBitmap.
         */
        public final Bitmap loadBitmap(String url) {
            Bitmap b = null;
            AssetManager am = activity.getAssets();
            InputStream is = null;
            try {
                is = am.open(url);

            } catch (IOException e) {
                e.printStackTrace();
            }
            b = BitmapFactory.decodeStream(is);
            FileUtils.closeQuietly(is);
            return b;
        }


        /**
         * Finds the row's views once at inflation, so binds only set their content.
         */
        public class ConversationViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout contentLayout;
            public TextView titleView;

            public ImageView imageView;
            public TextView totalView;
            public TextView descriptionView;

            public ConversationViewHolder(View itemView) {
                super(itemView);
                contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content_click);
                titleView = (TextView) itemView.findViewById(R.id.tv_category_name);
                totalView = (TextView) itemView.findViewById(R.id.tv_total_conversation);

                descriptionView = (TextView) itemView.findViewById(R.id.tv_description);

                imageView = (ImageView) itemView.findViewById(R.id.iv_image);

            }
        }
    }
}
