/*
 * Shows the opening screen of the second assessment. On view creation it loads the user profile,
 * the assessment and the claim details together. It then either sends a coach user with a
 * completed assessment, when not opened from settings, on to CoachMainActivity, or reveals the
 * start content. inSettings is read from the arguments and userRepository is injected in onCreate,
 * and init needs both by the time onViewCreated runs. A failed load hides the content and shows an
 * inline error whose action reruns init with the same root view.
 */
package com.dranolio.nutrition.assessment2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.assessment1.webservice.model.NutritionAssessmentOutput;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.error.ErrorHandler;
import com.dranolio.nutrition.dashboard.CoachMainActivity;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.user.NutritionUserRepository;
import com.dranolio.nutrition.util.DialogUtils;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import javax.inject.Inject;

import rx.Observable;

import com.trello.rxlifecycle.android.FragmentEvent;

public class Assess2StartFragment extends Assess2Fragment {

    /**
     * Bundle key under which newInstance stores the flag and readArguments reads it back.
     */
    private static final String IN_SETTINGS = "in.settings";
    /**
     * True when the screen is opened from settings; it blocks the redirect in onAssessmentLoaded
     * even for a coach user whose assessment is complete.
     */
    private boolean inSettings;
    /**
     * Set by Injector in onCreate; init reads it, so injection must finish before onViewCreated.
     */
    @Inject
    NutritionUserRepository userRepository;

    /**
     * Keeps inSettings in the argument Bundle rather than a field, so the flag is still there when
     * the system recreates the fragment from its arguments.
     */
    public static Assess2StartFragment newInstance(final boolean inSettings) {
        Assess2StartFragment f = new Assess2StartFragment();
        Bundle b = new Bundle();
        b.putBoolean(IN_SETTINGS, inSettings);
        f.setArguments(b);
        return f;
    }

    private void readArguments() {
        // getArguments() must not be null, so the fragment has to be built through newInstance or
        // given a Bundle; a Bundle without the key gives false.
        this.inSettings = getArguments().getBoolean(IN_SETTINGS, false);
    }

    /**
     * Content is looked up in the fragment view v and the background in the activity's layout, so
     * the activity must contain assess2_background_image; GONE also removes both from layout.
     */
    private void setContentVisibility(View v, boolean isVisible) {

        ViewGroup content = (ViewGroup) v.findViewById(R.id.assess2_screen0_container);
        View background = getActivity().findViewById(R.id.assess2_background_image);

        if (isVisible) {
            content.setVisibility(View.VISIBLE);
            background.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the setupCoach view by the view binding; each tap posts a newly made
     * PartialInputEvent with every field null.
     */
    @OnClick(R.id.setupCoach)
    void onClick() {
        postPartialInputEvent(new PartialInputEvent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before injection and before any view exists, so init always sees the final
        // inSettings.
        readArguments();
        Injector.getAppComponent().inject(this);
        // Gives this instance an empty inherited partialInputEvent each time the fragment is
        // created.
        partialInputEvent = new PartialInputEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.assessment_2_screen_0_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before init so the setupCoach handler is attached before the content can
        // become visible.
        ButterKnife.bind(this, view);
        init(view);
    }

    private void init(View v) {
        // onAssessmentFailed always dismisses this dialog. onAssessmentLoaded dismisses it on
        // both of its branches.
        final ProgressDialog dialog = DialogUtils.showDefaultLoadingDialog(getActivity());

        // The three loads end in one Assess2StartFragmentViewModel for the success callback. The
        // subscription is bound to DESTROY_VIEW so the callbacks stop with the view, and the
        // dialog is dismissed when the subscription ends.
        Observable.zip(
                userRepository.getUserProfile(false),
                userRepository.getAssessment(false),
                userRepository.getClaimDetails(false), Assess2StartFragmentViewModel::new)
                .compose(Rx1SchedulerUtil.applyMainAndIoSchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnUnsubscribe(dialog::dismiss)
                .subscribe(
                        (viewModel) -> onAssessmentLoaded(dialog, v, viewModel),
                        (error) -> onAssessmentFailed(dialog, v, error)
                );
    }

    /**
     * Runs only after a successful load, once the content has been made visible.
     */
    private void initViews(final View v) {
        ((TextView) v.findViewById(R.id.subtitle))
                .setText(getString(R.string.fl_mob_nut_assess2_start_message));
    }

    private void onAssessmentLoaded(ProgressDialog dialog,
                                    View v,
                                    Assess2StartFragmentViewModel viewModel) {

        NutritionAssessmentOutput assessmentOutput = viewModel.getNutritionAssessmentOutput();
        // All three conditions are needed. For example, a coach user with a complete assessment
        // who opens the screen from settings (inSettings true) takes the else branch and sees the
        // start screen.
        if (assessmentOutput.isComplete() && !inSettings && viewModel.getClaimDetails().isCoachUser()) {
            dialog.dismiss();
            Intent intent = CoachMainActivity.getIntent(getContext());
            // NEW_TASK with CLEAR_TASK ends the current task, this activity included, so Back does
            // not return to the start screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
        } else {
            dialog.dismiss();
            // Making the content visible undoes the hiding that onAssessmentFailed did on an
            // earlier attempt.
            setContentVisibility(v, true);
            initViews(v);
        }
    }

    private void onAssessmentFailed(ProgressDialog dialog,
                                    final View v,
                                    Throwable error) {
        dialog.dismiss();
        // Hides the content and background so that only the inline error shows.
        setContentVisibility(v, false);
        // The retry callback keeps the fragment root v, because init needs it to find the
        // container. It hands the callback's own view to reinit as the second argument.
        ErrorHandler.showInlineError((BaseActivity) getActivity(), ErrorTransformer.transformNutritionError(error),
                view -> reinit(v, view));
    }

    /**
     * Starts a new loading dialog and subscription on the same root view; the second parameter is
     * not read.
     */
    private void reinit(View v, View view) {
        init(v);
    }

    // Static entry points for the shared listener classes.
    public static void dispatchReinit(Assess2StartFragment fragment, View v, View view) {
        // Lets code outside the fragment reach private methods; DialogResultAction case 0 reaches
        // onAssessmentLoaded through dispatchAssessmentLoaded.
        fragment.reinit(v, view);
    }

    public static void dispatchAssessmentLoaded(Assess2StartFragment fragment, ProgressDialog dialog, View v,
                                                Assess2StartFragmentViewModel viewModel) {
        fragment.onAssessmentLoaded(dialog, v, viewModel);
    }

    public static void dispatchAssessmentFailed(Assess2StartFragment fragment, ProgressDialog dialog, View v,
                                                Throwable error) {
        fragment.onAssessmentFailed(dialog, v, error);
    }
}
