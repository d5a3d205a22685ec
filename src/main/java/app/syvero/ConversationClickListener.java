/*
 * Serves two lists with one class: whichever constructor ran fills its adapter and holder pair and
 * leaves the other pair null. onClick reads the clicked item at its current adapter position. A
 * conversation row shows the conversation lesson fragment on the back stack; a preparation row
 * starts InterviewPreparationActivity for a result.
 */
package app.syvero;

import android.content.Intent;
import android.view.View;

import com.renvevo.interview.activity.InterviewPreparationActivity;
import com.renvevo.interview.fragment.main.InterviewConversationFragment;
import com.renvevo.interview.fragment.main.InterviewConversationLessonFragment;
import com.renvevo.interview.fragment.main.InterviewPreparationLessonFragment;

/**
 * A conversation category row opens that category's lessons; a preparation lesson row opens the
 * lesson page.
 */
public class ConversationClickListener implements View.OnClickListener {
    /**
     * onClick tests conversationAdapter for null to pick its branch, so only one pair may be set.
     */
    public InterviewConversationFragment.ConversationAdapter conversationAdapter;
    public InterviewConversationFragment.ConversationAdapter.ConversationViewHolder conversationHolder;
    public InterviewPreparationLessonFragment.PreparationLessonAdapter preparationAdapter;
    public InterviewPreparationLessonFragment.PreparationLessonAdapter.PreparationLessonViewHolder preparationHolder;

    public ConversationClickListener(InterviewConversationFragment.ConversationAdapter adapter, InterviewConversationFragment.ConversationAdapter.ConversationViewHolder holder) {
        this.conversationAdapter = adapter;
        this.conversationHolder = holder;
    }

    public ConversationClickListener(InterviewPreparationLessonFragment.PreparationLessonAdapter adapter, InterviewPreparationLessonFragment.PreparationLessonAdapter.PreparationLessonViewHolder holder) {
        this.preparationAdapter = adapter;
        this.preparationHolder = holder;
    }

    @Override
    public void onClick(View v) {
        if (conversationAdapter != null) {
            // The item's getAudioB value is what is passed on as the category.
            String category = conversationAdapter.items.get(conversationHolder.getAdapterPosition()).getAudioB();
            ContentNavigation.show(conversationAdapter.fragmentManager, InterviewConversationLessonFragment.newInstance(category));
        } else {
            int lesson = preparationAdapter.items.get(preparationHolder.getAdapterPosition()).getNumber();
            Intent intent = new Intent(preparationAdapter.activity, InterviewPreparationActivity.class);
            // The lesson number goes as a string extra, e.g. 7 becomes "7".
            intent.putExtra("Category_ID", String.valueOf(lesson));
            // 2001 is the request code for which MainActivity.onActivityResult reads a RESULT
            // drawer item.
            preparationAdapter.activity.startActivityForResult(intent, 2001);
        }
    }
}
