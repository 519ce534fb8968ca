package com.dranolio.nutrition.dashboard.exercise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.core.Restorable;

import java.util.Date;

/**
 * {@link BaseActivity} to add, edit or remove an exercise. The screen logic lives in {@link AddExercisePresenter}.
 */
public class AddExerciseActivity extends BaseActivity implements Restorable {

    /**
     * Set by AddExerciseActivity_MembersInjector during injectMembers(). Every lifecycle callback
     * below forwards to it.
     */
    AddExercisePresenter presenter;

    @Override protected void injectMembers() {
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.add_exercise_activity;
    }

    @Override
    protected String getScreenName() {
        return "INVALID";
    }

    /**
     * Intent used to start this activity providing as arguments the date timestamp of the exercise to create or edit
     * if editing also request code and exercise id
     *
     * @param context         the context that will start this activity
     * @param startExerciseAt the date to be saved to the exercise
     * @return intent for launching this activity
     */
    public static Intent getIntent(Context context, Date startExerciseAt) {
        // Without an exercise id the intent always carries REQUEST_ADD_EXERCISE, whatever the
        // completion flag.
        return getIntent(context, startExerciseAt, null, false);
    }

    /**
     * Intent used to start this activity providing as arguments the date timestamp of the exercise to create or edit
     * if editing also request code and exercise id
     *
     * @param context         the context that will start this activity
     * @param startExerciseAt the date to be saved to the exercise
     * @param exerciseId      the exercise id used edit
     * @param completed       the completion status
     * @return intent for launching this activity
     */
    public static Intent getIntent(Context context, Date startExerciseAt, String exerciseId, boolean completed) {
        Intent launchIntent = new Intent(context, AddExerciseActivity.class);

        // A null or empty id means add. With an id, a completed exercise maps to remove and an
        // open one maps to edit. This is the same mapping as AddExercisePresenter.getRequestCode.
        int requestCode = AddExercisePresenter.REQUEST_ADD_EXERCISE;
        if (!TextUtils.isEmpty(exerciseId)) {
            launchIntent.putExtra(AddExercisePresenter.EXTRA_EXERCISE_ID, exerciseId);
            requestCode = completed ? AddExercisePresenter.REQUEST_REMOVE_EXERCISE : AddExercisePresenter.REQUEST_EDIT_EXERCISE;
        }
        launchIntent.putExtra(AddExercisePresenter.EXTRA_REQUEST, requestCode);
        // Stored as epoch milliseconds. A null date throws NullPointerException here.
        launchIntent.putExtra(AddExercisePresenter.EXTRA_DATE_TIMESTAMP, startExerciseAt.getTime());
        return launchIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init hands this activity to the presenter. onCreate then reads the intent extras and
        // bound views through it, so init must come first.
        presenter.init(this);
        presenter.onCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The presenter restores its exercise input from its own bundle key.
        presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Guarded so back navigation still reaches super.onBackPressed() if the presenter was
        // never injected.
        if (presenter != null) {
            presenter.onBackPressed();
        }
        super.onBackPressed();
    }
}
