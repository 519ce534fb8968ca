/*
 * Turns failures into feedback for the user, either as alert dialogs built from string resources
 * or as an inline error view chosen by exception type. The public static wrappers, such as
 * dismissAndRun, are what the click listeners call, and each one forwards to a private helper that
 * dismisses the dialog and, for retries, then runs the retry. Dialog builders come from
 * DialogUtils with the title and message already set. The show methods add their buttons and show
 * the dialog at once, whereas handleUserApiError returns the builder for the caller to finish.
 */
package com.dranolio.nutrition.core.error;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dranolio.nutrition.InlineErrorPresenter;
import com.dranolio.nutrition.R;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.errors.DataNotFoundException;
import com.dranolio.nutrition.errors.DranolioUserApiError;
import com.dranolio.nutrition.errors.NoRecipesFoundException;
import com.dranolio.nutrition.util.DLog;
import com.dranolio.nutrition.util.DialogUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

@Deprecated
public class ErrorHandler {

	public static void runInlineErrorClick(View.OnClickListener onClickListener,
			View v) {
		inlineErrorClick(onClickListener, v);
	}

	public static void dismissValidationDialog(
			DialogInterface dialogInterface, int which) {
		validationDismiss(dialogInterface, which);
	}

	public static void dismissUnhandledErrorDialog(
			DialogInterface dialogInterface, int i) {
		unhandledDismiss(dialogInterface, i);
	}

	public static void dismissRetryDialog(DialogInterface dialog, int which) {
		retryDismiss(dialog, which);
	}

	public static void dismissAndRun(Runnable runnable,
			DialogInterface dialog, int which) {
		retryDismissAndRun(runnable, dialog, which);
	}

	public static AlertDialog.Builder handleUserApiError(Context context, DranolioUserApiError.ErrorType errorType) {

	    // Every error type keeps the general title except EMAIL_NOT_CONFIRMED, which sets its own;
	    // a null errorType throws NullPointerException at the switch.
	    int title = R.string.fl_mob_nut_settings_contact_error_title;
	    final int errorMessage;

		switch (errorType) {
		case EMAIL_NOT_CONFIRMED:
            title = R.string.fl_mob_nut_register_confirmemail_alert_not_confirmed_title;
			errorMessage = R.string.fl_mob_nut_register_confirmemail_alert_not_confirmed;
			break;
		case EMAIL_TAKEN:
			errorMessage = R.string.fl_mob_nut_register_alert_email_taken;
			break;
		case EMAIL_INVALID:
		// Both cases fall through to one shared credentials message, so the user is not told which
		// field was wrong.
		case PASSWORD_INVALID:
			errorMessage = R.string.fl_mob_nut_login_alert_credentials_invalid_title;
			break;
		// Any type not listed gets the general message; this branch also keeps the final
		// errorMessage definitely assigned.
		default:
			errorMessage = R.string.fl_and_nut_dialog_error_general_error;
			break;
		}

		// No buttons are set and nothing is shown here; the caller must add the buttons and call
		// show.
		return DialogUtils.getPrefilledAlertDialogBuilder(context, title,
				errorMessage);
	}

	private static void inlineErrorClick(View.OnClickListener listener, View v) {
		// A null listener turns the inline retry click into a no-op instead of a crash.
		if (listener != null) {
			listener.onClick(v);
		}
	}

	private static void validationDismiss(DialogInterface dialogInterface,
			int which) {
		dialogInterface.dismiss();
	}

	private static void retryDismissAndRun(Runnable runnable,
			DialogInterface dialog, int which) {
		// Dismisses before running, so the dialog is already closed if the runnable throws or
		// opens another dialog.
		dialog.dismiss();
		runnable.run();
	}

