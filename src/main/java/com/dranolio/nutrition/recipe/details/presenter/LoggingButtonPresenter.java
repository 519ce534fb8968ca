/*
 * Renders the row that logs the shown meal as eaten and undoes that, switching between the logging
 * button and a "done" panel. Its starting state comes from the launching intent: origin, bucket,
 * meal type and whether the meal is already completed. A click shows a loading dialog and posts
 * either a coach or a free logging request. Success stores the returned logging id, sets the
 * activity result, posts an AlternativeLoggingChangedEvent, tracks the logging, refreshes the
 * shopping list for coach recipes and shows the done panel; undo deletes by that id and reverses
 * these steps. Views are bound onto the presenter itself, so it holds one row's views and the
 * click handlers depend on an earlier bind.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.functions.Action1;
import rx.functions.Actions;

import com.dranolio.core.tracking.Event;
import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.bucketfamilies.Origin;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.recipe.details.RecipeDetailsAdapter;
import com.dranolio.nutrition.recipe.details.RecipeDetailsTracker;
import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.details.webservice.LoggingDataManager;
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealCoachSectionInput;
import com.dranolio.nutrition.recipe.details.webservice.model.CookedMealOutput;
import com.dranolio.nutrition.recipe.details.webservice.model.OldCookedMealGeneralSectionInput;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;
import com.dranolio.nutrition.recipe.webservice.model.RecipeType;
import com.dranolio.nutrition.shoppinglist.webservice.ShoppingListDataManager;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.tracking.events.LoggingEvents;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1OnErrorHelper;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import javax.inject.Inject;

public class LoggingButtonPresenter extends ItemPresenter implements Origin, ShoppingListDataManager
        .ShoppingListRequestListener {


    /**
     * These fields are bound from the row on every onBindViewHolder rather than kept in a view
     * holder, and they stay null until the first bind.
     */
    @BindView(R.id.button_logging)
    Button buttonLogging;

    @BindView(R.id.layout_done)
    ViewGroup loggingDoneView;

    @BindView(R.id.maintext)
    TextView mainText;

    @BindView(R.id.positivetextfield)
    TextView positiveTextField;

    @BindView(R.id.text_back_to_create)
    TextView backToCoachBtn;

    /**
     * The injected fields are filled by the last statement of the constructor.
     */
    @Inject
    DranolioTracking dranolioTracking;

    @Inject
    LoggingDataManager loggingDataManager;

    @Inject
    ShoppingListDataManager shoppingListDataManager;


    private final RecipeDetails recipeDetails;
    private final BaseActivity activity;
    private final RecipeDetailsTracker tracker;
    /**
     * True when no recipe is given; such a row logs an eating-out alternative instead of a recipe.
     */
    private final boolean isAlternative;
    /**
     * Replaced on each click or undo; the result handlers dismiss it, so they assume it has been
     * created.
     */
    private ProgressDialog loadingDialog;
    /**
     * Logging state: 0 until logged, the bucket id for a meal opened as already completed, the
     * server id after a successful log, and -1 after undo. Values above 0 mean logged.
     */
    private int loggingId;
    private final int recipeId;
    private final int bucketId;
    private final String bucketFamilyName;
    private final boolean isShoppingList;
    private final boolean hasCookedAlternative;
    private final boolean isCoachRecipe;
    private final boolean isSingleFood;
    /**
     * Stays empty unless this is a coach recipe or an alternative; then it holds the intent extra,
     * which is null when that extra is missing.
     */
    private String mealType = "";
    private final RecipePersonalization recipePersonalization;


    /**
     * Returns to the coach screen by finishing with a dedicated result code the caller can check.
     */
    @OnClick(R.id.text_back_to_create)
    void backToCoach() {
        tracker.trackDetailEvent(activity.getString(R.string.event_label_back_to_coach));
        activity.setResult(CoachMainActivity.RESULT_CODE_BACK_TO_COACH);
        activity.finish();
    }

    public LoggingButtonPresenter(BaseActivity activity, RecipeDetails recipeDetails, Intent intent, RecipeDetailsTracker tracker, RecipePersonalization recipePersonalization) {
        super(activity);
        this.activity = activity;
        this.recipeDetails = recipeDetails;
        this.tracker = tracker;
        this.isAlternative = recipeDetails == null;
        this.isSingleFood = recipeDetails != null && recipeDetails.type() == RecipeType.SINGLE;
        // Without a recipe, -1 is sent as the recipe id.
        this.recipeId = recipeDetails != null ? recipeDetails.id() : -1;
        this.recipePersonalization = recipePersonalization;

        this.bucketId = intent.getIntExtra("extras.bucket.id", 0);
        this.bucketFamilyName = intent.getStringExtra("extras.bucket.name");
        this.hasCookedAlternative = intent.getBooleanExtra("extras.recipe.cooked.alternative", false);
        String origin = intent.getStringExtra("origin.of.recipe");
        // The origin extra is required: a missing one leaves origin null and equals throws.
        this.isShoppingList = origin.equals("origin_shopping_list");
        // A recipe counts as a coach recipe when it was opened from the coach, or from the
        // shopping list with the coach flag set.
        this.isCoachRecipe = origin.equals("origin_coach") || (isShoppingList && intent.getBooleanExtra("extras.shopping.coach", false));
        if (isCoachRecipe || isAlternative) {
            mealType = intent.getStringExtra("extras.recipe.meal.type.tracking");
        }
        // An already completed meal starts in the logged state. For example, bucket 7 gives
        // loggingId 7, and undo then deletes logging 7.
        if (intent.getBooleanExtra("extras.recipe.completed", false)) {
            this.loggingId = bucketId;
        }

        Injector.getAppComponent().inject(this);
    }

    private final Action1<Throwable> actionHandleError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            loadingDialog.dismiss();
            handleError(throwable);

        }
    };

    private final Action1<CookedMealOutput> actionHandleSuccess = new Action1<CookedMealOutput>() {
        @Override
        public void call(CookedMealOutput cookedmealoutput) {
            handleSuccess(cookedmealoutput);
            loadingDialog.dismiss();
        }
    };

    @Override
    public void onBindViewHolder(RecipeDetailsAdapter.ViewHolder holder, int position) {
        // Rebinds the view fields and click handlers to whichever row view is shown now.
        ButterKnife.bind(this, holder.itemView);

        setupTexts();

        // && binds tighter than ||, so this reads (loggingId > 0 && !isAlternative) ||
        // (hasCookedAlternative && isAlternative). For example, a recipe with loggingId -1 shows
        // the button, while an alternative with hasCookedAlternative shows the done panel.
        if (loggingId > 0 && !isAlternative || hasCookedAlternative && isAlternative) {
            setVisibilities(true);
        } else {
            setVisibilities(false);
        }
    }

    @Override
    public RecipeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecipeDetailsAdapter.ViewHolder vh = new RecipeDetailsAdapter.ViewHolder(ItemPresenterUtils
                .inflate(R.layout.recipe_detail_button, parent));

        return vh;
    }

    @OnClick(R.id.button_logging)
    void onLoggingClick() {
        // An open dialog is dismissed before its reference is replaced, so no dialog stays on
        // screen without a way to close it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = DialogUtils.buildLoadingDialog(activity, R.string
                .fl_mob_nut_table_loading_view_loading);
        // Not cancelable, so the user cannot act again while the request runs; only the result
        // handlers close it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        activity.trackView(activity.getString(R.string.screen_logging_overlay));
        // Coach recipes post bucket and recipe id; all others post a general logging that also
        // carries the current time.
        if (isCoachRecipe) {
            logCoachRecipe();
        } else {
            logFreeRecipe();
        }
    }

    /**
     * Listener callback from ShoppingListDataManager; it starts one more local list update.
     */
    @Override
    public void requestFinished() {
        updateShoppingList();
    }


    private void logCoachRecipe() {
        CookedMealCoachSectionInput cookedMealCoachSectionInput = new CookedMealCoachSectionInput
                (bucketId, recipeId);
        // The request is subscribed with the shared scheduler transformer and tied to the activity
        // through bindUntilDestroy.
        loggingDataManager.postCoachLogging(cookedMealCoachSectionInput)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(activity.bindUntilDestroy())
                .subscribe(actionHandleSuccess, actionHandleError);
    }


    private void logFreeRecipe() {

        Calendar calendar = Calendar.getInstance();
        // The current time is formatted in ISO form for the backend; coach logging sends no time.
        String formattedTime = DateUtil.getTimeFormattedForBackend(calendar.getTimeInMillis
                (), DateUtil.getIsoFormat());

        OldCookedMealGeneralSectionInput
                cookedMealGeneralSectionInput = new OldCookedMealGeneralSectionInput(formattedTime,
                bucketId, recipeId);
        loggingDataManager.postGeneralLogging(cookedMealGeneralSectionInput)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(activity.bindUntilDestroy())
                .subscribe(actionHandleSuccess, actionHandleError);
    }


    private void handleError(Throwable t) {
        DLog.w(this, t.getMessage(), t);
        ErrorHandler.showUnhandledError(activity, R.string.fl_and_nut_dialog_error_general_error);
    }

    private void handleSuccess(CookedMealOutput
                                       cookedMealOutput) {
        // Skipped while a shopping list request for this listener is active, so this handler does
        // not start an overlapping update.
        if (isCoachRecipe && !shoppingListDataManager.isRequestActive(this)) {
            updateShoppingList();
        }
        activity.setResult(CoachMainActivity.RESULT_CODE_LOGGED);
        EventBus.getDefault().post(new AlternativeLoggingChangedEvent(true));
        trackLogging();
        // Stored so a later undo deletes exactly the entry the server just created.
        loggingId = cookedMealOutput.getId();
        setVisibilities(true);
    }

    @OnClick(R.id.text_action)
    void undoLogging() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Undo uses the default loading dialog, not the non-cancelable one built for logging.
        loadingDialog = DialogUtils.showDefaultLoadingDialog(activity);
        loggingDataManager.deleteLogging(loggingId)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(activity.bindUntilDestroy())
                .subscribe(aVoid -> onUndoSuccess(this, aVoid), t -> onUndoError(this, t));
    }


    public static void onUndoSuccess(LoggingButtonPresenter loggingButtonPresenter, Void aVoid) {
        loggingButtonPresenter.handleUndoSuccess(aVoid);
    }


    /**
     * Unlike the error path, the UI is updated before the dialog closes.
     */
    private void handleUndoSuccess(Void aVoid) {
        handleSuccessUndo();
        loadingDialog.dismiss();
    }


    public static void onUndoError(LoggingButtonPresenter loggingButtonPresenter, Throwable t) {
        loggingButtonPresenter.handleUndoError(t);
    }

    private void handleUndoError(Throwable t) {
        loadingDialog.dismiss();
        handleError(t);
    }

    private void handleSuccessUndo() {
        if (isCoachRecipe && !shoppingListDataManager.isRequestActive(this)) {
            updateShoppingList();
        }
        activity.setResult(CoachMainActivity.RESULT_CODE_UNLOGGED);
        EventBus.getDefault().post(new AlternativeLoggingChangedEvent(false));
        tracker.trackDetailEvent(activity.getString(R.string.event_label_undo));
        // -1 is not above 0, so a later bind also shows the button again.
        loggingId = -1;
        setVisibilities(false);

    }

    /**
     * This method sets the views to resolved or unresolved for logging
     */
    private void setVisibilities(boolean isLogging) {
        if (isLogging) {
            buttonLogging.setVisibility(View.GONE);
            loggingDoneView.setVisibility(View.VISIBLE);
            positiveTextField.setText(generateRandomText());
            // The back-to-coach link appears only for coach recipes that are not alternatives and
            // were not opened from the shopping list. INVISIBLE keeps its space in the layout.
            if (isCoachRecipe && !isAlternative && !isShoppingList) {
                backToCoachBtn.setVisibility(View.VISIBLE);
            } else {
                backToCoachBtn.setVisibility(View.INVISIBLE);
            }
            // Only alternatives change the main text; other rows keep the layout's text.
            if (isAlternative) {
                mainText.setText(R.string
                        .fl_mob_nut_bucket_alternative_free_alternative_logged_subtitle);
            }
        } else {
            buttonLogging.setVisibility(View.VISIBLE);
            loggingDoneView.setVisibility(View.GONE);
        }
    }


    private void trackLogging() {
        String eventCategory = activity.getString(R.string.event_category_rora_log_event);
        // Read once and reset, so both tracking calls below report the same duration.
        long time = tracker.getTimeAndReset();
        String trackingName = tracker.getTrackingName();
        TrackingEvent.buildAndPostEvent(eventCategory, bucketFamilyName, trackingName, time);
        tracker.trackDetailEvent(activity.getString(R.string.event_label_log), time);

        // Null when the launching intent carries no such extra.
        ArrayList<Integer> selectedIngredients = activity.getIntent().getIntegerArrayListExtra("extras.selected.ingredients");

        final Event loggingEvent;
        // An alternative logs as eating out, a coach recipe also reports meal type and user
        // choice, and anything else logs as a cookbook recipe.
        if (isAlternative) {
            loggingEvent = LoggingEvents.logEatingOut(mealType);
        } else if (isCoachRecipe) {
            boolean isUserChoice = activity.getIntent().getBooleanExtra("extras.user.choice", false);
            loggingEvent = LoggingEvents.logCoachRecipe(recipeDetails, recipePersonalization, mealType, isUserChoice, isShoppingList, selectedIngredients);
        } else {
            loggingEvent = LoggingEvents.logCookbookRecipe(recipeDetails, recipePersonalization, isShoppingList, selectedIngredients);
        }
        dranolioTracking.trackEvent(loggingEvent);
    }

    private void updateShoppingList() {
        // Runs on its own without affecting the UI; failures are logged and ignored.
        shoppingListDataManager.updateLocalList()
                .compose(Rx1SchedulerUtil.applyIoSchedulers())
                .subscribe(Actions.empty(), Rx1OnErrorHelper.logAndIgnoreAction());
    }

    private void setupTexts() {
        // At most one branch can apply: single food needs a recipe, while an alternative has none.
        if (isSingleFood) {
            buttonLogging.setText(R.string.fl_mob_nut_eaten_single_food);
        }
        if (isAlternative) {
            buttonLogging.setText(R.string.fl_mob_nut_bucket_alternative_free_chose_alternative);
        }

    }

    private String generateRandomText() {

        // The array must not be empty, or nextInt(0) throws.
        String messages[] = activity.getResources().getStringArray(R.array.fl_and_nut_logging_super);
        Random random = new Random();
        int position = random.nextInt(messages.length);
        return messages[position];
    }

    /**
     * Posted on the default EventBus after each log (true) and undo (false).
     */
    public static class AlternativeLoggingChangedEvent {
        private boolean isLogged;

        public boolean isLogged() {
            return isLogged;
        }

        AlternativeLoggingChangedEvent(boolean isLogged) {

            this.isLogged = isLogged;
        }
    }

}
