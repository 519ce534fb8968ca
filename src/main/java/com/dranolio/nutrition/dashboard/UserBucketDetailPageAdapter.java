/*
 * Renders one bucket's recipes in a RecyclerView as a header row, one row per recipe, and a footer
 * row with an add-recipes button. setBucketDetails swaps in the recipes and refreshes, and only
 * recipe rows are bound to data. Tapping a recipe opens its details for a log result, and the
 * footer opens the recipe selector. The shopping-list button posts the recipe while
 * currentSendingId marks it, so every row redraws with a spinner or a dimmed button.
 */
package com.dranolio.nutrition.dashboard;

import android.content.Intent;
import android.graphics.PorterDuff;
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
import com.dranolio.nutrition.bucketfamilies.RecipeListAdapter;
import com.dranolio.nutrition.coach.recipeselector.RecipeSelectorActivity;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.webservice.model.RecipeOrigin;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketRecipeListItem;
import com.dranolio.nutrition.recipe.details.RecipeDetailsActivity;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.ImageLoader;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserBucketDetailPageAdapter extends RecipeListAdapter {
    /**
     * Positions shift by one for the header. With three recipes, position 0 is the header, 1 to 3
     * are recipes, 4 is the footer and getItemCount returns 5.
     */
    private static final int HEADER_OFFSET = 1;
    private static final int FOOTER_OFFSET = 1;

    private UserBucketDetails userBucketDetails;
    private final UserBucketDetailPresenter userBucketDetailPresenter;
    private List<UserBucketRecipeListItem> items = new ArrayList<>();

    UserBucketDetailPageAdapter(BaseActivity activity, UserBucketDetailPresenter userBucketDetailPresenter) {
        super(activity);
        this.userBucketDetailPresenter = userBucketDetailPresenter;

        Injector.getAppComponent().inject(this);
    }

    void setBucketDetails(UserBucketDetails userBucketDetails) {
        this.userBucketDetails = userBucketDetails;
        items = userBucketDetails.recipes();
        // Every row is redrawn because the footer's position moves with the recipe count.
        notifyDataSetChanged();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView) TextView textView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The header title is set once when the holder is created, because onBindViewHolder
            // never rebinds header rows.
            textView.setText(activity.getString(R.string.fl_mob_nut_recipe_list_coach_infobox_title));
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.add_recipes_btn) void onAddRecipeClicked() {
            // Passes the current details and the presenter's filter setting. The result returns to
            // UserBucketDetailActivity under REQUEST_CODE_RECIPE_SELECTOR.
            Intent intent = RecipeSelectorActivity.newIntent(activity,
                    userBucketDetails, userBucketDetailPresenter.getShouldFilter());
            activity.startActivityForResult(intent, UserBucketDetailActivity.REQUEST_CODE_RECIPE_SELECTOR);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recipeLabel) TextView recipeLabel;
        @BindView(R.id.img_banner) ImageView imageView;
        @BindView(R.id.isCooked) ImageView isCooked;
        @BindView(R.id.level) TextView level;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.label_new) TextView newLabel;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.spacer1) View spacer1;
        @BindView(R.id.spacer2) View spacer2;

        @BindView(R.id.btn_add_sl) ImageView buttonShoppingList;
        @BindView(R.id.loading_spinner) ProgressBar loadingSpinner;

        /**
         * bindData remembers item and adapter for the click handlers, and requestActive is true
         * whenever any recipe is being sent.
         */
        private UserBucketRecipeListItem item;
        private UserBucketDetailPageAdapter adapter;
        private boolean requestActive = false;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Tints the spinner white with SRC_IN, which keeps its shape and replaces its colours.
            loadingSpinner.getIndeterminateDrawable().setColorFilter(
                    ContextCompat.getColor(activity, R.color.white),
                    PorterDuff.Mode.SRC_IN);
        }

        /**
         * currentSendingId is the id of the recipe being posted to the shopping list, or 0 when
         * none is.
         */
        void bindData(UserBucketRecipeListItem item, UserBucketDetailPageAdapter adapter, int currentSendingId) {
            this.item = item;
            this.adapter = adapter;

            // recipe label
            if (item.coachTip()) {
                // When an item is both a coach tip and a user pick, the coach tip label wins.
                this.recipeLabel.setText(R.string.fl_mob_nut_recipe_list_coach_tip);
                this.recipeLabel.setVisibility(View.VISIBLE);
            } else if (RecipeOrigin.USER_CHOICE.equals(item.origin())) {
                this.recipeLabel.setText(R.string.fl_mob_nut_recipe_list_your_pick);
                this.recipeLabel.setVisibility(View.VISIBLE);
            } else {
                this.recipeLabel.setVisibility(View.GONE);
            }

            // is cooked
            if (item.completed()) {
                isCooked.setVisibility(View.VISIBLE);
            } else {
                isCooked.setVisibility(View.GONE);
            }

            // name and totalTime
            name.setText(item.name());

            // A total time of zero shows the instant text; otherwise the seconds are truncated to
            // whole minutes, so 1530 seconds shows 25.
            if (item.totalTime() == 0) {
                time.setText(activity.getString(R.string.fl_mob_nut_recipe_instant));
            } else {
                time.setText(activity.getString(R.string.bucket_family_detail_time_min,
                        TimeUnit.SECONDS.toMinutes(item.totalTime())));
            }

            // spacer and level
            // hide if level is empty
            if (TextUtils.isEmpty(item.difficultyLevel())) {
                spacer2.setVisibility(View.GONE);
                level.setVisibility(View.GONE);
            } else {
                spacer2.setVisibility(View.VISIBLE);
                level.setVisibility(View.VISIBLE);
                // set the real level
                level.setText(item.difficultyLevel());
            }

            // label "new"
            boolean isNew = item.isNew();
            newLabel.setVisibility(isNew ? View.VISIBLE : View.GONE);

            spacer1.setVisibility(isNew ? View.VISIBLE : View.GONE);

            ImageLoader.load(item.imageUrls(), imageView);

            // With recipe 42 being sent, row 42 shows the spinner and every other row shows a
            // dimmed button that ignores taps; with 0, every row shows a fully opaque button.
            this.requestActive = currentSendingId != 0;
            setupIcon(item.id() == currentSendingId);
        }

        @OnClick(R.id.img_banner) void onClick() {
            // The bucket's id, family name, cooked-alternative flag and meal-type tracking name go
            // along with the recipe. The result returns under REQUEST_CODE_LOG_RECIPE to
            // UserBucketDetailActivity.
            Intent intent = RecipeDetailsActivity.getCoachIntent(activity, item, userBucketDetails.id(),
                    userBucketDetails.familyName(), userBucketDetails.hasCookedAlternative(),
                    userBucketDetails.mealTypeTrackingName());
            activity.startActivityForResult(intent, CoachMainActivity.REQUEST_CODE_LOG_RECIPE);
        }

        @OnClick(R.id.btn_add_sl) void onClickAddShoppingList() {
            // Only one post runs at a time, so while any row's send is active, taps are dropped.
            if (requestActive) {
                return;
            }

            // The bucket id is read from the host activity's intent and defaults to 0 when absent.
            int bucketId = activity.getIntent().getIntExtra("extras.bucket.id", 0);

            ShoppingListRecipesInput shoppingListRecipesInput;
            // User-picked recipes are posted as extended-list entries and all others as coach
            // entries.
            if (RecipeOrigin.USER_CHOICE.equals(item.origin())) {
                shoppingListRecipesInput = ShoppingListRecipesInput.createFromExtendedList(item.id(), bucketId, null);
            } else {
                shoppingListRecipesInput = ShoppingListRecipesInput.createFromCoach(item.id(), bucketId, null);
            }
            adapter.addRecipeToList(shoppingListRecipesInput);
        }

        private void setupIcon(boolean isCurrent) {
            if (isCurrent) {
                buttonShoppingList.setVisibility(View.GONE);
                loadingSpinner.setVisibility(View.VISIBLE);
            } else {
                buttonShoppingList.setVisibility(View.VISIBLE);
                if (requestActive) {
                    // An alpha of 100 out of 255 dims the button while another recipe is being
                    // sent.
                    buttonShoppingList.setImageAlpha(100); // 0-255
                } else {
                    buttonShoppingList.setImageAlpha(255);
                }
                loadingSpinner.setVisibility(View.GONE);
            }
        }
    }

    @Override public int getItemCount() {
        // No rows are shown, not even the header or footer, until bucket details are set.
        if (userBucketDetails == null) {
            return 0;
        }
        return HEADER_OFFSET + items.size() + FOOTER_OFFSET;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view type is itself the layout id, so it can be inflated directly.
        final View view = LayoutInflater.from(activity).inflate(viewType, parent, false);
        if (viewType == R.layout.bucket_family_detail_page_item_header) {
            return new HeaderViewHolder(view);
        } else if (viewType == R.layout.bucket_family_detail_page_item) {
            return new UserBucketDetailPageAdapter.ViewHolder(view);
        } else if (viewType == R.layout.bucket_family_detail_page_item_footer) {
            return new FooterViewHolder(view);
        }
        // This is not reached with getItemViewType as written, which yields only the three layouts
        // above.
        DLog.w(this, "invalid viewType");
        return null;
    }

    @Override public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // Only recipe rows are rebound, and the position minus the header offset indexes items, so
        // position 1 reads items.get(0).
        if (viewType == R.layout.bucket_family_detail_page_item) {
            ((UserBucketDetailPageAdapter.ViewHolder) holder).bindData(items.get(position - HEADER_OFFSET), this, currentSendingId);
        }
    }

    @Override public int getItemViewType(final int position) {
        if (position == 0) {
            return R.layout.bucket_family_detail_page_item_header;
        } else if (position == items.size() + HEADER_OFFSET) {
            return R.layout.bucket_family_detail_page_item_footer;
        } else {
            return R.layout.bucket_family_detail_page_item;
        }
    }

    /**
     * Returns the adapter position for a recipe id, so the third recipe gives 3. When no recipe
     * matches it returns 0, which is the header position.
     */
    public int getPositionForRecipeId(int selectedId) {
        for (int i = 0; i < items.size(); i++) {
            int id = items.get(i).id();
            if (id == selectedId) {
                return i + HEADER_OFFSET;
            }
        }
        return 0;
    }

    private void addRecipeToList(ShoppingListRecipesInput shoppingListRecipesInput) {
        // The recipe is marked and all rows redrawn before subscribing, so the spinner and dimmed
        // buttons appear before the post starts. Success goes to addRecipeSLSuccess and failure to
        // handleAddRecipeError.
        currentSendingId = shoppingListRecipesInput.recipeId();
        notifyDataSetChanged();
        shoppingListDataManager.postRecipe(shoppingListRecipesInput)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(activity.bindUntilDestroy())
                .subscribe(
                        this::addRecipeSLSuccess,
                        throwable -> handleAddRecipeError(this, throwable)
                );
    }

    /**
     * Acts as a static bridge from the error callback to the adapter's instance handler.
     */
    public static void handleAddRecipeError(UserBucketDetailPageAdapter adapter, Throwable throwable) {
        adapter.onAddRecipeError(throwable);
    }

    private void onAddRecipeError(Throwable throwable) {
        // Logs the throwable with its message before requestFinished runs.
        DLog.w(this, throwable.getMessage(), throwable);
        requestFinished();
    }
}
