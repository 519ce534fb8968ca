/*
 * Backs the profile RecyclerView with one flat list of ProfileItem rows: a header at index 0, then
 * a statistics row for coach users, then recipe rows or a single no-logs placeholder. Each item's
 * layout resource id doubles as its view type, so onCreateViewHolder inflates that id and
 * onBindViewHolder sets the matching data-binding variable. Swipe deletion has two phases.
 * pendingRemoval removes the row at once and shows an undo snackbar, and only a dismissal other
 * than undo makes remove call the server. A failed delete is posted as a DeleteFailedEvent for the
 * activity. updateList appends later pages.
 */
package com.dranolio.nutrition.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dranolio.nutrition.BR;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.ImageLoader;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.SwipeToDeleteAdapter;
import com.dranolio.nutrition.view.NutritionSnackBar;
import com.google.android.material.snackbar.Snackbar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class ProfileAdapter extends SwipeToDeleteAdapter
{
    private static final int ON_FIRST_PLACE = 0;
    private List<ProfileItem> itemsPendingRemoval;
    private List<ProfileItem> adapterList;
    private ProfileViewModel profileViewModel;
    private BaseActivity activity;

    /**
     * Package-private so ProfileAdapter_MembersInjector can set it; it is filled during the
     * constructor.
     */
    LoggingDataManager loggingDataManager;

    private static class ProfileViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding binding;

        ProfileViewHolder(View v) {
            super(v);
            // One binding per holder, created when the holder is made and reused for every later
            // bind of that row view.
            binding = DataBindingUtil.bind(v);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

    }

    /**
     * Kept so onBindViewHolder can hand the statistics row's binding to it; initList replaces it
     * for coach users.
     */
    private ProfileStatisticItem statisticItem;
    @BindView(R.id.weight_difference_title) TextView titleWeightDifference;
    @BindView(R.id.weight_difference_value) TextView valueWeightDifference;
    @BindView(R.id.weight_difference_subtitle) TextView subtitleWeightDifference;

    /**
     * Static, so it holds no reference to the adapter or activity. It reads the tracking strings
     * and the elapsed time when it is constructed, which is when the delete is started. It
     * therefore resets the activity's time tracker even if the delete later fails.
     */
    private static class DeleteRecipeSubscriber extends Subscriber<Void>
    {
        private final String trackingCategory;
        private final String trackingAction;
        private final long trackingValue;

        DeleteRecipeSubscriber(ProfileActivity activity)
        {
            trackingCategory = activity.getString(R.string.event_category_profile);
            trackingAction = activity.getString(R.string.event_action_delete_recipe);
            trackingValue = activity.getTimeTracker().getTimeAndReset();
        }

        @Override
        public void onCompleted() {}

        @Override
        public void onError(Throwable e)
        {
            DLog.w(this, e.getMessage(), e);
            // ProfileActivity.onEvent(DeleteFailedEvent) turns this into the inline error screen.
            EventBus.getDefault().post(new DeleteFailedEvent(e));
        }

        @Override
        public void onNext(Void aVoid)
        {
            // The tracking event is sent only for an onNext emission, with the time captured when
            // the delete started.
            TrackingEvent.buildAndPostEvent(trackingCategory, trackingAction, trackingValue);
        }
    }

    public ProfileAdapter(ProfileViewModel profileViewModel, BaseActivity activity)
    {
        this.activity = activity;
        this.profileViewModel = profileViewModel;
        this.adapterList = new ArrayList<>();
        this.itemsPendingRemoval = new ArrayList<>();
        Injector.getAppComponent().inject(this);
    }

    private void insertNoLogs() {
        ProfileNoLogsItem noLogsItem = new ProfileNoLogsItem();
        adapterList.add(noLogsItem);
    }

    /**
     * Coaching Statistics to show differentiate results
     */
    private void insertStatistic() {

        statisticItem = new ProfileStatisticItem(activity, profileViewModel);
        adapterList.add(statisticItem);
    }

    @Override
    public int getItemCount()
    {
        // Counts every row, including the header, statistics and no-logs rows.
        return adapterList.size();
    }

    /**
     * Used to identify the layout type.
     */
    @Override
    public int getItemViewType(int position)
    {
        // Return the layout resource id of the item at the given position
        return adapterList.get(position).getLayoutId();
    }

    public ProfileItem getProfileItem(int position)
    {
        return adapterList.get(position);
    }

    /**
     * Rebuilds all rows from scratch. Example: a coach user with 3 recipes gets 5 rows (header,
     * statistics, 3 recipes), and a non-coach user with none gets 2 (header, no-logs).
     */
    public void initList(ProfileViewModel profileViewModel)
    {
        adapterList.clear();
        this.profileViewModel = profileViewModel;
        insertHeader(profileViewModel);

        if (profileViewModel.isCoachUser()) {
            insertStatistic();
        }

        if (profileViewModel.getInitialItems() != null && profileViewModel.getInitialItems().length != 0) {
            for( int i = 0; i < profileViewModel.getInitialItems().length; i++){
                // The cast requires every initial item to be a ProfileRecipeItem; any other kind
                // throws ClassCastException.
                adapterList.add((ProfileRecipeItem) profileViewModel.getInitialItems()[i]);
            }
        } else {
            insertNoLogs();
        }
        notifyDataSetChanged();
    }

    public void insertHeader(ProfileViewModel model) {
        // Inserted at index 0 so the header always comes first; in initList the list is empty at
        // this point, and the final notifyDataSetChanged covers this change.
        adapterList.add(ON_FIRST_PLACE, new ProfileHeaderItem(model.isCoachUser()));
        notifyItemChanged(ON_FIRST_PLACE);
    }

    @Override
    public boolean isPendingRemoval(int position)
    {
        ProfileItem item = adapterList.get(position);
        return itemsPendingRemoval.contains(item);
    }

    @Override
    public boolean isRemovableItem(int position) {
        ProfileItem item = getProfileItem(position);
        // Only recipe rows can be swiped away; header, statistics and no-logs rows cannot.
        return item instanceof ProfileRecipeItem;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ProfileViewHolder recipeViewHolder = (ProfileViewHolder) holder;
        ViewDataBinding binding = recipeViewHolder.getBinding();

        int layoutType = getItemViewType(position);
        ProfileItem profileItem = adapterList.get(position);

        if (layoutType == R.layout.profile_statistic) {
            binding.setVariable(BR.profileStatisticItem, profileItem);
            // Statistics binding goes to the statisticItem field, which is the same object
            // initList placed in the list.
            statisticItem.onBindViewHolder(holder, position);

        } else if (layoutType == R.layout.profile_recipe) {
            binding.setVariable(BR.profileRecipeItem, profileItem);
            ProfileRecipeItem item = (ProfileRecipeItem) profileItem;
            item.onBindViewHolder(holder, position);
            // Runs after the item's own onBindViewHolder, and loads the item's image URLs into its
            // recipeImg view.
            ImageLoader.load(item.getImageUrls(), item.recipeImg);

        } else if (layoutType == R.layout.profile_header) {
            binding.setVariable(BR.profileHeaderItem, profileItem);
       }
        // Applies the binding now instead of on the next frame, so a recycled row does not briefly
        // show the previous item's content.
        recipeViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the item's layout id; attachToRoot is false because RecyclerView attaches
        // the view itself.
        View view = layoutInflater.inflate(viewType, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void pendingRemoval(final int position)
    {
        // The item is captured before removal, so the snackbar callback can delete or restore this
        // same object.
        final ProfileItem item = adapterList.get(position);
        notifyItemChanged(position);
        adapterList.remove(item);
        notifyItemRemoved(position);

        Snackbar snackbar = NutritionSnackBar.make(activity.findViewById(R.id.user_content), activity.getString(R.string.fl_and_nut_recipe_log_deleted), Snackbar.LENGTH_LONG);
        // The undo button does nothing on its own; the restore happens in onDismissed when the
        // dismiss event is DISMISS_EVENT_ACTION.
        snackbar.setAction(activity.getString(R.string.fl_and_nut_button_undo_delete), NutritionSnackBar.NO_ACTION);
        snackbar.addCallback(new Snackbar.Callback() {

            // handle the dismissal only once
            private boolean handledDismiss = false;

            @Override
            public void onDismissed(Snackbar snackbar, int event)
            {
                if (handledDismiss) {
                    return;
                }

                handledDismiss = true;

                // Any dismissal other than the undo action, such as a timeout, a swipe or being
                // replaced by another snackbar, commits the delete on the server.
                if (Snackbar.Callback.DISMISS_EVENT_ACTION != event)
                {
                    remove(item);
                } else {
                    // user restored item
                    NutritionSnackBar.make(activity.findViewById(R.id.user_content), activity.getString(R.string.fl_and_nut_recipe_log_restored), Snackbar.LENGTH_SHORT).show();

                    // The item goes back to the index it was swiped from, taken from the position
                    // captured at swipe time.
                    adapterList.add(position, item);
                    notifyItemInserted(position);
                }
            }

        });
        snackbar.show();
    }

    public void remove(ProfileItem item)
    {
        // Only recipe items are deleted on the server. The cast means the adapter must have been
        // built with a ProfileActivity, or this throws ClassCastException.
        if (item instanceof ProfileRecipeItem) {
            loggingDataManager.deleteLogging(((ProfileRecipeItem) item).getCookedMealId())
                    .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                    .subscribe(new DeleteRecipeSubscriber((ProfileActivity) activity));
        }
    }

    public void updateList(ProfileRecipeItem[] items)
    {
        // New rows go after all existing rows, including a no-logs placeholder if one is present,
        // followed by a full refresh.
        Collections.addAll(adapterList, items);
        notifyDataSetChanged();
    }
}
