/*
 * Connects the settings screen's views to a SettingsPresenter. The constructor finds each view by
 * resource id inside the source view. It assigns two of them, a TextView and a Switch, straight
 * onto the presenter's fields. It gives thirteen others a click listener that calls a presenter
 * method, and keeps each of those views in a field of this class so that unbind can later detach
 * its listener. The constructor must run before any click can reach the presenter. unbind may be
 * called only once, and after it the presenter's two fields are null and no listener remains.
 */
package com.dranolio.nutrition.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;

public class SettingsPresenter_ViewBinding implements Unbinder {
  /**
   * Presenter that receives the views and the clicks; unbind sets it to null, and that null is
   * what makes a second unbind call fail.
   */
  private SettingsPresenter target;

  /**
   * Each clickable view is held only so unbind can remove its listener; it is set in the
   * constructor right after its lookup and nulled in unbind.
   */
  private View knowledgeCenterView;

  private View faqView;

  private View contactView;

  private View foodPreferencesView;

  private View logoutView;

  private View personalInfoView;

  private View termsAndConditionsView;

  private View imprintView;

  private View dataPrivacyView;

  private View licensesView;

  private View coachView;

  private View exportView;

  private View deleteView;

  /**
   * Each lookup fails with an exception that carries the quoted field or method description when
   * the id is not found under source, and castView likewise fails when the found view is not of
   * the expected class, so a layout lacking any of these ids cannot be bound.
   */
  public SettingsPresenter_ViewBinding(final SettingsPresenter target, View source) {
    this.target = target;

    View view;
    target.appVersion = Utils.castView(Utils.findRequiredView(source, R.id.app_version, "field 'appVersion'"), R.id.app_version, "field 'appVersion'", TextView.class);
    target.personalizedMarketingConsentSwitch = Utils.castView(Utils.findRequiredView(source, R.id.settings_personalized_marketing_consent, "field 'personalizedMarketingConsentSwitch'"), R.id.settings_personalized_marketing_consent, "field 'personalizedMarketingConsentSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.settings_knowledge_center, "method 'onBrowserItemCLicked'");
    knowledgeCenterView = view;
    // The debouncing listener ignores clicks that arrive in quick succession after a handled one,
    // so a fast double tap does not run the presenter method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Knowledge center and FAQ share this presenter method, so the clicked view is cast to
        // TextView and passed in; that view is the only thing that tells the two items apart.
        target.onBrowserItemCLicked(Utils.castParam(v, "doClick", 0, "onBrowserItemCLicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_faq, "method 'onBrowserItemCLicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBrowserItemCLicked(Utils.castParam(v, "doClick", 0, "onBrowserItemCLicked", 0, TextView.class));
      }
    });
    // Contact, food preferences, logout, personal info, coach, export and delete each have their
    // own no-argument presenter method, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.settings_contact, "method 'onContactClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_food_preferences, "method 'onFoodPreferencesClicked'");
    foodPreferencesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFoodPreferencesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_logout, "method 'onLogoutClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_personal_info, "method 'onPersonalInfoClicked'");
    personalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPersonalInfoClicked();
      }
    });
    // Terms and conditions and imprint share onWebviewItemClicked and pass their TextView the same
    // way as the browser items above.
    view = Utils.findRequiredView(source, R.id.settings_terms_and_conditions, "method 'onWebviewItemClicked'");
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebviewItemClicked(Utils.castParam(v, "doClick", 0, "onWebviewItemClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_imprint, "method 'onWebviewItemClicked'");
    imprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebviewItemClicked(Utils.castParam(v, "doClick", 0, "onWebviewItemClicked", 0, TextView.class));
      }
    });
    // Data privacy and licenses share onWebViewFromAssetsClicked, again with the clicked TextView
    // as the argument.
    view = Utils.findRequiredView(source, R.id.settings_data_privacy, "method 'onWebViewFromAssetsClicked'");
    dataPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebViewFromAssetsClicked(Utils.castParam(v, "doClick", 0, "onWebViewFromAssetsClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_licenses, "method 'onWebViewFromAssetsClicked'");
    licensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWebViewFromAssetsClicked(Utils.castParam(v, "doClick", 0, "onWebViewFromAssetsClicked", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_coach, "method 'onCoachClicked'");
    coachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCoachClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_export, "method 'onExportClicked'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_delete, "method 'onDeleteAccountClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so a repeated
    // call hits the null check and throws IllegalStateException instead of touching views that are
    // already nulled.
    SettingsPresenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the presenter's view fields keeps it from holding the views after unbind.
    target.appVersion = null;
    target.personalizedMarketingConsentSwitch = null;

    // Each listener is removed before its view reference is dropped; a listener left on the view
    // would still hold the presenter and call it on a later click.
    knowledgeCenterView.setOnClickListener(null);
    knowledgeCenterView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    foodPreferencesView.setOnClickListener(null);
    foodPreferencesView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    personalInfoView.setOnClickListener(null);
    personalInfoView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    imprintView.setOnClickListener(null);
    imprintView = null;
    dataPrivacyView.setOnClickListener(null);
    dataPrivacyView = null;
    licensesView.setOnClickListener(null);
    licensesView = null;
    coachView.setOnClickListener(null);
    coachView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
