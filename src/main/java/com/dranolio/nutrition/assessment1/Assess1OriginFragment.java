/*
 * Assessment screen where the user's country and unit system are chosen and stored in
 * AssessmentAnswersManager. On view creation it guesses the country from the SIM. Any country
 * choice, guessed or picked in CountryPickerActivity, also fills the unit system when none is
 * shown yet, and UnitPickerDialog can change the unit afterwards. After each change the next
 * button is enabled only when both texts are non-empty, and pressing it posts a NextScreenEvent on
 * the default EventBus.
 */
package com.dranolio.nutrition.assessment1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.UnitSystem;
import com.dranolio.nutrition.common.view.CountryPickerActivity;
import com.dranolio.nutrition.common.view.UnitPickerDialog;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.util.events.AssessmentScreenChange;

import de.greenrobot.event.EventBus;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Location of the user is requested
 */
public class Assess1OriginFragment extends Fragment {

  /**
   * Used both as the request code and as the result code that onActivityResult expects.
   */
  private static final int REQUEST_COUNTRY_CHOOSER = 311;

  @Inject AssessmentAnswersManager answersManager;

  @BindView(R.id.btn_unit) TextView unitBtn;
  @BindView(R.id.btn_region) TextView regionBtn;
  @BindView(R.id.nextButton) TextView nextButton;

  // region Listener

  @OnClick(R.id.nextButton) void onClickNext() {
    EventBus.getDefault().post(new AssessmentScreenChange.NextScreenEvent());
  }

  // endregion

  // region List items

  @OnClick(R.id.btn_region) void onClickRegionBtn() {
    startActivityForResult(CountryPickerActivity.getIntent(getContext()), REQUEST_COUNTRY_CHOOSER);
  }

  @OnClick(R.id.btn_unit) void onClickUnitBtn() {
    // Opens the picker preselected with the stored measurement system and reports the choice back
    // to onUnitSelected.
    UnitPickerDialog.newInstance(UnitSystem.fromShortCode(answersManager.getMeasurementSystem()))
        .showDialog(getFragmentManager(), this::onUnitSelected);
  }

  /**
   * Reads the shown texts rather than the stored answers, so a value counts as given only once it
   * is displayed.
   */
  private void checkInputFinished() {
    if (unitBtn.getText() == null || unitBtn.getText().length() == 0
        || regionBtn.getText() == null || regionBtn.getText().length() == 0) {

      nextButton.setEnabled(false);
      nextButton.setActivated(false);
    } else {
      // all good, enable button
      nextButton.setEnabled(true);
      nextButton.setActivated(true);
    }
  }

  /**
   * The answers keep the iso code in lower case, while the button shows the display name. Units
   * are prefilled before the check, so a single country pick can enable the next button.
   */
  private void fillCountry(String isoCode, String region) {
    regionBtn.setText(region);
    answersManager.setCountryCode(isoCode.toLowerCase());

    prefillUnitSystem(isoCode);
    checkInputFinished();
  }

  private void onUnitSelected(UnitSystem unitSystem) {
    answersManager.setMeasurementSystem(unitSystem.getShortValue());
    unitBtn.setText(getString(unitSystem.getLongValue()));
    checkInputFinished();
  }

  // endregion

  public static Assess1OriginFragment newInstance() {
    return new Assess1OriginFragment();
  }

  private void prefillRegion() {
    // Reads the SIM's country; a missing or empty value leaves the region unfilled.
    TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    String sim = tm.getSimCountryIso();
    if (sim == null || "".equalsIgnoreCase(sim)) {
      return;
    }

    // Locale normalizes the country to upper case. For example, a SIM value "us" gives
    // getCountry() "US" and a display name in the device language; fillCountry then stores "us"
    // and, matching case-insensitively, picks imperial units.
    Locale loc = new Locale("", sim);
    fillCountry(loc.getCountry(), loc.getDisplayCountry());
  }

  private void prefillUnitSystem(String countryIso) {
    // only auto-prefill when no unit is set
    if (unitBtn.getText() != null && unitBtn.getText().length() > 0) {
      return;
    }

    // countries using imperial units
    if (countryIso.equalsIgnoreCase("mm") || countryIso.equalsIgnoreCase("us") ||
        countryIso.equalsIgnoreCase("lr")) {
      answersManager.setMeasurementSystem(UnitSystem.IMPERIAL.getShortValue());
      unitBtn.setText(getContext().getString(UnitSystem.IMPERIAL.getLongValue()));
    } else {
      answersManager.setMeasurementSystem(UnitSystem.METRIC.getShortValue());
      unitBtn.setText(getContext().getString(UnitSystem.METRIC.getLongValue()));
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both codes must equal 311, so the picker has to finish with that value as its result code.
    // Any other result is ignored.
    if (requestCode == REQUEST_COUNTRY_CHOOSER && resultCode == REQUEST_COUNTRY_CHOOSER) {
      fillCountry(data.getStringExtra("country.iso"), data.getStringExtra("country.name"));
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Sets answersManager, which prefillRegion in onCreateView already writes to.
    Injector.getAppComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.assessment_1_screen_5, container, false);
    ButterKnife.bind(this, root);
    prefillRegion();
    return root;
  }

}
