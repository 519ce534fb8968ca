/*
 * Shows a day's buckets beneath one header row. Position 0 is a header whose layout depends on
 * whether every bucket is completed; positions 1 to n map to buckets[position - 1]. setItems
 * stores the list and caches the completed count that both header types and the completion check
 * read, so it must run before the RecyclerView asks for the item count, since buckets is null
 * until then. Clicks on bucket rows go to an optional listener.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;
import com.dranolio.nutrition.util.ImageLoader;

import java.util.List;

public class BucketRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The layout resource ids double as view types, so onCreateViewHolder can inflate the viewType
     * value directly.
     */
    private static final int BUCKET = R.layout.coach_main_list_item;
    private static final int COMPLETED_HEADER = R.layout.daily_goal_completed;
    private static final int PROGRESS_HEADER = R.layout.daily_goal_progress;

    private List<UserBucketListItem> buckets;

    private OnItemClickListener onItemClickListener;
    private int loggedBucketsCount;

    /**
     * Number of header rows ahead of the buckets; subtracted whenever a position is mapped to a
     * list index.
     */
    private static final int OFFSET = 1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 1 binds buckets.get(0) because of the header offset.
        if (holder instanceof BucketViewHolder) {
            ((BucketViewHolder) holder).bindBucket(buckets.get(position - OFFSET));
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind();
        }
    }


    private boolean areAllBucketsCompleted() {
        // Uses the cached count, so with an empty list 0 equals 0 and the completed header is
        // shown.
        return buckets.size() == loggedBucketsCount;
    }

    private int getLoggedBucketsCount() {
        // Counts each bucket whose isCompleted is true; set as the cached count in setItems.
        int completedBucketsCount = 0;
        for (UserBucketListItem bucket : buckets) {
            if (bucket.isCompleted()) {
                completedBucketsCount += 1;
            }
        }
        return completedBucketsCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == COMPLETED_HEADER) {
            return new HeaderViewHolder(view);
        } else if (viewType == PROGRESS_HEADER) {
            return new ProgressHeaderViewHolder(view);
        } else {
            return new BucketViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // With 3 buckets and 3 completed this picks COMPLETED_HEADER; with 2 of 3 it picks
            // PROGRESS_HEADER.
            return areAllBucketsCompleted() ? COMPLETED_HEADER : PROGRESS_HEADER;
        }
        return BUCKET;
    }

    public void setItems(List<UserBucketListItem> days) {
        this.buckets = days;
        // Recomputed only here, so later changes to isCompleted on items already in the list show
        // up only after setItems runs again.
        this.loggedBucketsCount = getLoggedBucketsCount();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Four buckets give five rows, one being the header.
        return buckets.size() + OFFSET;
    }

    public void setOnItemClickListener(BucketRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.daily_goal_progress) TextView dailyProgress;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the adapter's cached count and list size, so it shows whatever setItems last
         * stored.
         */
        protected void bind() {
            Context context = itemView.getContext();
            // The logged count and total are the format arguments, for example 2 and 5.
            String progressString = context.getString(R.string.fl_and_nut_progress_of, loggedBucketsCount, buckets.size());
            dailyProgress.setText(progressString);
        }
    }

    class ProgressHeaderViewHolder extends HeaderViewHolder {

        @BindView(R.id.daily_goal_icon) ImageView icon;

        ProgressHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind() {
            super.bind();

            int resId;
            // This holder is only created when not every bucket is completed; 0 logged shows the
            // start icon, 1 the first-checked icon and 2 or more the finished icon.
            if (loggedBucketsCount == 1) {
                resId = R.drawable.icn_daily_goal_first_checked;
            } else if (loggedBucketsCount >= 2) {
                resId = R.drawable.icn_daily_goal_finished;
            } else {
                resId = R.drawable.icn_daily_goal_start;
            }
            icon.setImageResource(resId);
        }
    }

    class BucketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_banner) ImageView image;
        @BindView(R.id.txt_workout_label) TextView workoutHeader;
        @BindView(R.id.txt_meal_type) TextView mealType;
        @BindView(R.id.img_cooked) ImageView checkmark;
        @BindView(R.id.txt_volume) TextView volume;

        BucketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View item) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs when the holder has been removed or a layout update is
                    // pending, so the click is ignored rather than indexing a stale position.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The offset turns adapter position 2 into buckets index 1.
                    UserBucketListItem userBucketListItem = buckets.get(position - OFFSET);
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(userBucketListItem);
                    }
                }
            });
        }

        private void bindBucket(UserBucketListItem bucket) {
            // The workout label shows only when the bucket has an exercise id.
            workoutHeader.setVisibility(bucket.getExerciseId() != null ? View.VISIBLE : View.GONE);
            mealType.setText(bucket.getMealType());
            volume.setText(itemView.getContext().getString(R.string.fl_and_nut_size_format, bucket.getVolume()));
            // A completed bucket shows the checkmark; otherwise the oval drawable marks it as
            // open.
            checkmark.setImageResource(bucket.isCompleted() ? R.drawable.icn_circle_checkmark_completed_big : R.drawable.oval_6);
            ImageLoader.load(bucket.getImageUrls(), image);
        }
    }

    interface OnItemClickListener {
        void onClick(UserBucketListItem bucketListItem);
    }
}
