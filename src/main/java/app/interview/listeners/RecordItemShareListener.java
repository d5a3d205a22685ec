/*
 * Row listener that asks the record list activity to share the recording in the holder's row,
 * passing its number as a string. It looks the item up by the holder's current adapter position,
 * so the right row is used even after rows move. The adapter's context must be a
 * RecordListActivity.
 */
package app.interview.listeners;

import android.view.View;

import com.renvevo.interview.activity.RecordListActivity;

public class RecordItemShareListener implements View.OnClickListener {
    public final RecordListActivity.RecordAdapter adapter;
    public final RecordListActivity.RecordAdapter.RecordViewHolder holder;

    public RecordItemShareListener(RecordListActivity.RecordAdapter adapter, RecordListActivity.RecordAdapter.RecordViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        ((RecordListActivity) RecordListActivity.RecordAdapter.getContext(adapter)).shareRecording(String.valueOf(RecordListActivity.RecordAdapter.getItems(adapter).get(holder.getAdapterPosition()).getNumber()));
    }
}
