/*
 * Reads the row position only when clicked and passes it to adapter.owner.selectTab.
 */
package app.syvero;

import android.view.View;

import com.renvevo.interview.fragment.main.CategoryListFragment;

/** A home section row: hands its position to the home fragment. */
public class CategoryClickListener implements View.OnClickListener {
    public final CategoryListFragment.CategoryListAdapter adapter;
    public final CategoryListFragment.CategoryListAdapter.CategoryViewHolder holder;

    public CategoryClickListener(CategoryListFragment.CategoryListAdapter adapter, CategoryListFragment.CategoryListAdapter.CategoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition reflects inserts and moves since binding, and is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        adapter.owner.selectTab(holder.getAdapterPosition());
    }
}
