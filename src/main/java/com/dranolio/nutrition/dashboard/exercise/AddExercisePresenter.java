package com.dranolio.nutrition.dashboard.exercise;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.Restorable;
import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseDataManager;
import com.dranolio.nutrition.dashboard.exercise.webservice.UserExerciseInput;
import com.dranolio.nutrition.dashboard.exercise.webservice.UserExerciseOutput;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.tracking.InAppTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.Utils;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit2.Response;

import rx.Observable;

/**
 * Presenter for {@link AddExerciseActivity}: lets the user pick the training type and duration and adds, updates
 * or removes the exercise at the backend.
 * <p/>
 * Intent extras:
 * <ol>
 * <li>{@link #EXTRA_DATE_TIMESTAMP} - is the start date that shall be used when the exercise is send to the backend</li>
 * <li>{@link #EXTRA_EXERCISE_ID} - optional - used as extra for editing an existing exercise</li>
 * <li>{@link #EXTRA_REQUEST} - optional - used as extra to identify if the exercise is marked as done {@link #REQUEST_REMOVE_EXERCISE} or not
 * {@link #REQUEST_EDIT_EXERCISE}</li>
 * </ol>
 */
public class AddExercisePresenter extends NutritionPresenter implements Lifecycle, Restorable {

    /**
     * Request code for adding a new exercise
     */
    public static final int REQUEST_ADD_EXERCISE = 101;

    /**
     * Request code for editing an exercise that is not completed
     */
    public static final int REQUEST_EDIT_EXERCISE = 102;

    /**
     * Request code for a completed exercise, which can only be removed
     */
    public static final int REQUEST_REMOVE_EXERCISE = 103;

    /**
     * Intent extra containing the date time for the exercise
     */
    public static final String EXTRA_DATE_TIMESTAMP = "extra.exercise.date";

    /**
     * Intent extra containing the exercise id for the exercise
     */
    public static final String EXTRA_EXERCISE_ID = "extra.exercise";

    /**
     * Intent extra containing the request code for the exercise
     */
    public static final String EXTRA_REQUEST = "extra.exercise.request";

    /**
     * Tracking event for adding a new exercise via the save icon (tick) on the action bar
     */
    public static final int EVENT_ADD = 2;

    /**
     * Tracking event for leaving the screen without saving
     */
    public static final int EVENT_CANCEL = 1;

    /**
     * Tracking event for updating an existing exercise via the save icon (tick) on the action bar
     */
    public static final int EVENT_EDIT = 3;

    /**
     * Tracking event for removing an existing exercise
     */
    public static final int EVENT_REMOVE = 4;

    /**
     * Bundle key under which exerciseInput is saved and restored when the activity is recreated.
     */
    private static final String DATA_RESTORABLE = "DATA_RESTORABLE";

    @BindViews({R.id.icn_chk_endurance, R.id.icn_chk_strength, R.id.icn_chk_team}) List<View> checks;

    @BindView(R.id.training_time_value) TextView selectedDate;

    private final ExerciseDataManager dataManager;
    private final AddExerciseStateController stateController;
    private final InAppTracker tracker;

    /**
     * The state used to populate the views while creating or editing an exercise
     */
    private UserExerciseInput exerciseInput;

    /**
     * The request code retrieved from the intent extras when the activity is created.
     */
    private int requestCode;

    /**
     * Read from the extras only in edit and remove mode. In add mode it stays null, which turns
     * onRemoveClick into a no-op and skips the fetch in onResume.
     */
    private String exerciseId;

    /**
     * @param exerciseDataManager manages the backend endpoints exposed by the exercise dashboard
     */
    public AddExercisePresenter(final ExerciseDataManager exerciseDataManager, AddExerciseStateController controller,
                                final InAppTracker inAppTracker) {
        this.dataManager = exerciseDataManager;
        this.stateController = controller;
        this.tracker = inAppTracker;
    }

    // Entry points for the callback classes used by the Rx subscriptions and the toolbar menu

    public static void dispatchFetchExerciseError(AddExercisePresenter presenter, ProgressDialog dialog, Throwable e) {
        presenter.handleFetchExerciseError(dialog, e);
    }

