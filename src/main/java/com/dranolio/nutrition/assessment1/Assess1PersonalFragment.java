/*
 * Screen asking for date of birth, height and weight. Each value is written to
 * AssessmentAnswersManager and shown in its own text field. The date uses a DatePickerDialog
 * directly, while height and weight open a number picker whose choice comes back as a
 * NumberSelectedEvent on the default EventBus, keyed 0 for height and 1 for weight. Events arrive
 * only between onStart and onStop. An AthleteChangedEvent clears all three fields and the stored
 * athlete data. After every change the next button is enabled only when all three texts are
 * non-empty.
 */
package com.dranolio.nutrition.assessment1;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.core.user.profile.model.WeightUnit;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.UnitSystem;
import com.dranolio.nutrition.core.DefaultValues;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.UnitValueHelper;
import com.dranolio.nutrition.util.events.AssessmentData;
import com.dranolio.nutrition.util.events.AssessmentScreenChange;
import com.dranolio.nutrition.util.events.NumberSelectedEvent;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

/**
 * Date of birth, height, weight are requested
 */
public class Assess1PersonalFragment extends Fragment implements DefaultValues {

  /**
   * Filled in onCreate through the app component, before any view code reads it.
   */
  AssessmentAnswersManager answersManager;
  @BindView(R.id.txt_date) TextView txtDate;
  @BindView(R.id.btn_next) TextView btnNext;
  @BindView(R.id.txt_height) TextView txtHeight;
  @BindView(R.id.txt_weight) TextView txtWeight;

  /**
   * Keeps the picked date so that reopening the dialog starts from it.
   */
  private Calendar birthday;

