/*
 * Shows the conversations of one category, named by lessonTitle, as a vertical list of rows with a
 * title and an asset image. newInstance stores the title in the fragment arguments. onCreateView
 * reads it back and uses it as subtitle and as the category passed to
 * ContentRepository.getConvoQuizByCategory. It attaches the adapter only when that call returns at
 * least one item. Row clicks go to ConversationLessonClickListener with the adapter and holder.
 */
package com.renvevo.interview.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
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

import app.appcore.util.FileUtils;
import app.bookmark.ContentRepository;
import app.model.LessonData;
import app.syvero.ConversationLessonClickListener;
import app.syvero.ContentFragment;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InterviewConversationLessonFragment extends ContentFragment {

    public ConversationLessonAdapter adapter;

    public Context context;

    public ArrayList<LessonData> conversations;
    /**
     * Category name. onCreateView overwrites it from the arguments each time, so the arguments are
     * the value that counts.
     */
    public String lessonTitle;

    public RecyclerView rv_list;


    /**
     * lessonTitle is set here, in the field and in the fragment arguments, from which onCreateView
     * reads it, so a fragment that the system recreates keeps it. It is used both as the subtitle
     * and as the category filter.
     */
    public static InterviewConversationLessonFragment newInstance(String lessonTitle) {
        InterviewConversationLessonFragment frag = new InterviewConversationLessonFragment();
        frag.lessonTitle = lessonTitle;
        Bundle arguments = new Bundle();
        arguments.putString("lessonTitle", lessonTitle);
        frag.setArguments(arguments);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments Bundle that newInstance sets. Without one, getArguments() returns
        // null and this line throws.
        lessonTitle = getArguments().getString("lessonTitle");

        // title and subtitle come from ContentFragment, and the subtitle names the selected
        // category.
        title = "Interview Conversation";
        subtitle = lessonTitle;

        View view = inflater.inflate(R.layout.fragment_interviewconversation, container, false);

        context = getActivity();
        // Must run before rv_list is used below.
        ButterKnife.bind(this, view);
        // The list is requested with lessonTitle as category. An empty result leaves rv_list with
        // neither adapter nor layout manager.
        conversations = ContentRepository.getConvoQuizByCategory(getContext(), lessonTitle);

        if (conversations.size() > 0 && conversations != null) {

            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            adapter = new ConversationLessonAdapter(context, conversations, getActivity(), fragmentManager);
            rv_list.setLayoutManager(gridLayoutManager);
            rv_list.setAdapter(adapter);
        }

        return view;
    }

    /**
     * Binds each LessonData to a row of adapter_interview_conversation_title_list that shows only
     * a title and an image. activity provides the assets for loadBitmap.
     */
    public class ConversationLessonAdapter extends RecyclerView.Adapter<ConversationLessonAdapter.ConversationLessonViewHolder> {

        public List<LessonData> items;
        public Context context;
        public Activity activity;

        public boolean expanded = false;


        public ConversationLessonAdapter(Context context, List<LessonData> items, Activity activity, FragmentManager fragmentManager) {
            this.activity = activity;
            this.context = context;
            this.items = items;


        }

        @Override
        public ConversationLessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_interview_conversation_title_list, parent, false);
            return new ConversationLessonViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ConversationLessonViewHolder holder, final int position) {
            holder.titleView.setText(items.get(position).getTitle());

            // Decoded from assets again on each bind, and nothing is cached.
            holder.imageView.setImageBitmap(loadBitmap(items.get(position).getImagePath()));

            // A new listener is made per bind, because the holder may now stand for another
            // position.
            holder.contentLayout.setOnClickListener(new ConversationLessonClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Treats url as a path under assets. On IOException the trace is printed and is remains
         * null, so decodeStream returns null and the row has no image. It takes the same steps as
         * the other two adapters' loadBitmap.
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
         * Looks up the row's views once, when the row is inflated.
         */
        public class ConversationLessonViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout contentLayout;
            public TextView titleView;

            public ImageView imageView;
            public TextView totalView;
            public TextView descriptionView;

            public ConversationLessonViewHolder(View itemView) {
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
