/*
 * Binds SettingsPersonalDataPresenter to a view tree for ButterKnife. The constructor looks up
 * every annotated view and assigns it to the presenter's fields, builds the two triangle lists,
 * and attaches debouncing click listeners that call onClickAthleteData or onClickUserData. Each
 * container view is kept in a field so that unbind can remove its listener later. unbind clears
 * the presenter's fields and those listeners, and it can only be called once.
 */
package com.dranolio.nutrition.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.view.TriangleShapeView;

public class SettingsPersonalDataPresenter_ViewBinding implements Unbinder {
  /**
   * Holds the presenter until unbind. A null value marks this binding as already cleared.
   */
  private SettingsPersonalDataPresenter target;

  /**
   * The nine container fields exist only so unbind can detach the listeners set in the
   * constructor.
   */
  private View weightContainerView;

  private View heightContainerView;

  private View genderContainerView;

  private View dateOfBirthContainerView;

  private View regionContainerView;

  private View unitSystemContainerView;

  private View nameContainerView;

  private View surnameContainerView;

  private View emailContainerView;

  /**
   * Any missing id makes findRequiredView throw, so the layout must contain every field, container
   * and triangle listed here. castView checks that each found view has the declared type.
   */
  public SettingsPersonalDataPresenter_ViewBinding(final SettingsPersonalDataPresenter target,
      View source) {
    this.target = target;

    View view;
    target.date = Utils.castView(Utils.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
    target.email = Utils.castView(Utils.findRequiredView(source, R.id.email, "field 'email'"), R.id.email, "field 'email'", TextView.class);
    target.gender = Utils.castView(Utils.findRequiredView(source, R.id.gender, "field 'gender'"), R.id.gender, "field 'gender'", TextView.class);
    target.height = Utils.castView(Utils.findRequiredView(source, R.id.height, "field 'height'"), R.id.height, "field 'height'", TextView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    target.surname = Utils.castView(Utils.findRequiredView(source, R.id.surname, "field 'surname'"), R.id.surname, "field 'surname'", TextView.class);
    target.unitSystem = Utils.castView(Utils.findRequiredView(source, R.id.unitSystem, "field 'unitSystem'"), R.id.unitSystem, "field 'unitSystem'", TextView.class);
    target.region = Utils.castView(Utils.findRequiredView(source, R.id.region, "field 'region'"), R.id.region, "field 'region'", TextView.class);
    target.weight = Utils.castView(Utils.findRequiredView(source, R.id.weight, "field 'weight'"), R.id.weight, "field 'weight'", TextView.class);
    // The six athlete containers all share the same handler, which switches on the clicked view's
    // id. DebouncingOnClickListener drops rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.weightContainer, "method 'onClickAthleteData'");
    weightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAthleteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.heightContainer, "method 'onClickAthleteData'");
    heightContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAthleteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genderContainer, "method 'onClickAthleteData'");
    genderContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAthleteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dateOfBirthContainer, "method 'onClickAthleteData'");
    dateOfBirthContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAthleteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regionContainer, "method 'onClickAthleteData'");
    regionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAthleteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unitSystemContainer, "method 'onClickAthleteData'");
    unitSystemContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAthleteData(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nameContainer, "method 'onClickUserData'");
    nameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked container is cast to TextView before the call, so a container that is not a
        // TextView fails here instead of in onClickUserData.
        target.onClickUserData(Utils.castParam(p0, "doClick", 0, "onClickUserData", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.surnameContainer, "method 'onClickUserData'");
    surnameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserData(Utils.castParam(p0, "doClick", 0, "onClickUserData", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.emailContainer, "method 'onClickUserData'");
    emailContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUserData(Utils.castParam(p0, "doClick", 0, "onClickUserData", 0, TextView.class));
      }
    });
    // findRequiredView never returns null, so the filtering keeps all six views, in the order
    // written here. That order matches the ids in the presenter's annotation.
    target.athleteTriangles = Utils.listFilteringNull(
    Utils.castView(Utils.findRequiredView(source, R.id.genderTriangle, "field 'athleteTriangles'"), R.id.genderTriangle, "field 'athleteTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.dateTriangle, "field 'athleteTriangles'"), R.id.dateTriangle, "field 'athleteTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.heightTriangle, "field 'athleteTriangles'"), R.id.heightTriangle, "field 'athleteTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.weightTriangle, "field 'athleteTriangles'"), R.id.weightTriangle, "field 'athleteTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.unitSystemTriangle, "field 'athleteTriangles'"), R.id.unitSystemTriangle, "field 'athleteTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.regionTriangle, "field 'athleteTriangles'"), R.id.regionTriangle, "field 'athleteTriangles'", TriangleShapeView.class));
    // Same as above, for the three user triangles in the order name, surname, email.
    target.userTriangles = Utils.listFilteringNull(
    Utils.castView(Utils.findRequiredView(source, R.id.nameTriangle, "field 'userTriangles'"), R.id.nameTriangle, "field 'userTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.surnameTriangle, "field 'userTriangles'"), R.id.surnameTriangle, "field 'userTriangles'", TriangleShapeView.class),
    Utils.castView(Utils.findRequiredView(source, R.id.emailTriangle, "field 'userTriangles'"), R.id.emailTriangle, "field 'userTriangles'", TriangleShapeView.class));
  }

  /**
   * Clears the fields before the listeners, so any late use of the presenter's views finds null.
   */
  @Override
  public void unbind() {
    SettingsPersonalDataPresenter target = this.target;
    // A second call throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.email = null;
    target.gender = null;
    target.height = null;
    target.name = null;
    target.surname = null;
    target.unitSystem = null;
    target.region = null;
    target.weight = null;
    target.athleteTriangles = null;
    target.userTriangles = null;

    // Removes each listener and drops the container reference, so the views no longer point back
    // to the presenter.
    weightContainerView.setOnClickListener(null);
    weightContainerView = null;
    heightContainerView.setOnClickListener(null);
    heightContainerView = null;
    genderContainerView.setOnClickListener(null);
    genderContainerView = null;
    dateOfBirthContainerView.setOnClickListener(null);
    dateOfBirthContainerView = null;
    regionContainerView.setOnClickListener(null);
    regionContainerView = null;
    unitSystemContainerView.setOnClickListener(null);
    unitSystemContainerView = null;
    nameContainerView.setOnClickListener(null);
    nameContainerView = null;
    surnameContainerView.setOnClickListener(null);
    surnameContainerView = null;
    emailContainerView.setOnClickListener(null);
    emailContainerView = null;
  }
}
