/*
 * Shows the interview-preparation lessons of one category as a single-column list, each row
 * holding a lesson's text and an image read from the app's assets. newInstance stores the category
 * id in the fragment arguments, and onCreateView reads it back from there. onCreateView then asks
 * ContentRepository for that category's QuizQuestion list and, if the list is not empty, hands it
 * to the inner adapter. The adapter fills each row during binding and attaches a
 * ConversationClickListener that receives both the adapter and the row's holder.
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
import app.model.QuizQuestion;
import app.syvero.ContentFragment;
import app.syvero.ConversationClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class InterviewPreparationLessonFragment  extends ContentFragment {

    public Context activity;
    public ArrayList<QuizQuestion> lessons;
    public PreparationLessonAdapter adapter;
    public RecyclerView rv_list;

    public String categoryId;

    /**
     * categoryId goes into the field and into the fragment arguments, from which onCreateView
     * reads it, so a fragment that the system recreates keeps it.
     */
    public static InterviewPreparationLessonFragment newInstance(String categoryId) {
        InterviewPreparationLessonFragment fragment = new InterviewPreparationLessonFragment();
        fragment.categoryId = categoryId;
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the id from the arguments rather than the field, so this needs the arguments that
        // newInstance sets.
        categoryId = getArguments().getString("categoryId");
        title = "Interview Preparation";
        subtitle = categoryId;
        View view = inflater.inflate(R.layout.fragment_interviewconversation, container, false);
        activity = getActivity();
        // ButterKnife.bind fills rv_list, so the RecyclerView can only be used after this line.
        ButterKnife.bind(this, view);

        lessons = ContentRepository.getInterviewPrepByCategory(getContext(), categoryId);

        // With an empty list, no layout manager or adapter is attached and the RecyclerView shows
        // nothing.
        if (lessons.size() > 0) {
            // A grid with span count 1 in vertical orientation places one row per line, like a
            // vertical list.
            GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            adapter = new PreparationLessonAdapter(activity, lessons, getActivity(), fragmentManager);
            rv_list.setLayoutManager(lLayout);
            rv_list.setAdapter(adapter);
        }

        return view;
    }

    /**
     * Binds QuizQuestion items to rows inflated from adapter_interview_conversation_title_list,
     * keeping the list reference it was given rather than a copy.
     */
    public class PreparationLessonAdapter extends RecyclerView.Adapter<PreparationLessonAdapter.PreparationLessonViewHolder> {

        public Activity activity;
        public Context context;
        public List<QuizQuestion> items;

        public FragmentManager fragmentManager;


        public PreparationLessonAdapter(Context context, List<QuizQuestion> data, Activity act, FragmentManager fm) {
            this.activity = act;
            this.context = context;
            this.items = data;
            this.fragmentManager = fm;

        }


        public class PreparationLessonViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout contentLayout;
            public TextView categoryName;
            public TextView totalConversation;
            public TextView description;
            public ImageView image;

            public PreparationLessonViewHolder(View itemView) {
                super(itemView);

                contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content_click);
                categoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
                totalConversation = (TextView) itemView.findViewById(R.id.tv_total_conversation);
                description = (TextView) itemView.findViewById(R.id.tv_description);
                image = (ImageView) itemView.findViewById(R.id.iv_image);


            }
        }

        /**
         * Opens imagePath relative to the assets folder through the activity field and decodes it
         * to a Bitmap. If opening throws, the stack trace is printed and a null stream goes to
         * BitmapFactory.decodeStream, which returns null for it, so the row gets no image. The
         * stream is handed to FileUtils.closeQuietly once decoding has finished.
         */
        public final Bitmap loadImage(String imagePath) {

            AssetManager assetManager = activity.getAssets();

            InputStream istr;
            try {
                istr = assetManager.open(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
                istr = null;
            }
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            FileUtils.closeQuietly(istr);
            return bitmap;
        }

        @Override
        public PreparationLessonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View categoryItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_interview_conversation_title_list, viewGroup, false);

            return new PreparationLessonViewHolder(categoryItemView);
        }

        @Override
        public void onBindViewHolder(PreparationLessonViewHolder holder, final int position) {


            // The row's name view shows the question's answer text. The image is decoded from
            // assets again on every bind, including when a recycled holder is reused.
            holder.categoryName.setText(items.get(position).getAnswer());
            holder.image.setImageBitmap(loadImage(items.get(position).getImagePath()));

            // A new listener is made on each bind and replaces the one set the last time this
            // holder was bound, so a click always refers to the holder's current item.
            holder.contentLayout.setOnClickListener(new ConversationClickListener(this, holder));


        }


        @Override
        public int getItemCount() {
            // The row count follows the size of the list given at construction.
            return items.size();
        }

    }
}
