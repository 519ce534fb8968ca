/*
 * Start-up activity: it loads the splash background, prepares the app flow controller and hands
 * control to controller.handleAppStart, first logging the user out when the launching intent asks
 * for it. The controller and picasso fields are filled through injectMembers and must be set
 * before onCreate uses them. The logout subscription is kept in disposables and cleared in
 * onDestroy.
 */
package com.dranolio.nutrition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.core.util.rx.OnErrorHelper;
import com.dranolio.core.util.rx.RxSchedulerUtil;
import com.dranolio.nutrition.core.AppFlowController;
import com.dranolio.nutrition.core.BaseActivity;
import com.dranolio.nutrition.core.Injector;
import com.squareup.picasso.Picasso;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SplashScreen extends BaseActivity {

  private static final String FORCE_LOGOUT = "FORCE_LOGOUT";

  private final CompositeDisposable disposables = new CompositeDisposable();

  CoreUserManager coreUserManager;
  AppFlowController controller;
  Picasso picasso;

  /**
   * A true forceLogout makes onCreate log the user out before it starts the app flow.
   */
  public static Intent getIntent(Context context, boolean forceLogout) {
    return getIntent(context).putExtra(FORCE_LOGOUT, forceLogout);
  }

  /**
   * The two flags start the splash screen in a new task and clear the existing task, so back
   * navigation cannot return to earlier screens.
   */
  public static Intent getIntent(Context context) {
    return new Intent(context, SplashScreen.class)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
  }

  @Override
  protected int getLayoutResourceId() {
    return R.layout.splash_screen_activity;
  }

  @Override
  protected String getScreenName() {
    return "";
  }

  @Override
  protected void injectMembers() {
    Injector.getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initBackground();

    // The controller receives this activity before either start path calls handleAppStart.
    controller.init(this);

    // doOnComplete runs only when the logout completes, so after a logout error the error is only
    // logged and handleAppStart is not called.
    if (getIntent().getBooleanExtra(FORCE_LOGOUT, false)) {
      // continue with the app start once the logout is done
      Disposable disposable = userManager.logout()
          .compose(RxSchedulerUtil.applyMainAndIoSchedulersCompletable())
          .doOnComplete(() -> controller.handleAppStart())
          .subscribe(() -> {
          }, OnErrorHelper.logAndIgnoreConsumer());
      disposables.add(disposable);
    } else {
      controller.handleAppStart();
    }
  }

  private void initBackground() {
    ImageView background = (ImageView) findViewById(R.id.splash_background);
    picasso.load(R.drawable.bg_splashscreen).into(background);
  }

  @Override
  protected void onDestroy() {
    // Clearing disposes a pending logout, so its completion cannot call handleAppStart after the
    // activity is gone.
    disposables.clear();
    super.onDestroy();
  }
}
