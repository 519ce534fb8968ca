/*
 * RecyclerView adapter that shows a fixed array of bucket families, one row per item. Each row
 * shows an image, name, description, lock icon and an optional count of new recipes. bind decides
 * whether the user may open the item and stores that decision in the row view's activated state.
 * The click listener reads that state back and passes it with the item to OnItemClickListener, so
 * a row must be bound before its click carries a meaningful flag.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.util.ImageLoader;

public class BucketFamiliesListItemAdapter extends RecyclerView.Adapter<BucketFamiliesListItemAdapter.ViewHolder> {

    /**
     * Row count is the array length and rows index into it by position.
     */
    private final BucketFamilyListItem[] items;
    private final OnItemClickListener itemClickListener;
    /**
     * When true, every row is accessible regardless of the item's free flag.
     */
    private final boolean isCoachUser;

    public BucketFamiliesListItemAdapter(BucketFamilyListItem[] items, OnItemClickListener itemClickListener, boolean isCoachUser) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.isCoachUser = isCoachUser;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(items[position]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.bucket_families_list_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_banner)
        ImageView backgroundImage;
        @BindView(R.id.txt_description)
        TextView description;
        @BindView(R.id.txt_name)
        TextView name;
        @BindView(R.id.img_locked)
        ImageView iconLocked;
        @BindView(R.id.txt_new_recipes)
        TextView newLabel;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener((view) -> {
                // The item is looked up by the holder's current adapter position at click time,
                // not captured at bind time, since holders are reused for different rows.
                BucketFamilyListItem bucket = items[getAdapterPosition()];
                // isActivated returns the access decision made in bind.
                itemClickListener.onItemClicked(bucket, view.isActivated());
            });
        }

        private void bind(BucketFamilyListItem bucketFamilyListItem) {
            ImageLoader.load(bucketFamilyListItem.imageUrls(), backgroundImage);

            // Example: a non-free item for a non-coach user gives false, so the row is not
            // activated and the lock icon shows; the same item for a coach user gives true and
            // hides the lock.
            boolean isUserAccessGranted = isCoachUser || bucketFamilyListItem.isFree();
            itemView.setActivated(isUserAccessGranted);
            iconLocked.setVisibility(isUserAccessGranted ? View.GONE : View.VISIBLE);

            name.setText(bucketFamilyListItem.name());

            description.setText(bucketFamilyListItem.shortDescription());

            int newRecipeCount = bucketFamilyListItem.newRecipeCount();
            // Example: a count of 3 picks the plural form for 3 and fills 3 into it; a count of 0
            // or below hides the label.
            if (newRecipeCount > 0) {
                newLabel.setVisibility(View.VISIBLE);
                newLabel.setText(itemView
                        .getContext()
                        .getResources()
                        .getQuantityString(R.plurals.fl_and_nut_new_recipes_plurals, newRecipeCount, newRecipeCount));
            } else {
                newLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the clicked item and whether the user may open it, taken from the row's activated
     * state.
     */
    interface OnItemClickListener {
        void onItemClicked(BucketFamilyListItem item, boolean isUserAccessGranted);
    }
}
