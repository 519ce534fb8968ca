/*
 * RecyclerView adapter that shows filter tags as text rows whose activated state mirrors each tag.
 * setTags replaces the whole list and redraws every row, and updateTagState redraws only the row
 * holding a given tag. A click on a row reports the tag, its position and the view to the listener
 * given at construction.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.coach.recipeselector.model.ActivatableFilterTag;
import com.dranolio.nutrition.view.recyclerview.ItemClickListener;

import java.util.List;

class FilterTagAdapter extends RecyclerView.Adapter<FilterTagAdapter.TagViewHolder> {

    private final ItemClickListener<ActivatableFilterTag> clickListener;
    private List<ActivatableFilterTag> tags;

    FilterTagAdapter(ItemClickListener<ActivatableFilterTag> clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // Until setTags runs the list is null, and the adapter shows no rows.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_recipe_selector_filter_tag,
                        parent,
                        false
                );

        final TagViewHolder holder = new TagViewHolder(v);

        v.setOnClickListener(view -> {
            final int position = holder.getAdapterPosition();
            // A holder that is being removed or is not yet laid out has no adapter position, so
            // the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onItemClicked(tags.get(position), position, view);
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        holder.bind(tags.get(position));
    }

    public void setTags(List<ActivatableFilterTag> tags) {
        this.tags = tags;

        notifyDataSetChanged();
    }

    public void updateTagState(final ActivatableFilterTag updatedTag) {
        // indexOf compares with equals, so a tag equal to a listed one finds its row, and a tag
        // not in the list changes nothing. setTags must already have run.
        final int index = tags.indexOf(updatedTag);

        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {

        TagViewHolder(View v) {
            super(v);
        }

        /**
         * The root of the row layout must be a TextView for this cast.
         */
        private void bind(ActivatableFilterTag tag) {
            ((TextView) itemView).setText(tag.label());
            itemView.setActivated(tag.isActivated());
        }
    }
}
