/*
 * Drives edits on the personal-data settings screen: each handle method opens a dialog, and the
 * chosen value is sent either through ProfileApi as an UpdateUserBuilder or email change, or
 * through AssessmentDataManager as an AthleteAssessmentPartialInput. Height and weight picks come
 * back through EventBus, which onResume joins and onPause leaves, and onEvent routes them by key.
 * The cached NutritionAthleteOutput must be set before the handlers that read it, since they fill
 * dialogs from it and skip unchanged values. For coach users, height, weight, birth date and
 * gender edits first ask when to regenerate; the other assessment patches send
 * Regenerate.EIGTH_DAYS.
 */
package com.dranolio.nutrition.settings;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dranolio.core.user.profile.UpdateUserBuilder;
import com.dranolio.core.user.profile.interfaces.ProfileApi;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.user.profile.model.HeightUnit;
import com.dranolio.core.user.profile.model.WeightUnit;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager;
import com.dranolio.nutrition.assessment1.webservice.AssessmentDataManager.Regenerate;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAthleteOutput;
import com.dranolio.nutrition.common.models.Gender;
import com.dranolio.nutrition.common.models.UnitSystem;
import com.dranolio.nutrition.common.view.CountryPickerActivity;
import com.dranolio.nutrition.common.view.GenderPickerDialog;
import com.dranolio.nutrition.common.view.UnitPickerDialog;
import com.dranolio.nutrition.core.Lifecycle;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.settings.webservice.AthleteAssessmentPartialInput;
import com.dranolio.nutrition.tracking.ActivityTimeTracker;
import com.dranolio.nutrition.tracking.TrackingEvent;
import com.dranolio.nutrition.util.DateUtil;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.events.NumberSelectedEvent;

import de.greenrobot.event.EventBus;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.functions.Action0;
import rx.functions.Action1;

