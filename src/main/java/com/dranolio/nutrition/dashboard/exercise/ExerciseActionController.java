/*
 * Drives the toolbar's exercise menu item from the user's bucket list entry.
 * AddExercisePresenter.getRequestCode turns the entry into an add, edit or remove code, and that
 * code picks both the icon shown and the screen opened on click. updateToolbarActions loads the
 * user profile asynchronously so the icon can match the user's gender, falling back to the female
 * icons when the load fails. The menu passed in must contain menu_action_exercise, since findItem
 * results are used without a null check.
 */
package com.dranolio.nutrition.dashboard.exercise;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import java.util.Date;

public class ExerciseActionController {

    private final NutritionUserRepository repository;

    public ExerciseActionController(NutritionUserRepository repository) {
        this.repository = repository;
    }

    private int getIconIdForRemoveExercise(boolean isMale) {
        return isMale ? R.drawable.icn_exercise_checked_male : R.drawable.icn_exercise_checked_female;
    }

    private int getIconIdForEditExercise(boolean isMale) {
        return isMale ? R.drawable.icn_exercise_added_male : R.drawable.icn_exercise_added_female;
    }

    private int getIconIdForAddExercise(boolean isMale) {
        return isMale ? R.drawable.icn_add_exercise_male : R.drawable.icn_add_exercise_female;
    }


    /**
     * Example: an edited entry with a male user gives code 102, which sets
     * icn_exercise_added_male.
     */
    public void onToolbarUserLoaded(Menu menu, UserBucketListItem bucketItem, CoreUser userProfile) {
        int requestCode = AddExercisePresenter.getRequestCode(bucketItem);
        updateExerciseIcon(menu, requestCode, userProfile.isMale());
    }

    public void onToolbarUpdateError(Menu menu, UserBucketListItem bucketItem, Throwable throwable) {
        int requestCode = AddExercisePresenter.getRequestCode(bucketItem);
        // false selects the female variant of each icon, since no profile data is available here.
        updateExerciseIcon(menu, requestCode, false);
    }

    private void updateExerciseIcon(Menu menu, int requestCode, boolean isUserMale) {
        MenuItem exerciseItem = menu.findItem(R.id.menu_action_exercise);
        // Made visible on every update, which undoes any earlier hideAddExercise.
        exerciseItem.setVisible(true);

        // request codes from AddExercisePresenter: 101 add, 102 edit, 103 remove
        if (requestCode == AddExercisePresenter.REQUEST_ADD_EXERCISE) {
            exerciseItem.setIcon(getIconIdForAddExercise(isUserMale));
        } else if (requestCode == 102) {
            exerciseItem.setIcon(getIconIdForEditExercise(isUserMale));
        } else if (requestCode == 103) {
            exerciseItem.setIcon(getIconIdForRemoveExercise(isUserMale));
        } else {
            // Codes outside the three known ones always show the female add icon, whatever the
            // user's gender.
            exerciseItem.setIcon(R.drawable.icn_add_exercise_female);
        }
    }

    public void handleOnExerciseClick(BaseActivity context, UserBucketListItem mTodayBucketList, Date date) {
        int requestCode = AddExercisePresenter.getRequestCode(mTodayBucketList);

        Intent intent;
        // Adding needs only the date; editing or removing also passes the entry's exercise id and
        // completion flag to the opened screen.
        if (requestCode == AddExercisePresenter.REQUEST_ADD_EXERCISE) {
            intent = AddExerciseActivity.getIntent(context, date);
        } else {
            intent = AddExerciseActivity.getIntent(
                    context,
                    date,
                    mTodayBucketList.getExerciseId(),
                    mTodayBucketList.isCompleted()
            );
        }
        // The same request code comes back with the activity result, which lets the caller tell
        // which action finished.
        context.startActivityForResult(intent, requestCode);
    }

    public void hideAddExercise(Menu menu) {
        MenuItem exerciseItem = menu.findItem(R.id.menu_action_exercise);
        exerciseItem.setVisible(false);
    }

    public void updateToolbarActions(BaseActivity context, Menu menu, UserBucketListItem todayBucketList) {
        // Without a menu there is nothing to update, so no profile request is made.
        if (menu == null) {
            return;
        }

        // The subscription is tied to the activity's destroy. Errors go to onToolbarUpdateError.
        repository.getUserProfile(false)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(context.bindUntilDestroy())
                .subscribe(
                        user -> onToolbarUserLoaded(menu, todayBucketList, user),
                        throwable -> onToolbarUpdateError(menu, todayBucketList, throwable)
                );
    }

}
