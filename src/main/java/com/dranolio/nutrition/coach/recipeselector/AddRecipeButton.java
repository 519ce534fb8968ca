/*
 * A button that adds one recipe to a coach bucket day when tapped. createView inflates it and
 * calls init, which reads the recipe id, coach bucket and filter ids from the Bundle, injects a
 * presenter through a Dagger component and hands those values to it. The presenter then drives the
 * view through showLoading, the two error methods and finishScreen, and the Navigator given to
 * createView closes the hosting screen after a successful add. Detaching from the window cancels
 * the running request and dismisses any loading dialog.
 */
package com.dranolio.nutrition.coach.recipeselector;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.Injector;
import com.dranolio.nutrition.dashboard.webservice.model.UserBucketDetails;
import com.dranolio.nutrition.util.DialogUtils;

import java.util.ArrayList;

public class AddRecipeButton extends AppCompatButton implements AddRecipeButtonMvp.View {

    /**
     * Package-private so AddRecipeButton_MembersInjector in the same package can assign it during
     * inject.
     */
    AddRecipeButtonMvp.Presenter presenter;
    private Navigator navigator;
    private ProgressDialog loadingDialog;

    public AddRecipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddRecipeButton(final Context context, final AttributeSet attrs,
            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static View createView(ViewGroup parent, Bundle data, Navigator navigator) {
        // The cast needs the root of view_add_recipe_button to be an AddRecipeButton; attachToRoot
        // is false, so the caller adds the returned view to parent itself.
        final AddRecipeButton button = (AddRecipeButton) LayoutInflater.from(parent.getContext()).inflate(
                R.layout.view_add_recipe_button,
                parent,
                false
        );
        button.init(data, navigator);
        return button;
    }

    private void init(Bundle data, Navigator nav) {
        this.navigator = nav;
        AddRecipeButtonComponent addRecipeButtonComponent = Injector.getAppComponent()
                .plus(new AddRecipeButtonModule(this));
        // Injection must come before presenter.init below, since presenter stays null until inject
        // sets it.
        addRecipeButtonComponent.inject(this);
        final int recipeId = data.getInt("extras.recipe.id");
        // Missing keys give 0 for the recipe id and null for the bucket and the filter list; the
        // bucket must be present because a click reads its id.
        final UserBucketDetails coachBucket = data.getParcelable("extras.coach.bucket");
        final ArrayList<Integer> bucketIds = data.getIntegerArrayList("extras.filter.ids");
        presenter.init(recipeId, coachBucket, bucketIds);
        setOnClickListener(v -> presenter.onButtonClicked());
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.dispose();
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    public void finishScreen() {
        if (loadingDialog != null) loadingDialog.dismiss();
        navigator.finishScreen();
    }

    @Override
    public void showNoConnectionError() {
        // Relies on showLoading having set loadingDialog; onButtonClicked calls showLoading before
        // it subscribes, so the dialog exists by the time an error arrives.
        loadingDialog.dismiss();
        showErrorDialog(R.string.fl_mob_nut_common_connection_error);
    }

    @Override
    public void showApiError() {
        loadingDialog.dismiss();
        showErrorDialog(R.string.fl_and_nut_error_unknown);
    }

    @Override
    public void showLoading() {
        loadingDialog = DialogUtils.showDefaultLoadingDialog(getContext());
    }

    private void showErrorDialog(int message) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.fl_mob_nut_settings_contact_error_title);
        builder.setMessage(message);
        // A null listener means OK only closes the dialog.
        builder.setPositiveButton(R.string.fl_mob_nut_register_newsletter_conf_ok, null);
        builder.show();
    }

    public interface Navigator {
        void finishScreen();
    }
}
