package com.dranolio.nutrition.login;

import com.dranolio.core.tracking.DranolioTracking;
import com.dranolio.core.user.auth.interfaces.AccountApi;
import com.dranolio.core.user.auth.interfaces.CoreUserManager;
import com.dranolio.nutrition.register.LoginAndRegisterRepository;

import b5.b_2;
import g6.a_2;

/**
 * Builds EmailLoginController from four providers. Each get() creates a new controller and reads
 * every provider afresh, so nothing is cached here.
 */
public final class EmailLoginController_Factory implements b_2<EmailLoginController> {
	private final a_2<AccountApi> accountApiProvider;

	private final a_2<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider;

	private final a_2<DranolioTracking> dranolioTrackingProvider;

	private final a_2<CoreUserManager> coreUserManagerProvider;

	public EmailLoginController_Factory(a_2<AccountApi> accountApiProvider,
										a_2<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
										a_2<DranolioTracking> dranolioTrackingProvider,
										a_2<CoreUserManager> coreUserManagerProvider) {
		this.accountApiProvider = accountApiProvider;
		this.loginAndRegisterRepositoryProvider = loginAndRegisterRepositoryProvider;
		this.dranolioTrackingProvider = dranolioTrackingProvider;
		this.coreUserManagerProvider = coreUserManagerProvider;
	}

	@Override
	public EmailLoginController get() {
		return newInstance(accountApiProvider.get(), loginAndRegisterRepositoryProvider.get(), dranolioTrackingProvider.get(), coreUserManagerProvider.get());
	}

	/**
	 * Only stores the providers; none is read until get() runs.
	 */
	public static EmailLoginController_Factory create(a_2<AccountApi> accountApiProvider,
													  a_2<LoginAndRegisterRepository> loginAndRegisterRepositoryProvider,
													  a_2<DranolioTracking> dranolioTrackingProvider,
													  a_2<CoreUserManager> coreUserManagerProvider) {
		return new EmailLoginController_Factory(accountApiProvider, loginAndRegisterRepositoryProvider, dranolioTrackingProvider, coreUserManagerProvider);
	}

	/**
	 * Builds a controller from already-resolved dependencies without going through any provider.
	 */
	public static EmailLoginController newInstance(AccountApi accountApi,
												   LoginAndRegisterRepository loginAndRegisterRepository,
												   DranolioTracking dranolioTracking,
												   CoreUserManager coreUserManager) {
		return new EmailLoginController(accountApi, loginAndRegisterRepository, dranolioTracking, coreUserManager);
	}
}
