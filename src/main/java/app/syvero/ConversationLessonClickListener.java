/*
 * Looks up the LessonData at the row's current adapter position and hands it to
 * MainActivity.openLesson, which drops the tap while another lesson is loading.
 */
package app.syvero;

import android.view.View;

import com.renvevo.interview.activity.MainActivity;
import com.renvevo.interview.fragment.main.InterviewConversationLessonFragment;

/** A conversation lesson row: MainActivity opens that lesson. */
public class ConversationLessonClickListener implements View.OnClickListener {
    public final InterviewConversationLessonFragment.ConversationLessonAdapter adapter;
    public final InterviewConversationLessonFragment.ConversationLessonAdapter.ConversationLessonViewHolder holder;

    public ConversationLessonClickListener(InterviewConversationLessonFragment.ConversationLessonAdapter adapter, InterviewConversationLessonFragment.ConversationLessonAdapter.ConversationLessonViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The adapter's activity is cast to MainActivity, so a row hosted in any other activity would
     * throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((MainActivity) adapter.activity).openLesson(adapter.items.get(holder.getAdapterPosition()));
    }
}