	private static void retryDismiss(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private static void unhandledDismiss(DialogInterface dialogInterface,
			int i) {
		dialogInterface.dismiss();
	}

	public static InlineErrorPresenter.ErrorItem showInlineError(BaseActivity activity,
			Throwable throwable, View.OnClickListener listener) {

		InlineErrorPresenter.ErrorItem errorItem = new InlineErrorPresenter.ErrorItem();
		
	    // DataNotFoundException and network-style failures all map to type 2, with a connection
	    // message and a retry action; these ids equal those of InlineError.NO_CONNECTION.
	    if (throwable instanceof DataNotFoundException
	            || throwable instanceof UnknownHostException
	            || throwable instanceof HttpException
	            || throwable instanceof SocketException
	            || throwable instanceof SocketTimeoutException) {
	    	
	    	errorItem.setMessageId(R.string.fl_mob_nut_common_connection_error);
	    	errorItem.setActionId(R.string.fl_mob_nut_table_loading_error_view_retry);
	    	errorItem.setIconId(R.drawable.icn_no_connection);
	    	errorItem.setType(2);
	    } else if (throwable instanceof NoRecipesFoundException) {
	    	
	    	errorItem.setMessageId(R.string.fl_mob_nut_recipe_list_no_recipes_found);
	    	errorItem.setActionId(R.string.fl_mob_nut_recipe_list_see_filter_button);
	    	errorItem.setIconId(R.drawable.icn_no_recipes);
	    	
	    	// Type 1 offers a filter action instead of a retry.
	    	errorItem.setType(1);
			
		} else {
			// Only unexpected errors are logged. throwable must be non-null here, because
			// getMessage is called on it.
			DLog.e(activity, throwable.getMessage(), throwable);
			errorItem.setMessageId(R.string.fl_and_nut_error_unknown);
	    	errorItem.setActionId(R.string.fl_mob_nut_table_loading_error_view_retry);
	    	errorItem.setIconId(R.drawable.icn_no_connection);
	    	errorItem.setType(3);
		}
	    // Each call creates its own presenter and binds it to the activity.
	    InlineErrorPresenter inlineErrorPresenter = new InlineErrorPresenter();
	    inlineErrorPresenter.init(activity);
	    // The lambda puts off the null check until click time, so the presenter always receives a
	    // listener.
	    inlineErrorPresenter.showError(errorItem, v -> runInlineErrorClick(listener, v));
		
		// The returned item lets the caller read which type was chosen, e.g. 1 for
		// NoRecipesFoundException.
		return errorItem;
	}

	public static void showParameterValidationError(Activity activity) {

		final AlertDialog.Builder builder = DialogUtils.getPrefilledAlertDialogBuilder(activity, R.string.fl_mob_nut_settings_contact_error_title, R.string.fl_and_nut_dialog_error_parameter_validation_failed);

	   	// DismissClickListener(0) sends the OK tap to dismissValidationDialog.
	   	builder.setPositiveButton(R.string.fl_mob_nut_register_newsletter_conf_ok,
	   			new DismissClickListener(0));

	   	builder.create().show();
	}

	/**
	 * Shows a dialog for a call that failed and can be retried.
	 * 
	 * @param retry the runnable that executes the method that failed.
	 */
	@Deprecated
	public static void showRetryDialog(Context context, Runnable retry) {
		final AlertDialog.Builder retryDialog = DialogUtils.getPrefilledAlertDialogBuilder(
				context, R.string.fl_mob_nut_settings_contact_error_title,
				R.string.fl_and_nut_dialog_error_general_error);

		// On this click the dialog is dismissed and then retry runs.
		retryDialog.setPositiveButton(R.string.fl_mob_nut_table_loading_error_view_retry,
					 (dialog, which) -> dismissAndRun(retry, dialog, which));
		// Cancel only dismisses, so retry never runs on this path.
		retryDialog.setNegativeButton(R.string.fl_mob_nut_common_cancel,
					 ErrorHandler::dismissRetryDialog);
		retryDialog.create().show();
	}

	/**
	 * Shows a dialog with a not handled error for the user
	 */
	public static void showUnhandledError(Context context, int errorMessage) {
		final AlertDialog.Builder validationDialog = DialogUtils
				.getPrefilledAlertDialogBuilder(
						context,
						R.string.fl_mob_nut_settings_contact_error_title,
						errorMessage);

		// Kind 1 sends the OK tap to dismissUnhandledErrorDialog, which only closes the dialog.
		validationDialog.setPositiveButton(R.string.fl_mob_nut_register_newsletter_conf_ok,
				new DismissClickListener(1));

		validationDialog.create().show();
	}
}
