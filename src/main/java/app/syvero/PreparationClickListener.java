/*
 * Reads the clicked item at its current adapter position and shows the preparation lesson fragment
 * for that item's title through ContentNavigation, on the back stack.
 */
package app.syvero;

import android.view.View;

import com.renvevo.interview.fragment.main.InterViewPreparationFragment;
import com.renvevo.interview.fragment.main.InterviewPreparationLessonFragment;

/** A preparation category row: opens that category's lessons. */
public class PreparationClickListener implements View.OnClickListener {
    public final InterViewPreparationFragment.PreparationAdapter adapter;
    public final InterViewPreparationFragment.PreparationAdapter.PreparationViewHolder holder;

    public PreparationClickListener(InterViewPreparationFragment.PreparationAdapter adapter, InterViewPreparationFragment.PreparationAdapter.PreparationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String category = adapter.items.get(holder.getAdapterPosition()).getTitle();
        // ContentNavigation commits allowing state loss, so a click after the activity saved its
        // state still switches screens.
        ContentNavigation.show(adapter.fragmentManager, InterviewPreparationLessonFragment.newInstance(category));
    }
}