  // region Lifecycle

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Injector.getAppComponent().inject(this);
    birthday = Calendar.getInstance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.assessment_1_screen_4, container, false);
    ButterKnife.bind(this, root);
    // Prefill runs before the button check, so the check sees restored height and weight.
    preFillFields();
    checkIfEverythingIsFilledOut();
    return root;
  }

  @Override public void onStart() {
    super.onStart();
    EventBus eventBus = EventBus.getDefault();
    // onEvent methods receive events only while the fragment is registered, from here until
    // onStop.
    eventBus.register(this);
  }

  @Override public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  // endregion

  // region Listener

  @OnClick(R.id.btn_next) public void onClickNext() {
    EventBus.getDefault().post(new AssessmentScreenChange.NextScreenEvent());
  }

  // endregion

  // region List items

  @OnClick(R.id.txt_date) protected void onClickDate() {
    showDateDialog();
  }

  @OnClick(R.id.txt_weight) protected void onClickWeight() {
    showWeightDialog();
  }

  @OnClick(R.id.txt_height) protected void onClickHeight() {
    showHeightDialog();
  }

  /**
   * Clears the texts before the stored data, so the check that follows disables the next button.
   */
  public void onEvent(AssessmentData.AthleteChangedEvent event) {
    txtHeight.setText("");
    txtDate.setText("");
    txtWeight.setText("");
    answersManager.resetAthleteData();
    checkIfEverythingIsFilledOut();
  }

  // endregion

  public void onEvent(NumberSelectedEvent event) {
    switch (event.key) {
      case 0:
        // Key 0 is the height picker opened by showHeightDialog; the number is stored together
        // with the unit reported by the event.
        answersManager.setHeightAndUnit(event.selectedNumber, event.unit);

        // The text is the picked number with its unit; for inches, DialogUtils replaces it with
        // its own height string.
        String height = String.format(getString(R.string.fl_and_nut_assessment_1_height_and_unit),
            event.selectedNumber, event.unit);
        if (event.unit.equalsIgnoreCase(HeightUnit.IN.toString())) {
          height = DialogUtils.heightStringForInches(event.selectedNumber, getContext());
        }
        txtHeight.setText(height);
        checkIfEverythingIsFilledOut();
        break;
      case 1:
        // Key 1 is the weight picker opened by showWeightDialog.
        answersManager.setWeightAndUnit(event.selectedNumber, event.unit);

        txtWeight.setText(String.format(getString(R.string.fl_and_nut_assessment_1_weight_and_unit),
            event.selectedNumber, event.unit));
        checkIfEverythingIsFilledOut();
        break;
    }
  }

  /**
   * Judges completeness from the shown texts, not from the stored answers.
   */
  private void checkIfEverythingIsFilledOut() {
    if (TextUtils.isEmpty(txtDate.getText()) ||
        TextUtils.isEmpty(txtHeight.getText()) ||
        TextUtils.isEmpty(txtWeight.getText())) {

      btnNext.setEnabled(false);
      btnNext.setActivated(false);
    } else {
      // all good, enable button
      btnNext.setEnabled(true);
      btnNext.setActivated(true);
    }
  }

  // region Helper methods

  private boolean isCurrentHeigthMetric() {
    // a centimeter height unit counts as metric, otherwise the measurement system decides
    if (answersManager.getHeightUnit() != null
        && answersManager.getHeightUnit().equalsIgnoreCase(HeightUnit.CM.toString())) {
      return true;
    }
    // Any other stored unit falls through to the measurement system, so a unit of "in" with a
    // metric system still counts as metric.
    return answersManager.getMeasurementSystem().equalsIgnoreCase(UnitSystem.METRIC.getShortValue());
  }

  private boolean isCurrentWeightMetric() {
    // a kilogram weight unit counts as metric, otherwise the measurement system decides
    if (answersManager.getWeightUnit() != null
        && answersManager.getWeightUnit().equalsIgnoreCase(WeightUnit.KG.toString())) {
      return true;
    }
    // Same rule as for height: a non-kilogram unit defers to the measurement system.
    return answersManager.getMeasurementSystem().equalsIgnoreCase(UnitSystem.METRIC.getShortValue());
  }

  // endregion

  // region Date

  private void showDateDialog() {
    // calendar for today
    Calendar today = Calendar.getInstance();

    // calendar for birthday
    if (TextUtils.isEmpty(txtDate.getText())) {
      // Only an empty date field resets the birthday, so a chosen date survives reopening; the
      // default keeps today's month and day.
      birthday = Calendar.getInstance();
      birthday.set(Calendar.YEAR, today.get(Calendar.YEAR) - 20); // set to 20yrs old by default
    }

    DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
      birthday.set(year, monthOfYear, dayOfMonth);
      // Stored as whole seconds since the epoch, e.g. 5000 ms becomes 5.
      answersManager.setDateOfBirth((int) (birthday.getTimeInMillis() / 1000L));
      txtDate.setText(DateUtil.getLocalizedShortDate(birthday));
      checkIfEverythingIsFilledOut();
    };


    DatePickerDialog dialog = DialogUtils.getDatePickerDialog(getContext(), onDateSetListener, birthday, getString(R.string.fl_mob_nut_settings_aboutyou_dateofbirth));
    // The maximum is read from today before today is moved back to the fixed earliest year for the
    // minimum, so these calls must stay in this order.
    dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
    today.set(1930, 0, 1);
    dialog.getDatePicker().setMinDate(today.getTimeInMillis());
    dialog.show();
  }

  // endregion

  // region Height

  private void showHeightDialog() {
    // In a non-metric setup the stored value is divided by UnitValueHelper's converter constant
    // and rounded before display. The trailing 0 passed to the picker is the key onEvent handles
    // as height.
    boolean iscm = isCurrentHeigthMetric();

    // retrieve height
    int height = answersManager.getHeight();
    // A stored 0 means unset and falls back to the centimetre default.
    if (height == 0) {
      height = HeightUnit.CM.defaultValue;
    }

    // convert according to current unit
    int heightToDisplay = (iscm) ? height :
        (int)Math.round(height/ new UnitValueHelper(true).getConverterConstant());

    // show dialog
    DialogUtils.getUnitValuePickerDialog(getContext(), getString(R.string.fl_mob_nut_settings_aboutyou_height),
        heightToDisplay, iscm, 0);
  }

  // endregion

  // region Weight

  private void showWeightDialog() {
    // Converts like the height dialog, with UnitValueHelper(false). The trailing 1 is the key
    // onEvent handles as weight.
    boolean iskg = isCurrentWeightMetric();

    // retrieve weight
    int weight = answersManager.getWeight();
    // A stored 0 means unset and falls back to the kilogram default.
    if (weight == 0) {
      weight = WeightUnit.KG.defaultValue;
    }

    // convert according to current unit
    int heightToDisplay = (iskg) ? weight :
        (int)Math.round(weight/ new UnitValueHelper(false).getConverterConstant());

    // show dialog
    DialogUtils.getUnitValuePickerDialog(getContext(), getString(R.string.fl_mob_nut_settings_aboutyou_weight),
        heightToDisplay, iskg, 1);
  }

  private void preFillFields() {
    // height
    if (answersManager.getHeightUnit() != null && answersManager.getHeight() > 0) {
      // Height is shown only when both a unit and a positive value are stored; inches use
      // DialogUtils' own string instead of the number-and-unit format.
      String height = String.format(getString(R.string.fl_and_nut_assessment_1_height_and_unit),
          answersManager.getHeight(), answersManager.getHeightUnit());
      if (answersManager.getHeightUnit().equalsIgnoreCase(HeightUnit.IN.toString())) {
        height = DialogUtils.heightStringForInches(answersManager.getHeight(), getContext());
      }

      txtHeight.setText(height);
    }

    // weight
    if (answersManager.getWeightUnit() != null && answersManager.getWeight() > 0) {
      // Weight likewise needs both a stored unit and a positive value.
      txtWeight.setText(String.format(getString(R.string.fl_and_nut_assessment_1_weight_and_unit),
          answersManager.getWeight(), answersManager.getWeightUnit()));
    }
  }

  // endregion

  // region Fragment creation

  public static Assess1PersonalFragment newInstance() {
    return new Assess1PersonalFragment();
  }

  // endregion
}
