/*
 * Row click listener for the record list. It marks the clicked row as selected in the adapter,
 * then asks the activity to play the recording whose number that row holds. The number is passed
 * as a string. The adapter's context is cast to RecordListActivity, so the adapter must be built
 * with that activity as its context.
 */
package app.interview.listeners;

import android.view.View;

import com.renvevo.interview.activity.RecordListActivity;

public class RecordItemClickListener implements View.OnClickListener {
    public final RecordListActivity.RecordAdapter adapter;
    public final int position;
    public final RecordListActivity.RecordAdapter.RecordViewHolder holder;

    public RecordItemClickListener(RecordListActivity.RecordAdapter adapter, int position, RecordListActivity.RecordAdapter.RecordViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Selection and the item lookup both use the holder's current adapter position.
        RecordListActivity.RecordAdapter.setSelectedPosition(adapter, holder.getAdapterPosition());
        ((RecordListActivity) RecordListActivity.RecordAdapter.getContext(adapter)).playRecording(String.valueOf(RecordListActivity.RecordAdapter.getItems(adapter).get(holder.getAdapterPosition()).getNumber()));
    }
}
