/*
 * Dagger factory for EmailLoginController. It keeps one Provider for each constructor argument,
 * and each get() call asks every provider again and builds a new controller through newInstance.
 */
package com.dranolio.nutrition.login;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The provider fields are final and set once in the constructor. The argument order matches the
 * EmailLoginController constructor.
 */
public final class EmailLoginController_Factory implements Factory<EmailLoginController> {
	private final Provider<AccountApi> accountApiProvider;

	private final Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

	private final Provider<DranolioTracking> dranolioTrackingProvider;

	private final Provider<CoreUserManager> coreUserManagerProvider;

	public EmailLoginController_Factory(Provider<AccountApi> accountApiProvider,
										Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
										Provider<DranolioTracking> dranolioTrackingProvider,
										Provider<CoreUserManager> coreUserManagerProvider) {
		this.accountApiProvider = accountApiProvider;
		this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
		this.dranolioTrackingProvider = dranolioTrackingProvider;
		this.coreUserManagerProvider = coreUserManagerProvider;
	}

	@Override
	public EmailLoginController get() {
		// No caching happens here: two get() calls give two separate controllers, each with
		// whatever the providers return at that moment.
		return newInstance(accountApiProvider.get(), loginAndRegisterRepositoryProvider.get(), dranolioTrackingProvider.get(), coreUserManagerProvider.get());
	}

	/**
	 * Static entry point that wraps the four providers in a new factory.
	 */
	public static EmailLoginController_Factory create(Provider<AccountApi> accountApiProvider,
													  Provider<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
													  Provider<DranolioTracking> dranolioTrackingProvider,
													  Provider<CoreUserManager> coreUserManagerProvider) {
		return new EmailLoginController_Factory(accountApiProvider, loginAndRegisterRepositoryProvider, dranolioTrackingProvider, coreUserManagerProvider);
	}

	/**
	 * Builds the controller directly from ready instances, bypassing the providers. get() also
	 * goes through this method.
	 */
	public static EmailLoginController newInstance(AccountApi accountApi,
												   LoginAndRegisterRepository loginAndRegisterRepository,
												   DranolioTracking dranolioTracking,
												   CoreUserManager coreUserManager) {
		return new EmailLoginController(accountApi, loginAndRegisterRepository, dranolioTracking, coreUserManager);
	}
}
