/*
 * Runs the change-email screen. init prefills the field from the stored registration data and
 * wires the button. onClickChange stores the edited address, then registers the account with it,
 * and the result is reported through dialogs. On success, the OK button closes the screen.
 */
package com.dranolio.nutrition.register;

import android.content.DialogInterface;
import android.widget.TextView;

import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.profile.model.CoreUser;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.NutritionPresenter;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.network.CoreApiSubscriber;

import java.io.IOException;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

/**
 * Drives the change-email screen: the stored registration data gets the new address, the account is
 * registered there (which sends the confirmation), and a dialog tells the user before the screen closes.
 */
public class ChangeEmailPresenter extends NutritionPresenter {

    /**
     * Holds the stored registration data (UserData) and the newsletter choice that are read on
     * each click.
     */
    private final LoginAndRegisterRepository loginAndRegisterRepository;
    private final AccountApi accountApi;

    /**
     * Set in init and read by onClickChange, so init must run first.
     */
    private TextView inputEmail;

    public ChangeEmailPresenter(LoginAndRegisterRepository loginAndRegisterRepository,
            AccountApi accountApi) {
        this.loginAndRegisterRepository = loginAndRegisterRepository;
        this.accountApi = accountApi;
    }

    @Override public void init(BaseActivity activity) {
        super.init(activity);
        inputEmail = activity.findViewById(R.id.input_email);
        // Without stored data, the field keeps whatever the layout gives it.
        UserData userData = loginAndRegisterRepository.getUserData();
        if (userData != null) {
            inputEmail.setText(userData.email());
        }
        activity.findViewById(R.id.change_email_button).setOnClickListener(view -> onClickChange());
    }

    /**
     * Returns at once when no registration data is stored. The trimmed address is saved before the
     * request, so it stays saved if the request fails. The RxJava 2 single is converted to an
     * RxJava 1 observable so the scheduler, loading-dialog and until-destroy transformers can be
     * composed onto it.
     */
    void onClickChange() {
        UserData userData = loginAndRegisterRepository.getUserData();
        if (userData == null) {
            return;
        }
        final String email = inputEmail.getText().toString().trim();
        loginAndRegisterRepository.setUserData(userData.toBuilder().setEmail(email).build());

        // no account has the new address yet: registering it there sends its confirmation
        RxJavaInterop.toV1Single(accountApi.registerWithEmail(userData.firstName(), userData.lastName(), email,
                userData.password(), userData.coreUserGender(), loginAndRegisterRepository.isNewsletterEnabled()))
                .toObservable()
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(DialogUtils.bindLoadingDialog(activity))
                .compose(bindUntilDestroy())
                .subscribe(new CoreApiSubscriber<CoreUser>() {
                    // Retry runs this whole method again, re-reading the field and the stored data
                    // before sending again.
                    @Override public void onConnectionError(IOException exception) {
                        DialogUtils.showNoConnectionDialog(activity, (dialog, which) -> onClickChange());
                    }

                    // No listener is passed, so the screen stays open with the new address already
                    // stored.
                    @Override public void onApiError(DranolioApiException exception) {
                        DialogUtils.showUnknownErrorDialog(activity, null);
                    }

                    // The screen does not close here; only the dialog's OK button finishes it.
                    @Override public void onSuccess(CoreUser data) {
                        DialogUtils.getPrefilledAlertDialogBuilder(activity,
                                R.string.fl_mob_bw_email_confirmation_title,
                                R.string.fl_mob_bw_email_confirmation_subtitle)
                                .setPositiveButton(R.string.fl_and_nut_ok, ChangeEmailPresenter.this::onDialogClick)
                                .show();
                    }
                });
    }

    /**
     * Finishing returns to the screen that started this one. When that is the confirm screen, its
     * onResume shows the new address.
     */
    void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