    public static boolean dispatchToolbarMenuItemClick(AddExercisePresenter presenter, MenuItem item) {
        return presenter.handleToolbarMenuItemClick(item);
    }

    public static void dispatchSubscribeError(AddExercisePresenter presenter, ProgressDialog dialog, Throwable e) {
        presenter.handleSubscribeError(dialog, e);
    }

    public static void dispatchSubscribeSuccess(AddExercisePresenter presenter, ProgressDialog dialog, UserExerciseOutput output) {
        presenter.handleSubscribeSuccess(dialog, output);
    }

    public static void dispatchExerciseFetched(AddExercisePresenter presenter, ProgressDialog dialog, Response<UserExerciseOutput> output) {
        presenter.handleExerciseFetched(dialog, output);
    }

    /**
     * Create and show a new loading dialog
     *
     * @return the dialog that is shown during the webservice call
     */
    private ProgressDialog buildAndShowProgressDialog() {
        final ProgressDialog loadingDialog = DialogUtils.buildLoadingDialog(activity, R.string.fl_mob_nut_table_loading_view_loading);
        loadingDialog.show();
        return loadingDialog;
    }

    /**
     * Get the request code for a certain {@link UserBucketListItem} optional model
     *
     * @param model the model that contains the exercise that needs to be updated/delete/add
     * @return the request code that can be used to start this activity for result
     */
    public static int getRequestCode(UserBucketListItem model) {
        // Same mapping as AddExerciseActivity.getIntent: no item means add, an open item means
        // edit, a completed item means remove.
        if (model == null) return REQUEST_ADD_EXERCISE;
        if (!model.isCompleted()) return REQUEST_EDIT_EXERCISE;
        return REQUEST_REMOVE_EXERCISE;
    }

    /**
     * Pull all of the data for the current {@link #exerciseId} from the backend
     */
    private void fetchExistingExercise() {
        final ProgressDialog loadingDialog = buildAndShowProgressDialog();

        // The result is delivered under applyMainAndIoSchedulers and bound to the screen's destroy
        // event. That way the callbacks do not run against a destroyed activity.
        dataManager.getExercise(exerciseId)
            .compose(Rx1SchedulerUtil.<Response<UserExerciseOutput>>applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .subscribe(output -> dispatchExerciseFetched(this, loadingDialog, output),
                e -> dispatchFetchExerciseError(this, loadingDialog, e));
    }

    /**
     * Retrieve all of the extras sent with the activity intent:
     * {@link #EXTRA_DATE_TIMESTAMP} {@link #EXTRA_REQUEST} {@link #EXTRA_EXERCISE_ID}
     */
    private void getExtrasFromBundle() {
        // With no extras at all, requestCode keeps its default 0 and no date is set on
        // exerciseInput.
        final Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            requestCode = extras.getInt(EXTRA_REQUEST, REQUEST_ADD_EXERCISE);
            // In add mode any exercise id in the extras is ignored.
            if (requestCode != REQUEST_ADD_EXERCISE) {
                exerciseId = extras.getString(EXTRA_EXERCISE_ID);
            }

            // A missing timestamp reads as 0L. Only the day reaches the backend, because the time
            // of day is dropped by the "yyyy-MM-dd" format.
            long exerciseTimestamp = extras.getLong(EXTRA_DATE_TIMESTAMP);
            exerciseInput.setDate(DateUtil.getTimeFormattedForBackend(exerciseTimestamp, "yyyy-MM-dd"));
        }
    }