public class SettingsPersonalDataController extends NutritionPresenter
    implements Lifecycle {

    private final ProfileApi profileApi;
    private final AssessmentDataManager assessmentDataManager;
    /**
     * Last known assessment state, read to prefill dialogs and to skip unchanged values; success
     * callbacks either replace it or update single fields. It stays null until
     * setNutritionAthleteOutput is called.
     */
    private NutritionAthleteOutput output;
    /**
     * When true, height, weight, birth date and gender edits go through the regenerate decision
     * dialog instead of patching at once.
     */
    private boolean isCoachUser = false;
    /**
     * Created anew by each edit before any dialog opens; trackRegenerateEvent reads its elapsed
     * time and resets it, so it must exist before the cancel button can be pressed.
     */
    private ActivityTimeTracker timeTracker;
    /**
     * The height and weight views are kept here by handleHeight and handleWeight because the
     * picked value arrives later through onEvent, where no view is passed in.
     */
    private TextView height;
    private TextView weight;

    public SettingsPersonalDataController(
        ProfileApi profileApi,
        AssessmentDataManager assessmentDataManager) {
        this.profileApi = profileApi;
        this.assessmentDataManager = assessmentDataManager;
    }

    /**
     * Hides the loading dialog, then shows the text the user typed.
     */
    private static void dismissAndSetText(ProgressDialog updateProfileDialog, final TextView updatedTextView,
                                          final String text, CoreUser userProfile) {
        updateProfileDialog.dismiss();
        updatedTextView.setText(text);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Shows a loading dialog, sends the partial input with the given regenerate mode and hands the
     * returned output to successAction. doOnTerminate hides the dialog on both success and error,
     * so the error branch only offers a retry, which calls this method again with the same
     * arguments and shows a fresh loading dialog.
     */
    private void patchAssessmentInput(AthleteAssessmentPartialInput patchData,
                                      final Action1<NutritionAthleteOutput> successAction, final Regenerate regenerate) {
        final ProgressDialog updateProfileDialog = DialogUtils.showCustomLoadingDialog(activity, R.string.fl_and_nut_update_profile);
        assessmentDataManager.patchAthlete(patchData, regenerate)
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
            .compose(bindUntilDestroy())
            .doOnTerminate(new Action0() {
                @Override
                public void call() {
                    updateProfileDialog.dismiss();
                }
            })
            .subscribe(successAction, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    ErrorHandler.showRetryDialog(activity, new Runnable() {
                        @Override
                        public void run() {
                            patchAssessmentInput(patchData, successAction, regenerate);
                        }
                    });
                }
            });
    }

    /**
     * Converts ProfileApi's email-change completable to the RxJava 1 form so the same scheduler
     * and bindUntilDestroy transformers apply. Each branch hides the loading dialog itself;
     * success shows a long confirmation toast, and failure offers a retry with the same address.
     */
    private void patchAthleteEmail(final String email) {
        final ProgressDialog progressDialog = DialogUtils.showCustomLoadingDialog(activity, R.string.fl_and_nut_update_profile);
        RxJavaInterop.toV1Completable(profileApi.changeEmail(email))
            .compose(Rx1SchedulerUtil.applyMainAndIoSchedulersCompletable())
            .compose(bindUntilDestroy().forCompletable())
            .subscribe(() -> {
                progressDialog.dismiss();
                Toast.makeText(activity, R.string.fl_and_nut_settings_confirm_mail, Toast.LENGTH_LONG)
                    .show();
            }, (Action1<Throwable>) throwable -> {
                progressDialog.dismiss();
                ErrorHandler.showRetryDialog(activity, new Runnable() {
                    @Override
                    public void run() {
                        patchAthleteEmail(email);
                    }
                });
            });


    }

    /**
     * Runs the prepared user update as an RxJava 1 Single. The retry passes the same builder back
     * in, so build is called on it again.
     */
    private void patchAthleteInput(UpdateUserBuilder builder, final TextView updatedTextView, final String text) {
        final ProgressDialog updateProfileDialog = DialogUtils.showCustomLoadingDialog(activity, R.string.fl_and_nut_update_profile);

        Single<CoreUser> updateSingle = RxJavaInterop.toV1Single(builder.build());
        updateSingle = updateSingle.<CoreUser>compose(Rx1SchedulerUtil.applyMainAndIoSchedulersSingle()).compose(bindUntilDestroy().forSingle());

        updateSingle.subscribe(user -> dismissAndSetText(updateProfileDialog, updatedTextView, text, user),
            (Action1<Throwable>) throwable -> {
                updateProfileDialog.dismiss();
                ErrorHandler.showRetryDialog(activity, () -> patchAthleteInput(builder, updatedTextView, text));

            });
    }

    /**
     * Lets a coach pick when to regenerate: the tomorrow button patches with Regenerate.NOW, the
     * eight-days button with Regenerate.EIGTH_DAYS, and cancel only closes the dialog and records
     * a cancel event labelled with eventAction. The buttons are looked up in the dialog after it
     * is shown, so its layout must contain all three ids.
     */
    private void showRegenerateCoachDecisionDialog(final AthleteAssessmentPartialInput patchData,
                                                   final Action1<NutritionAthleteOutput> successAction,
                                                   final String eventAction) {
        final androidx.appcompat.app.AlertDialog dialog = DialogUtils.getAndShowRegenerateCoachDecisionDialog(activity);

        TextView tomorrowButton = (TextView) dialog.findViewById(R.id.tomorrowButton);
        final TextView eightDaysButton = (TextView) dialog.findViewById(R.id.eightDaysButton);
        TextView cancelButton = (TextView) dialog.findViewById(R.id.cancelButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                trackRegenerateEvent(activity.getString(R.string.event_label_cancel), eventAction, activity);
            }
        });

        tomorrowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                patchAssessmentInput(patchData, successAction, Regenerate.NOW);
            }
        });

        eightDaysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
            }
        });
    }

    /**
     * Posts the event with the time elapsed since the current edit started the tracker, then
     * resets that time.
     */
    private void trackRegenerateEvent(String label, String eventType, Context context) {
        TrackingEvent.buildAndPostRegenerateEvent(eventType, label, timeTracker.getTimeAndReset(), context);
    }

    /**
     * Ignores a pick equal to the cached height. Otherwise it patches the height with the picked
     * unit. On success the view shows the server's height and unit through the format string, or
     * an inches-based string when the unit is IN, and the whole cached output is replaced.
     */
    private void updateHeight(NumberSelectedEvent event) {
        if (event.selectedNumber == output.getHeight()) {
            return;
        }
        final AthleteAssessmentPartialInput patchData = new AthleteAssessmentPartialInput();
        patchData.setHeight(event.selectedNumber, event.unit);
        timeTracker = ActivityTimeTracker.createAndStartTracker();

        Action1<NutritionAthleteOutput> successAction = new Action1<NutritionAthleteOutput>() {
            @Override
            public void call(NutritionAthleteOutput athleteOutput) {
                String newHeight = String.format(activity.getString(R.string.fl_and_nut_assessment_1_height_and_unit), athleteOutput.getHeight(),
                    athleteOutput.getHeightUnit());

                if (athleteOutput.getHeightUnit().equalsIgnoreCase(HeightUnit.IN.toString())) {
                    //convert inches to feet
                    newHeight = DialogUtils.heightStringForInches(athleteOutput.getHeight(), activity);
                }
                height.setText(newHeight);
                output = athleteOutput;
            }
        };
        if (isCoachUser) {
            showRegenerateCoachDecisionDialog(patchData, successAction, activity.getString(R.string.event_action_heigth));
        } else {
            patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
        }
    }

    /**
     * Follows the same flow as updateHeight for weight. The patch also carries the current time,
     * formatted by DateUtil as HH:mm, and success shows the returned weight and unit.
     */
    private void updateWeight(NumberSelectedEvent event) {
        if (event.selectedNumber == output.getWeight()) {
            return;
        }
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        final AthleteAssessmentPartialInput patchData = new AthleteAssessmentPartialInput();
        patchData.setWeight(event.selectedNumber, event.unit, DateUtil.getTimeFormattedForBackend(
            System.currentTimeMillis(), "HH:mm"));

        Action1<NutritionAthleteOutput> successAction = new Action1<NutritionAthleteOutput>() {
            @Override
            public void call(NutritionAthleteOutput athleteOutput) {
                String newWeight = String.format(activity.getString(R.string.fl_and_nut_assessment_1_height_and_unit),
                    athleteOutput.getWeight(), athleteOutput.getWeightUnit());
                weight.setText(newWeight);
                output = athleteOutput;
            }
        };
        if (isCoachUser) {
            showRegenerateCoachDecisionDialog(patchData, successAction, activity.getString(R.string.event_action_weigth));
        } else {
            patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
        }
    }

    /**
     * Opens a date picker at the stored birth date and patches only when a different day is
     * picked.
     */
    void handleDateOfBirth(final TextView updatedTextView) {
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        // Init Date picker dialog with current date of birth.
        final Calendar oldBirthday = Calendar.getInstance();
        // The stored birth date is in seconds and Date takes milliseconds, so 86400 becomes
        // 86400000.
        Date dob = new Date(TimeUnit.SECONDS.toMillis(output.getDateOfBirth()));
        oldBirthday.setTime(dob);

        DatePickerDialog.OnDateSetListener d = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                final AthleteAssessmentPartialInput patchData = new AthleteAssessmentPartialInput();
                Calendar newBirthday = Calendar.getInstance();
                newBirthday.set(year, monthOfYear, dayOfMonth);

                // A same-day pick is detected by comparing day of year and year, so confirming the
                // date already shown returns without a request or a regenerate dialog.
                if (oldBirthday.get(Calendar.DAY_OF_YEAR) == newBirthday.get(Calendar.DAY_OF_YEAR) &&
                    oldBirthday.get(Calendar.YEAR) == newBirthday.get(Calendar.YEAR)) {
                    return;
                }

                // Converts back to whole seconds: 1234567 ms divides to 1234, dropping the 567 ms,
                // and the result is narrowed to int.
                patchData.setDateOfBirth((int) (newBirthday.getTimeInMillis() / 1000));

                Action1<NutritionAthleteOutput> successAction = new Action1<NutritionAthleteOutput>() {
                    @Override
                    public void call(NutritionAthleteOutput athleteOutput) {
                        updatedTextView.setText(DateFormat.getDateFormat(activity).format(
                            new Date(TimeUnit.SECONDS.toMillis(athleteOutput.getDateOfBirth()))));
                        // Only the birth date of the cached output is updated here, whereas height
                        // and weight edits replace the whole output.
                        output.setDateOfBirth(athleteOutput.getDateOfBirth());
                    }
                };

                if (isCoachUser) {
                    showRegenerateCoachDecisionDialog(patchData, successAction, activity.getString(R.string.event_action_birthdate));
                } else {
                    patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
                }
            }
        };

        DialogUtils.getDatePickerDialog(activity, d, oldBirthday,
            activity.getString(R.string.fl_mob_nut_settings_aboutyou_dateofbirth)).show();
    }

    /**
     * Shows a text dialog prefilled with the current email. A value equal to it, ignoring case,
     * sends nothing; any other value goes to patchAthleteEmail.
     */
    void handleEmail(String title, final CoreUser userProfile) {
        DialogUtils.getEditTextDialog(activity, title, userProfile.getEmail(), new DialogUtils.OnEditTextPositiveClick() {
            @Override
            public void onPositiveClick(String value) {
                if (value.equalsIgnoreCase(userProfile.getEmail())) {
                    // Do nothing.
                } else {
                    patchAthleteEmail(value);
                }
            }
        }).show();
    }

    /**
     * Opens the gender picker at the cached gender. Choosing NONE, or the same short code ignoring
     * case, sends nothing. On success the view shows the gender's long text and the cached output
     * takes its short code.
     */
    void handleGender(final TextView updatedTextView) {
        timeTracker = ActivityTimeTracker.createAndStartTracker();

        GenderPickerDialog.newInstance(Gender.fromShortCode(output.getGender()))
            .showDialog(activity.getSupportFragmentManager(), new GenderPickerDialog.DialogListener() {
                @Override
                public void onFinish(final Gender gender) {

                    if (gender == Gender.NONE || gender.getShortValue().equalsIgnoreCase(output.getGender())) {
                        return;
                    }

                    final AthleteAssessmentPartialInput patchData = new AthleteAssessmentPartialInput();
                    patchData.setGender(gender.getShortValue());

                    Action1<NutritionAthleteOutput> successAction = new Action1<NutritionAthleteOutput>() {
                        @Override
                        public void call(NutritionAthleteOutput athleteOutput) {
                            updatedTextView.setText(activity.getString(gender.getLongValue()));
                            output.setGender(gender.getShortValue());
                        }
                    };

                    if (isCoachUser) {
                        showRegenerateCoachDecisionDialog(patchData, successAction, activity.getString(R.string.event_action_gender));
                    } else {
                        patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
                    }
                }
            });
    }

    /**
     * Opens the value picker at the cached height, treating any unit other than IN as metric. Type
     * 0 is the key that onEvent sends to updateHeight, so a NumberSelectedEvent carrying it is
     * handled as a height.
     */
    void handleHeight(TextView heightView) {
        height = heightView;
        int type = 0;
        boolean isMetricUnit = !output.getHeightUnit().equalsIgnoreCase(HeightUnit.IN.toString());
        DialogUtils.getUnitValuePickerDialog(activity,
            activity.getString(R.string.fl_mob_nut_settings_aboutyou_height), output.getHeight(), isMetricUnit, type);
    }

    /**
     * Prefills the first name. A changed value, compared ignoring case, is sent as a first-name
     * update and shown once the server answers.
     */
    void handleName(String title, final CoreUser userProfile, final TextView updatedTextView) {
        DialogUtils.getEditTextDialog(activity, title, userProfile.getFirstName(), new DialogUtils.OnEditTextPositiveClick() {
            @Override
            public void onPositiveClick(String value) {
                if (value.equalsIgnoreCase(userProfile.getFirstName())) {
                    // Do nothing.
                } else {
                    UpdateUserBuilder builder = profileApi.updateUser();
                    builder.firstName(value);
                    patchAthleteInput(builder, updatedTextView, value);
                }
            }
        }).show();
    }

    /**
     * Starts the country picker for a result; the picked country reaches this class only if the
     * caller passes the result intent to handleRegionFinished.
     */
    void handleRegion() {
        FragmentActivity fa = activity;
        fa.startActivityForResult(CountryPickerActivity.getIntent(
            fa), CountryPickerActivity.COUNTRY_PICKER_REQUEST_CODE);
    }

    /**
     * Reads the ISO code and display name from the result extras. The code is patched and the name
     * shown on success, for coaches too, with no regenerate dialog and no change to the cached
     * output.
     */
    void handleRegionFinished(final Intent data, final TextView updatedTextView) {
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        AthleteAssessmentPartialInput patchData = new AthleteAssessmentPartialInput();
        patchData.setCountryCode(data.getStringExtra("country.iso"));

        Action1<NutritionAthleteOutput> successAction = new Action1<NutritionAthleteOutput>() {
            @Override
            public void call(NutritionAthleteOutput response) {
                updatedTextView.setText(data.getStringExtra("country.name"));
            }
        };
        patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
    }

    /**
     * Follows the same flow as handleName, for the last name.
     */
    void handleSurname(String title, final CoreUser userProfile, final TextView updatedTextView) {
        DialogUtils.getEditTextDialog(activity, title, userProfile.getLastName(), new DialogUtils.OnEditTextPositiveClick() {
            @Override
            public void onPositiveClick(String value) {
                if (value.equalsIgnoreCase(userProfile.getLastName())) {
                    // Do nothing.
                } else {
                    UpdateUserBuilder builder = profileApi.updateUser();
                    builder.lastName(value);
                    patchAthleteInput(builder, updatedTextView, value);
                }
            }
        }).show();
    }

    /**
     * Opens the unit picker at the cached system. NONE, or the same short code ignoring case,
     * sends nothing. Otherwise it patches with Regenerate.EIGTH_DAYS for every user and updates
     * the view and the cached system on success.
     */
    void handleUnitSystem(final TextView updatedTextView) {
        timeTracker = ActivityTimeTracker.createAndStartTracker();
        final AthleteAssessmentPartialInput patchData = new AthleteAssessmentPartialInput();
        UnitPickerDialog.newInstance(UnitSystem.fromShortCode(output.getMeasurementSystem()))
            .showDialog(activity.getSupportFragmentManager(), new UnitPickerDialog.DialogListener() {
                @Override
                public void onFinish(final UnitSystem unit) {
                    if (unit == UnitSystem.NONE || unit.getShortValue().equalsIgnoreCase(output.getMeasurementSystem())) {
                        return;
                    }

                    patchData.setMeasurementSystem(unit.getShortValue());
                    Action1<NutritionAthleteOutput> successAction = new Action1<NutritionAthleteOutput>() {
                        @Override
                        public void call(NutritionAthleteOutput athleteOutput) {
                            updatedTextView.setText(activity.getString(unit.getLongValue()));
                            output.setMeasurementSystem(unit.getShortValue());
                        }
                    };
                    patchAssessmentInput(patchData, successAction, Regenerate.EIGTH_DAYS);
                }
            });
    }

    /**
     * Mirrors handleHeight: any unit other than LBS counts as metric, and type 1 is the key that
     * onEvent sends to updateWeight.
     */
    void handleWeight(TextView weightView) {
        weight = weightView;
        int type = 1;
        boolean isMetricUnit = !output.getWeightUnit().equalsIgnoreCase(WeightUnit.LBS.toString());
        DialogUtils.getUnitValuePickerDialog(activity,
            activity.getString(R.string.fl_mob_nut_settings_aboutyou_weight), output.getWeight(), isMetricUnit, type);
    }

    /**
     * Receives picker results from EventBus while registered; keys other than 0 and 1 are ignored.
     */
    public void onEvent(NumberSelectedEvent e) {
        switch (e.key) {
            case 0:
                updateHeight(e);
                break;
            case 1:
                updateWeight(e);
                break;
        }
    }

    /**
     * After this call, picks posted while the screen is paused are not received.
     */
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The check stops a repeated resume from registering this subscriber twice.
     */
    @Override
    public void onResume() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Read when an edit value is chosen, not when its handler opens the dialog.
     */
    public void setCoachUser(final boolean isCoachUser) {
        this.isCoachUser = isCoachUser;
    }

    /**
     * Replaces the cached output. Call it before handleDateOfBirth, handleGender, handleHeight,
     * handleUnitSystem or handleWeight, each of which dereferences it.
     */
    public void setNutritionAthleteOutput(final NutritionAthleteOutput nutritionAthleteOutput) {
        output = nutritionAthleteOutput;
    }
}
