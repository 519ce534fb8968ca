/*
 * Recipe list for one tab, showing a fixed copy of the filtered recipes with a single row layout.
 * Tapping a row's shopping-list button posts that recipe and records its id in currentSendingId.
 * Rows read that id when bound: the matching row shows a spinner, and the others dim their button
 * and ignore taps. Tapping the banner opens the recipe details screen with the family's id and
 * name.
 */
package com.dranolio.nutrition.bucketfamilies;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeListItem;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.ImageLoader;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BucketFamilyDetailsAdapter extends RecipeListAdapter {

    private BucketFamilyDetails bucketFamilyDetails;
    /**
     * A copy, so later changes to the caller's list do not change the rows.
     */
    private List<RecipeListItem> items;

    BucketFamilyDetailsAdapter(BaseActivity activity, BucketFamilyDetails bucketFamilyDetails, List<RecipeListItem> recipeListItemList, boolean requestActive) {
        super(activity);
        this.bucketFamilyDetails = bucketFamilyDetails;
        this.items = new ArrayList<>(recipeListItemList);
        Injector.getAppComponent().inject(this);
        // Pages built while a shopping-list request is already running start in that state instead
        // of waiting for the next resume.
        if (requestActive) {
            requestActive();
        }
    }

    private void addRecipeToList(ShoppingListRecipesInput recipe) {
        // Set and redrawn before posting, so the tapped row shows its spinner and the other rows
        // dim at once.
        currentSendingId = recipe.recipeId();
        notifyDataSetChanged();
        // Posts a one-element array; success and failure both end in requestFinished, so the rows
        // leave the sending state either way.
        shoppingListDataManager.postRecipe(new ShoppingListRecipesInput[]{recipe})
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(activity.bindUntilDestroy())
                .subscribe(response -> requestFinished(),
                        this::handleAddRecipeFailure);
    }

    private void handleAddRecipeFailure(Throwable e) {
        // The failure is only logged; no message is shown.
        DLog.w(this, e.getMessage(), e);
        requestFinished();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the layout id itself as the view type; onCreateViewHolder inflates it directly.
        return R.layout.bucket_family_detail_page_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == R.layout.bucket_family_detail_page_item) {
            ((ViewHolder) holder).bindData(items.get(position), currentSendingId, BucketFamilyDetailsAdapter.this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.bucket_family_detail_page_item) {
            return new ViewHolder(view);
        }
        DLog.w(this, "invalid viewType");
        // Only reached for a view type other than the single row layout.
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_add_sl) ImageView buttonShoppingList;
        @BindView(R.id.img_banner) ImageView imageView;
        @BindView(R.id.level) TextView level;
        @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.label_new) TextView newLabel;
        @BindView(R.id.spacer1) View spacer1;
        @BindView(R.id.spacer2) View spacer2;
        @BindView(R.id.time) TextView time;

        /**
         * Reassigned on every bind, because holders are reused across positions.
         */
        private BucketFamilyDetailsAdapter adapter;
        private RecipeListItem item;
        /**
         * True when any recipe was sending at the last bind.
         */
        private boolean requestActive = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tints the spinner white.
            Drawable drawable = loadingSpinner.getIndeterminateDrawable();
            int color = ContextCompat.getColor(activity, R.color.white);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        private void setupIcon(boolean sending) {
            if (sending) {
                buttonShoppingList.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.VISIBLE);
            } else {
                buttonShoppingList.setVisibility(View.VISIBLE);
                if (requestActive) {
                    // Alpha 100 of 255 leaves the button at about 39 percent opacity while another
                    // recipe is sending.
                    buttonShoppingList.getDrawable().setAlpha(100);
                } else {
                    buttonShoppingList.getDrawable().setAlpha(255);
                }
                loadingSpinner.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.btn_add_sl)
        void onClickAddShoppingList() {
            // While a request is active, taps do nothing, so only one post is started from these
            // rows at a time.
            if (requestActive) {
                return;
            }
            adapter.addRecipeToList(ShoppingListRecipesInput.createFromCookBook(item.id(), null));
        }

        @OnClick(R.id.img_banner_container)
        void onClick() {
            Intent intent = RecipeDetailsActivity.getFreeSectionIntent(activity, item,
                    bucketFamilyDetails.id(), bucketFamilyDetails.name());
            activity.startActivity(intent);
        }

        void bindData(RecipeListItem recipeListItem, int currentSendingId, BucketFamilyDetailsAdapter adapter) {
            this.adapter = adapter;
            this.item = recipeListItem;

            name.setText(recipeListItem.name());

            // A total time of 0 shows the "instant" text; otherwise seconds are converted to whole
            // minutes, truncating, so 150 seconds shows 2.
            if (recipeListItem.totalTime() == 0) {
                String instantTimeString = activity.getString(R.string.fl_mob_nut_recipe_instant);
                time.setText(instantTimeString);
            } else {
                String timeString = activity.getString(R.string.bucket_family_detail_time_min, TimeUnit.SECONDS.toMinutes(recipeListItem.totalTime()));
                time.setText(timeString);
            }

            // An empty or null difficulty hides both the level and the spacer before it.
            if (TextUtils.isEmpty(recipeListItem.difficultyLevel())) {
                spacer2.setVisibility(View.GONE);
                level.setVisibility(View.GONE);
            } else {
                spacer2.setVisibility(View.VISIBLE);
                level.setVisibility(View.VISIBLE);
                level.setText(recipeListItem.difficultyLevel());
            }

            boolean isNew = recipeListItem.isNew();
            newLabel.setVisibility(isNew ? View.VISIBLE : View.GONE);
            spacer1.setVisibility(isNew ? View.VISIBLE : View.GONE);

            ImageLoader.load(recipeListItem.imageUrls(), imageView);

            // An id of 0 means nothing is sending. For example, with id 42 sending, row 42 hides
            // its button and shows the spinner, and every other row dims its button.
            requestActive = (currentSendingId != 0);
            boolean sending = (recipeListItem.id() == currentSendingId);
            setupIcon(sending);
        }
    }
}
