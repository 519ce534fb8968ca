/*
 * Connects the log button row's views to the presenter's fields and click handlers. The
 * constructor looks up every view by id, casts it, stores it in the target's field and attaches
 * debounced click listeners. It keeps the clicked views so unbind can detach them. unbind clears
 * the fields and listeners once; a second call throws.
 */
package com.dranolio.nutrition.recipe.details.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

/**
 * Binds the log button row's views by id and routes clicks on the log button, the undo text and the
 * back-to-coach text to onLoggingClick, undoLogging and backToCoach.
 */
public class LoggingButtonPresenter_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoggingButtonPresenter target;

  private View buttonLoggingView;

  private View textActionView;

  private View backToCoachView;

  public LoggingButtonPresenter_ViewBinding(final LoggingButtonPresenter target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.button_logging, "field 'buttonLogging' and method 'onLoggingClick'");
    target.buttonLogging = Utils.castView(view, R.id.button_logging, "field 'buttonLogging'", Button.class);
    buttonLoggingView = view;
    // DebouncingOnClickListener ignores repeated clicks that come too quickly, so a double tap
    // logs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoggingClick();
      }
    });
    target.loggingDoneView = Utils.findRequiredViewAsType(source, R.id.layout_done, "field 'loggingDoneView'", ViewGroup.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.maintext, "field 'mainText'", TextView.class);
    target.positiveTextField = Utils.findRequiredViewAsType(source, R.id.positivetextfield, "field 'positiveTextField'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_back_to_create, "field 'backToCoachBtn' and method 'backToCoach'");
    target.backToCoachBtn = Utils.castView(view, R.id.text_back_to_create, "field 'backToCoachBtn'", TextView.class);
    backToCoachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToCoach();
      }
    });
    // The undo text has no field on the presenter, so only its listener is stored, for unbind to
    // remove.
    view = Utils.findRequiredView(source, R.id.text_action, "method 'undoLogging'");
    textActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoLogging();
      }
    });
  }

  @Override
  public void unbind() {
    LoggingButtonPresenter target = this.target;
    // Guards against unbinding twice; the target is cleared first so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLogging = null;
    target.loggingDoneView = null;
    target.mainText = null;
    target.positiveTextField = null;
    target.backToCoachBtn = null;

    // Detaching the listeners stops the views from calling back into the presenter after the
    // fields are cleared.
    buttonLoggingView.setOnClickListener(null);
    buttonLoggingView = null;
    backToCoachView.setOnClickListener(null);
    backToCoachView = null;
    textActionView.setOnClickListener(null);
    textActionView = null;
  }
}