    /**
     * Handle a click on the toolbar menu: the check item adds or updates the exercise, any other item counts as cancel
     *
     * @param item the item that was clicked
     * @return whether the click was consumed
     */
    private boolean handleOnMenuItemClick(MenuItem item) {
        // Any item other than the check counts as cancel. Returning false leaves the click
        // unconsumed so default handling can run.
        if (item.getItemId() != R.id.check) {
            trackEvent(EVENT_CANCEL);

            return false;
        }

        // Only add mode validates the input before sending. In remove mode the check item sends
        // nothing but still consumes the click.
        if (requestCode == REQUEST_ADD_EXERCISE) {
            if (exerciseInput.isValid()) {
                trackEvent(EVENT_ADD);

                subscribeTo(dataManager.addExercise(exerciseInput));
            } else {
                Toast.makeText(activity, R.string.fl_and_nut_exercise_invalid, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_EDIT_EXERCISE /* edit mode */) {
            trackEvent(EVENT_EDIT);

            subscribeTo(dataManager.updateExercise(exerciseId, exerciseInput));
        }
        return true;
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(activity)
            .setTitle(activity.getString(R.string.fl_mob_nut_add_exercise_title))
            .setBackNavigation(true)
            .inverseColors()
            .setMenu(R.menu.add_exercise_menu, menuItem -> dispatchToolbarMenuItemClick(this, menuItem))
            .build();
    }

    private void handleExerciseFetched(ProgressDialog dialog, Response<UserExerciseOutput> output) {
        // A non-success response is turned into a thrown error instead of filling the views.
        if (output.isSuccessful()) {
            Utils.isStaleResponse(output.headers());

            final UserExerciseOutput exerciseOutput = output.body();
            // The dialog is dismissed before the views are filled from the response.
            dialog.dismiss();
            exerciseInput.setDate(exerciseOutput.getDate());
            updateViewsForTrainingType(exerciseOutput.getExerciseType());
            // The backend duration is one higher than the index into the durations array. For
            // example, a duration of 3 selects durations[2].
            updateViewsForSelectedDuration(exerciseOutput.getDuration() - 1);
        } else {
            throw ErrorTransformer.transformNutritionErrorStatusCode(output.code());
        }
    }

    private void handleFetchExerciseError(ProgressDialog dialog, Throwable throwable) {
        dialog.dismiss();
        // Any fetch error leads to the retry dialog. Retry fetches again with a fresh loading
        // dialog, and cancel finishes with RESULT_CANCELED.
        showRetryDialog();
    }

    private boolean handleToolbarMenuItemClick(MenuItem item) {
        return handleOnMenuItemClick(item);
    }

    private void handleSubscribeSuccess(ProgressDialog dialog, UserExerciseOutput s) {
        dialog.dismiss();

        // The result intent carries no extras; the caller only learns RESULT_OK.
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    private void handleSubscribeError(ProgressDialog dialog, Throwable e) {
        dialog.dismiss();

        // Errors are logged and a general error message is shown. The screen stays open with the current input.
        DLog.w(getClass().getSimpleName(), e.getMessage(), e);
        Toast.makeText(activity, R.string.fl_and_nut_dialog_error_general_error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Check the type (radio) button selected by the user.
     * <p/>
     * To automatically inform the user that we have a training type selected we will display a check icon on the selected button
     * If a button of a specific type was already selected it will be cleared and selected with the current button;
     *
     * @param buttonType      the id of the check icon to show
     * @param trainingTypeRes the string resource of the selected training type
     */
    private void selectTrainingsType(int buttonType, int trainingTypeRes) {
        // A value of 0 or less leaves the current type or check icon unchanged.
        // onSelectTrainingClick passes 0 for an unrecognised button.
        if (trainingTypeRes > 0) {
            exerciseInput.setExerciseType(activity.getString(trainingTypeRes));
        }

        if (buttonType > 0) {
            // Exactly one check icon stays visible. INVISIBLE keeps the others' layout space, so
            // the rows do not shift.
            for (View button : checks) {
                if (button.getId() == buttonType) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Show a dialog with options: "retry" and "cancel"
     */
    private void showRetryDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.fl_mob_nut_settings_contact_error_title);
        dialogBuilder.setMessage(R.string.fl_and_nut_dialog_error_general_error);
        dialogBuilder.setPositiveButton(R.string.fl_mob_nut_table_loading_error_view_retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs fetchExistingExercise again, which shows a new loading dialog.
                fetchExistingExercise();
            }
        });
        dialogBuilder.setNegativeButton(R.string.fl_mob_nut_common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });

        dialogBuilder.setCancelable(false);
        dialogBuilder.show();
    }

    private void subscribeTo(Observable<UserExerciseOutput> observable) {
        final ProgressDialog loadingDialog = buildAndShowProgressDialog();

        observable.compose(Rx1SchedulerUtil.<UserExerciseOutput>applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .subscribe(output -> dispatchSubscribeSuccess(this, loadingDialog, output),
                e -> dispatchSubscribeError(this, loadingDialog, e));
    }

    /**
     * Track the action performed by the user
     *
     * @param eventId one of {@link #EVENT_ADD}, {@link #EVENT_EDIT}, {@link #EVENT_REMOVE}; anything else is tracked as cancel
     */
    private void trackEvent(int eventId) {
        String trackingCategory = activity.getString(R.string.event_category_add_exercise);
        // Cancel returns before the label is used. Only category and action are sent, so cancel
        // also works when no type was chosen.
        String trackingLabel = exerciseInput.getExerciseType();
        String trackingAction;
        long trackingValue;

        switch (eventId) {
            case EVENT_ADD:
                trackingAction = activity.getString(R.string.event_action_add_exercise_add);
                // The value is the selected duration index, as stored by onEvent, not a number of
                // minutes.
                trackingValue = exerciseInput.getDuration();
                break;
            case EVENT_EDIT:
                trackingAction = activity.getString(R.string.event_action_add_exercise_edited);
                trackingValue = exerciseInput.getDuration();
                break;
            case EVENT_REMOVE:
                trackingAction = activity.getString(R.string.event_action_add_exercise_removed);
                trackingValue = exerciseInput.getDuration();
                break;
            case EVENT_CANCEL:
            default:
                trackingAction = activity.getString(R.string.event_action_common_cancel);
                activity.onEvent(TrackingEvent.buildEvent(trackingCategory, trackingAction));
                return;
        }

        trackingLabel = transformToTrackingLabel(trackingLabel, activity);
        activity.onEvent(
            TrackingEvent.buildEvent(trackingCategory, trackingAction, trackingLabel, trackingValue));
    }

    /**
     * Track the view of this screen.
     *
     * @param trackingName one of the following:
     *                     {@link R.string#screen_add_exercise_checked}
     *                     {@link R.string#screen_add_exercise_active}
     *                     {@link R.string#screen_add_exercise}
     */
    private void trackView(String trackingName) {
        if (tracker != null) {
            // Skipped when no tracker was injected.
            tracker.trackView(trackingName, 9, 10);
        }
    }

    /**
     * @param trainingType expected one of the {@link R.string#exercise_type_endurance},
     *                     {@link R.string#exercise_type_strength} or
     *                     {@link R.string#exercise_type_team} values
     */
    private static String transformToTrackingLabel(String trainingType, Context context) {
        // Matching ignores case. Anything that is neither endurance nor team, including unknown
        // types, gets the strength label.
        if (trainingType.equalsIgnoreCase(context.getString(R.string.exercise_type_endurance))) {
            return context.getString(R.string.event_label_endurance);
        } else if (trainingType.equalsIgnoreCase(context.getString(R.string.exercise_type_team))) {
            return context.getString(R.string.event_label_team_sport);
        } else {
            return context.getString(R.string.event_label_strength);
        }
    }

    /**
     * Update all of the views for selected training duration
     */
    private void updateViewsForSelectedDuration(Integer trainingDuration) {
        // trainingDuration must be a valid index into this array. For example, -1 or an index past
        // the end throws ArrayIndexOutOfBoundsException.
        String durations[] = activity.getResources().getStringArray(R.array.fl_and_nut_exercise_durations);

        DurationPickerDialog.DurationSelectedEvent event = new DurationPickerDialog.DurationSelectedEvent(trainingDuration, durations[trainingDuration]);
        // Goes through the same path as a pick in DurationPickerDialog, so the text and the stored
        // index update the same way.
        onEvent(event);
    }

    /**
     * Update all of the views for the given training type
     */
    private void updateViewsForTrainingType(String trainingType) {
        if (TextUtils.isEmpty(trainingType)) return;

        int buttonId;
        int trainingTypeRes;
        // Exact, case-sensitive match. Any other non-empty value is shown as team.
        if (activity.getString(R.string.exercise_type_endurance).equals(trainingType)) {
            buttonId = R.id.icn_chk_endurance;
            trainingTypeRes = R.string.exercise_type_endurance;
        } else if (activity.getString(R.string.exercise_type_strength).equals(trainingType)) {
            buttonId = R.id.icn_chk_strength;
            trainingTypeRes = R.string.exercise_type_strength;
        } else {
            buttonId = R.id.icn_chk_team;
            trainingTypeRes = R.string.exercise_type_team;
        }

        selectTrainingsType(buttonId, trainingTypeRes);
    }

    @Override
    public void init(final BaseActivity activity) {
        super.init(activity);
        stateController.init(activity);
    }

    @Override
    public boolean onBackPressed() {
        // AddExerciseActivity ignores this return value and always calls super.onBackPressed()
        // afterwards.
        trackEvent(EVENT_CANCEL);

        return false;
    }

    @Override
    public void onCreate() {
        // Views must be bound before checks or selectedDate are read.
        ButterKnife.bind(this, activity);

        // The input must exist before getExtrasFromBundle writes the date into it.
        // onRestoreInstanceState may replace it later.
        exerciseInput = new UserExerciseInput();

        getExtrasFromBundle();

        initToolbar();

        stateController.init(activity);
        if (requestCode == REQUEST_REMOVE_EXERCISE) {
            stateController.handleCompleteState();
            trackView(activity.getString(R.string.screen_add_exercise_checked));
        } else if (requestCode == REQUEST_EDIT_EXERCISE) {
            stateController.handleIncompleteState(true);
            trackView(activity.getString(R.string.screen_add_exercise_active));
        } else {
            stateController.handleIncompleteState(false);
            trackView(activity.getString(R.string.screen_add_exercise));
        }
    }

    public void onEvent(DurationPickerDialog.DurationSelectedEvent event) {
        // Shows the duration label but stores the index, which is what trackEvent and the backend
        // input receive.
        selectedDate.setText(event.getSelectedTrainingDuration());
        exerciseInput.setDuration(event.getSelectedIndex());
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_remove)
    public void onRemoveClick() {
        // Add mode has no id, so there is nothing to remove.
        if (TextUtils.isEmpty(exerciseId)) return;

        trackEvent(EVENT_REMOVE);

        subscribeTo(dataManager.removeExercise(exerciseId));
    }

    @Override
    public void onRestoreInstanceState(Bundle inState) {
        if (inState != null) {
            // This replaces the input built in onCreate, including the date taken from the extras.
            exerciseInput = inState.getParcelable(DATA_RESTORABLE);
        }
    }

    @Override
    public void onResume() {
        EventBus.getDefault().register(this);

        // An existing exercise is fetched only while the input is not yet valid. After a restore
        // with valid input, the views are refilled from the saved state without a network call.
        if (!TextUtils.isEmpty(exerciseId) && !exerciseInput.isValid()) {
            fetchExistingExercise();
        } else if (exerciseInput.isValid()) {
            updateViewsForTrainingType(exerciseInput.getExerciseType());
            // The stored duration is already an index, so no -1 is applied here, unlike in
            // handleExerciseFetched.
            updateViewsForSelectedDuration(exerciseInput.getDuration());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the user's choices across recreation, so the next onResume can refill the views
        // from them.
        outState.putParcelable(DATA_RESTORABLE, exerciseInput);
    }

    @OnClick(R.id.btn_select_time)
    public void onSelectTimeClick() {
        DurationPickerDialog.newInstance(exerciseInput != null ? exerciseInput.getDuration() : -1)
            .show(activity.getSupportFragmentManager());
    }

    @OnClick({R.id.btn_select_endurance, R.id.btn_select_strength, R.id.btn_select_team})
    public void onSelectTrainingClick(View button) {
        // The zeros stay in place for an unrecognised button, which leaves the selection
        // untouched.
        int checkId = 0;
        int trainingTypeRes = 0;
        if (button.getId() == R.id.btn_select_endurance) {
            checkId = R.id.icn_chk_endurance;
            trainingTypeRes = R.string.exercise_type_endurance;
        } else if (button.getId() == R.id.btn_select_strength) {
            checkId = R.id.icn_chk_strength;
            trainingTypeRes = R.string.exercise_type_strength;
        } else if (button.getId() == R.id.btn_select_team) {
            checkId = R.id.icn_chk_team;
            trainingTypeRes = R.string.exercise_type_team;
        }

        selectTrainingsType(checkId, trainingTypeRes);
    }
}
