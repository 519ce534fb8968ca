/*
 * Binds the app's REST types for injection. Most methods turn the @Authorized Retrofit into an
 * implementation of an API interface with retrofit.create. Two methods wrap a response-body
 * converter for an error type in an exception func. The cookbook manager takes both the authorized
 * Retrofit and the NutritionApiExceptionFunc, so that func must be resolvable before a
 * CookbookManager can be built. No method carries a scope annotation.
 */
package com.dranolio.nutrition.core.module.webservice;

import com.dranolio.api.Authorized;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc;
import com.dranolio.nutrition.assessment1.webservice.AssessmentRestController;
import com.dranolio.nutrition.cookbook.network.CookbookManager;
import com.dranolio.nutrition.cookbook.network.DefaultCookbookManager;
import com.dranolio.nutrition.core.error.network.NutritionApiError;
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc;
import com.dranolio.nutrition.dashboard.exercise.webservice.ExerciseRestController;
import com.dranolio.nutrition.dashboard.webservice.DashboardApi;
import com.dranolio.nutrition.messages.webservice.MessagesApi;
import com.dranolio.nutrition.profile.webservice.ProfileRestController;
import com.dranolio.nutrition.recipe.details.webservice.LoggingRestController;
import com.dranolio.nutrition.recipe.webservice.RecipeApi;

import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Annotation;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The factory classes in this package call these methods directly, so the protected ones would
 * become unreachable to them if this class moved to another package.
 */
@Module
public class NutritionWebserviceModule {

	@Provides
	protected AssessmentRestController provideAssessment1RestController(@Authorized Retrofit retrofit) {
		// retrofit.create returns a proxy for the interface. Its calls use the base URL, client
		// and converters configured on the authorized instance.
		return retrofit.create(AssessmentRestController.class);
	}

	@Provides
	protected CookbookManager provideCookbookManager(@Authorized Retrofit retrofit, NutritionApiExceptionFunc exceptionFunc) {
		// The manager receives the same authorized Retrofit and the Nutrition error func, so the
		// errors it maps come from that instance's converters.
		return new DefaultCookbookManager(retrofit, exceptionFunc);
	}

	@Provides
	protected DashboardApi provideDashboardApi(@Authorized Retrofit retrofit) {
		return retrofit.create(DashboardApi.class);
	}

	@Provides
	protected ExerciseRestController provideExerciseRestController(@Authorized Retrofit retrofit) {
		return retrofit.create(ExerciseRestController.class);
	}

	@Provides
	public DranolioApiExceptionFunc provideDranolioApiExceptionFunc(Retrofit retrofit) {
		// A null skipPast makes Retrofit search its converter factories from the first one, and
		// the empty annotation array lets no annotation steer the choice. The lookup throws
		// IllegalArgumentException if no factory can convert ErrorResponse.
		Converter errorConverter = retrofit.nextResponseBodyConverter(null, ErrorResponse.class, new Annotation[0]);
		return new DranolioApiExceptionFunc(errorConverter);
	}

	@Provides
	protected LoggingRestController provideLoggingRestController(@Authorized Retrofit retrofit) {
		return retrofit.create(LoggingRestController.class);
	}

	@Provides
	protected MessagesApi provideMessagesRestController(@Authorized Retrofit retrofit) {
		return retrofit.create(MessagesApi.class);
	}

	@Provides
	protected NutritionApiExceptionFunc provideNutritionApiExceptionFunc(@Authorized Retrofit retrofit) {
		// Same lookup as above, but on the authorized Retrofit and for NutritionApiError bodies.
		// The raw Converter type is why unchecked warnings are suppressed on this local.
		@SuppressWarnings("unchecked")
		Converter errorConverter = retrofit.nextResponseBodyConverter(
			null,
			NutritionApiError.class,
			new Annotation[0]
		);
		return new NutritionApiExceptionFunc(errorConverter);
	}

	@Provides
	protected ProfileRestController provideProfileRestController(@Authorized Retrofit retrofit) {
		return retrofit.create(ProfileRestController.class);
	}

	@Provides
	protected RecipeApi provideRecipeRestController(@Authorized Retrofit retrofit) {
		return retrofit.create(RecipeApi.class);
	}
}
