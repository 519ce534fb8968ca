/*
 * Runs the weigh-in screen as the View side of the weigh-in MVP. Its presenter is injected through
 * WeighInModule, and onCreate passes the starting weight from the launching intent to the
 * presenter's init. User input is forwarded to the presenter: the toolbar menu, taps on the weight
 * area, numbers that arrive as NumberSelectedEvent, retry and back. The presenter then calls the
 * show and hide methods to drive dialogs and labels. A successful save closes the screen with
 * ProfileActivity.WEIGH_IN_RESULT_CODE. onDestroy disposes the presenter so its pending requests
 * are unsubscribed.
 */
package com.dranolio.nutrition.profile.weighin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.profile.ProfileActivity;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.events.NumberSelectedEvent;
import com.dranolio.nutrition.util.presenter.ToolbarPresenter;

import de.greenrobot.event.EventBus;

public class WeighInActivity extends BaseActivity implements WeighInMvp.View {

    /**
     * Intent extra keys that createIntent writes and that onCreate and getScreenName read back.
     */
    public static final String HAS_WEIGHT = "has_weight";
    public static final String WEIGHT = "current_weight";
    public static final String WEIGHT_UNIT = "current_weight_unit";

    @Inject
    WeighInMvp.Presenter presenter;

    @BindView(R.id.edit_weight)
    LinearLayout weightContainer;

    @BindView(R.id.weigh_in_value)
    TextView weightValue;

    @BindView(R.id.weigh_in_unit)
    TextView weightUnit;

    private ProgressDialog loadingDialog;

    /**
     * Toolbar menu callback that returns the presenter's answer, which is true only for the check
     * (save) item.
     */
    private boolean onMenuItemSelected(final MenuItem item) {
        return presenter.onMenuItemClicked(item.getItemId());
    }

    /**
     * Its signature fits DialogInterface.OnClickListener, so it can be passed as a method
     * reference to the no-connection dialog. The button index is ignored, so any click retries.
     */
    public void onRetryDialogClick(final DialogInterface dialog, final int which) {
        presenter.onRetryClicked();
    }

    @Override
    public void finishWithResult() {
        setResult(ProfileActivity.WEIGH_IN_RESULT_CODE);

        finish();
    }

    private void initToolbar() {
        ToolbarPresenter.createBuilder(this).setTitle(getString(R.string.fl_mob_nut_weight_title))
                .setBackNavigation(true)
                .inverseColors()
                .setMenu(R.menu.weigh_in_menu, this::onMenuItemSelected)
                .build();
    }

    @Override
    public void hideLoading() {
        // Expects showLoading to have set loadingDialog first.
        this.loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        final Intent intent = getIntent();

        // When the extras are missing, these fall back to false and 0. With false, the presenter
        // loads the weight from the model instead of using these values.
        final boolean hasWeight = intent.getBooleanExtra(HAS_WEIGHT, false);
        final int weight = intent.getIntExtra(WEIGHT, 0);
        final String weightUnit = intent.getStringExtra(WEIGHT_UNIT);

        // The presenter either shows the passed weight at once (hasWeight true) or starts loading
        // it.
        presenter.init(hasWeight, weight, weightUnit);

        initToolbar();
    }

    @Override
    protected void onDestroy() {
        presenter.dispose();

        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        // Reads the same extra as onCreate, so a screen opened with an existing weight is reported
        // under a different screen name.
        boolean hasWeight = getIntent().getBooleanExtra(HAS_WEIGHT, false);
        return hasWeight ? getString(R.string.screen_profile_weighin_done) :
                getString(R.string.screen_profile_weighin);
    }

    /**
     * Key 1 matches the key that showWeightPicker passes to the picker, so numbers chosen in any
     * other picker are ignored.
     */
    public void onEvent(final NumberSelectedEvent nutritionSelectedEvent) {
        if (nutritionSelectedEvent.key == 1) {
            presenter.onWeightChanged(nutritionSelectedEvent.selectedNumber, nutritionSelectedEvent.unit);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    /**
     * A tap on the weight container or on its label opens the picker.
     */
    @OnClick({R.id.edit_weight, R.id.label_enter_weight})
    @SuppressWarnings("unused")
    void onWeightPicker() {
        presenter.onWeightClicked();
    }

    @Override
    public void showApiError() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.fl_and_nut_error_generic_title);
        builder.setMessage(R.string.fl_and_nut_dialog_error_general_error);
        builder.setPositiveButton(R.string.fl_and_nut_ok, null);
        builder.show();
    }

    @Override
    public void showLoading() {
        this.loadingDialog = DialogUtils.showDefaultLoadingDialog(this);
    }

    @Override
    public void showNoConnectionError() {
        DialogUtils.showNoConnectionDialog(this, this::onRetryDialogClick);
    }

    @Override
    public void showWeight(final int weight, final String unit) {
        weightValue.setText(String.valueOf(weight));
        weightUnit.setText(unit);
    }

    @Override
    public void showWeightPicker(final Integer value, final boolean isMetric) {
        // The trailing 1 is the key that comes back in NumberSelectedEvent and that onEvent
        // checks.
        DialogUtils.getUnitValuePickerDialog(this, getString(R.string.fl_mob_nut_settings_aboutyou_weight),
                value, isMetric, 1);
    }

    @Override
    public void styleView() {
        // Recolors the value, unit and container once a weight has been passed in or picked.
        weightValue.setTextColor(ContextCompat.getColor(this, R.color.grey_700));
        weightUnit.setTextColor(ContextCompat.getColor(this, R.color.grey_700));

        weightContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.dotted_border_grey));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.weigh_in_activity;
    }

    @Override
    protected void injectMembers() {
        // Creates the per-activity WeighInComponent with this activity as the View, which fills
        // the injected presenter field.
        Injector.getAppComponent().plus(new WeighInModule(this)).inject(this);
    }

    @Override
    public void onBackPressed() {
        // The presenter records a cancel event before the default handling closes the screen.
        presenter.onBackPressed();

        super.onBackPressed();
    }

    public static Intent createIntent(final Context context, final boolean hasWeight, final Integer weight,
                                      final String weightUnit) {
        // Builds the intent that onCreate reads. weight is boxed, and a null weight leads onCreate
        // to read 0.
        return new Intent(context, WeighInActivity.class)
                .putExtra(HAS_WEIGHT, hasWeight)
                .putExtra(WEIGHT, weight)
                .putExtra(WEIGHT_UNIT, weightUnit);
    }
}
