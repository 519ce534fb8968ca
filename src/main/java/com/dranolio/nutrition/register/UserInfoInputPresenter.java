/*
 * Drives the registration form that collects first name, last name, email, password and gender
 * into a UserData.Builder. init must run before attachView and before any handler, since it sets
 * the activity and creates the builder; attachView inflates the form hidden and binds the views.
 * Every edit refreshes the email button: full opacity and enabled when the built data is valid,
 * 30% opacity and disabled otherwise. The same button has two roles, chosen by its activated state
 * and the focused flag: while the form is collapsed a click expands it, and once it is expanded
 * with valid data a click saves the data and starts the terms agreement screen.
 */
package com.dranolio.nutrition.register;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dranolio.nutrition.R;
import com.dranolio.nutrition.common.models.Gender;
import com.dranolio.nutrition.common.models.UserData;
import com.dranolio.nutrition.common.view.GenderPickerDialog;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Inflatable;
import com.dranolio.nutrition.core.NutritionPresenter;

public class UserInfoInputPresenter extends NutritionPresenter
	implements GenderPickerDialog.DialogListener, Inflatable {

	private final static float ALPHA_100 = 1.0f;
	private final static float ALPHA_30 = 0.3f;

	@BindView(R.id.input_first_name) EditText edtFirstName;
	@BindView(R.id.input_gender) EditText edtGender;
	@BindView(R.id.input_password) EditText edtPassword;
	@BindView(R.id.email_button) View emailButton;
	@BindView(R.id.register_container) ViewGroup container;

	private UserData.Builder userData;

	private FragmentManager fragmentManager;
	private Gender pickedGender;

	private View contentView;

	/**
	 * True only between the end of the show transition and the end of the hide transition; it
	 * gates what a click on the email button does.
	 */
	private boolean focused;
	private OnRequestLayoutChangeListener listener;
	private final LoginAndRegisterRepository loginAndRegisterRepository;

	public UserInfoInputPresenter(LoginAndRegisterRepository loginAndRegisterRepository) {
		this.loginAndRegisterRepository = loginAndRegisterRepository;
	}

	/**
	 * Builds a fresh UserData from the builder on each call, so the button always reflects the
	 * latest field values; activated mirrors enabled here, which is what activateMailRegistration
	 * checks.
	 */
	private void updateEMailButtonState() {
		if (userData.build().isValid()) {
			emailButton.animate().alpha(ALPHA_100).start();
			emailButton.setEnabled(true);
			emailButton.setActivated(true);
		} else {
			emailButton.animate().alpha(ALPHA_30).start();
			emailButton.setEnabled(false);
			emailButton.setActivated(false);
		}
	}

	@OnClick(R.id.email_button)
	protected void activateMailRegistration(View view) {
		UserData data = userData.build();
		// Proceeds only when the button is activated, the form is expanded and the data is still
		// valid; expands the form only when the button is inactive and the form is collapsed. Any
		// other combination, such as an activated button with unfocused state, does nothing.
		if (view.isActivated() && hasFocus() && data.isValid()) {
			loginAndRegisterRepository.setUserData(data);
			loginAndRegisterRepository.setIsFacebookUser(false);
			// The result comes back to the activity's onActivityResult under REGISTER_TC_REQUEST.
			activity.startActivityForResult(RegisterTCAgreementActivity.getIntent(activity), RegisterTCAgreementActivity.REGISTER_TC_REQUEST);
		} else if (!view.isActivated() && !hasFocus()) {
			animateViewsIn();
		}
	}

	/**
	 * setListener must have been called first, or this throws NullPointerException.
	 */
	public void animateViewsIn() {
		listener.showUserInfoInput();
		contentView.setVisibility(View.VISIBLE);
		// The listener removes itself at the first transition end so it runs once; focus and the
		// button state are applied only after the animation finishes.
		container.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
			@Override
			public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {}

			@Override
			public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
				container.getLayoutTransition().removeTransitionListener(this);
				contentView.setVisibility(View.VISIBLE);
				requestFocus();
				updateEMailButtonState();
			}
		});
	}

	public void animateViewsOut() {
		// The one-shot listener is registered before the visibility change below so it is already
		// in place when the transition runs; it hides the input, clears focus and resets the
		// button afterwards.
		container.getLayoutTransition().addTransitionListener(new LayoutTransition.TransitionListener() {
			@Override
			public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {}

			@Override
			public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
				container.getLayoutTransition().removeTransitionListener(this);
				listener.hideUserInfoInput();
				loseFocus();
				resetMailButtonForRegisterSelection();
			}
		});
		((ViewGroup) activity.findViewById(getParentId())).setVisibility(View.GONE);
	}

	@Override
	public void attachView() {
		ViewGroup parent = (ViewGroup) activity.findViewById(getParentId());
		// With attachToRoot set to true, inflate returns the parent, so contentView is the
		// user_info_container group rather than the inflated layout's root, and its visibility
		// controls the whole container.
		contentView = LayoutInflater.from(activity).inflate(R.layout.user_info_input, parent, true);
		contentView.setVisibility(View.GONE);
		// Binds against the activity, so view ids are looked up across the whole activity window,
		// not only inside contentView.
		ButterKnife.bind(this, activity);
		edtPassword.setTypeface(Typeface.DEFAULT);
	}

	@Override
	public int getParentId() {
		return R.id.user_info_container;
	}

	public boolean hasFocus() {
		return focused;
	}

	@Override
	public void init(BaseActivity activity) {
		this.activity = activity;
		fragmentManager = activity.getSupportFragmentManager();
		userData = UserData.builder();

		if (loginAndRegisterRepository != null && loginAndRegisterRepository.getUserData() != null) {
			pickedGender = this.loginAndRegisterRepository.getUserData()
				.gender();
			userData.setGender(loginAndRegisterRepository.getUserData()
				.gender());
		}
	}

	public void loseFocus() {
		focused = false;
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard whether it was opened implicitly or explicitly.
		imm.hideSoftInputFromWindow(edtFirstName.getWindowToken(), 0);
	}

	/**
	 * The binding class attaches this handler to the input_email view, though no view field for it
	 * exists here.
	 */
	@OnTextChanged
	void onEmailChanged(CharSequence text) {
		userData.setEmail(text.toString());
		updateEMailButtonState();
	}

	// DialogListener implementation

	@Override
	public void onFinish(Gender gender) {
		pickedGender = gender;
		edtGender.setText(activity.getString(gender.getLongValue()));
		userData.setGender(gender);
		loginAndRegisterRepository.setUserData(userData.build());
		updateEMailButtonState();
	}

	@OnTextChanged
	void onFirstNameChanged(CharSequence text) {
		userData.setFirstName(text.toString());
		updateEMailButtonState();
	}

	@OnTextChanged
	void onLastNameChanged(CharSequence text) {
		userData.setLastName(text.toString());
		updateEMailButtonState();
	}

	@OnTextChanged
	void onPasswordChanged(CharSequence text) {
		userData.setPassword(text.toString());
		updateEMailButtonState();
	}

	public void requestFocus() {
		focused = true;
	}

	/**
	 * Leaves the button enabled at full opacity but not activated, so with focus cleared the next
	 * click takes the expand branch of activateMailRegistration.
	 */
	public void resetMailButtonForRegisterSelection() {
		// Reset the mail button
		emailButton.animate().alpha(ALPHA_100).start();
		emailButton.setActivated(false);
		emailButton.setEnabled(true);
	}

	public void setListener(OnRequestLayoutChangeListener listener) {
		this.listener = listener;
	}

	// View events

	@OnClick(R.id.input_gender)
	public void showGenderSelectionDialog() {
		GenderPickerDialog.newInstance(pickedGender).showDialog(fragmentManager, this);
	}

	/**
	 * Implemented by the host, which shows or hides the surrounding layout when the form expands
	 * or collapses.
	 */
	interface OnRequestLayoutChangeListener {

		void hideUserInfoInput();

		void showUserInfoInput();
	}
}
