/*
 * Checks ErrorTransformer's mapping by building Retrofit HTTP failures from a status code and a
 * JSON body. User service failures become a DranolioUserApiError whose type depends on the field
 * and code inside the errors object, with GENERAL for anything unrecognized. Nutrition failures
 * map by status alone, and unmapped cases come back as the same exception instance.
 */
package com.dranolio.nutrition.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dranolio.nutrition.errors.DranolioUserApiError.ErrorType;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * The rules that turn failed login, registration and nutrition requests into the errors the
 * screens show.
 */
public class ErrorTransformerTest {

    /**
     * The body is served as application/json, so the transformer parses it like a real error
     * response.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    /**
     * Every user error is sent with status 422. A result that isn't a DranolioUserApiError fails
     * the calling test here.
     */
    private static ErrorType userError(String body) {
        Throwable result = ErrorTransformer.transformUserServiceError(http(422, body));
        assertTrue(result instanceof DranolioUserApiError);
        return ((DranolioUserApiError) result).getErrorType();
    }

    @Test
    public void userServiceErrorsMapToTheirType() {
        assertEquals(ErrorType.EMAIL_TAKEN, userError("{\"errors\":{\"email\":[{\"error\":\"taken\"}]}}"));
        assertEquals(ErrorType.EMAIL_INVALID, userError("{\"errors\":{\"email\":[{\"error\":\"invalid\"}]}}"));
        assertEquals(ErrorType.PASSWORD_INVALID, userError("{\"errors\":{\"password\":[{\"error\":\"invalid\"}]}}"));
        assertEquals(ErrorType.EMAIL_NOT_CONFIRMED,
                userError("{\"errors\":{\"base\":[{\"error\":\"account_not_confirmed\"}]}}"));
        // the first matching rule wins: a taken email is reported before an invalid password
        assertEquals(ErrorType.EMAIL_TAKEN, userError(
                "{\"errors\":{\"password\":[{\"error\":\"invalid\"}],\"email\":[{\"error\":\"taken\"}]}}"));
    }

    @Test
    public void unknownOrBrokenUserServiceErrorsAreGeneral() {
        // An unknown code, an empty errors object and a body that isn't JSON all fall back to
        // GENERAL rather than throwing.
        assertEquals(ErrorType.GENERAL, userError("{\"errors\":{\"email\":[{\"error\":\"blocked\"}]}}"));
        assertEquals(ErrorType.GENERAL, userError("{\"errors\":{}}"));
        assertEquals(ErrorType.GENERAL, userError("not json"));
        IOException offline = new IOException("offline");
        // A failure with no HTTP response, such as being offline, is passed through unchanged.
        assertSame(offline, ErrorTransformer.transformUserServiceError(offline));
    }

    @Test
    public void nutritionErrorsMapByStatus() {
        assertTrue(ErrorTransformer.transformNutritionError(http(400, "{}")) instanceof ParameterValidationFailedException);
        assertTrue(ErrorTransformer.transformNutritionError(http(404, "{}")) instanceof DataNotFoundException);
        assertTrue(ErrorTransformer.transformNutritionError(http(402, "{}")) instanceof NoSubscriptionException);
        HttpException serverError = http(500, "{}");
        // A 500 has no mapping and is returned as the very same exception.
        assertSame(serverError, ErrorTransformer.transformNutritionError(serverError));
        assertTrue(ErrorTransformer.transformNutritionErrorStatusCode(422) instanceof UnprocessableEntityException);
    }
}
