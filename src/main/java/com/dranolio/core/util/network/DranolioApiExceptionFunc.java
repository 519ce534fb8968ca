package com.dranolio.core.util.network;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * This extension of BaseApiExceptionFunc is configured to be used with the ErrorResponse object.
 */
public class DranolioApiExceptionFunc extends BaseApiExceptionFunc<ErrorResponse> {

    public DranolioApiExceptionFunc(Converter<ResponseBody, ErrorResponse> errorBodyConverter) {
        // Wraps each parsed body in a DranolioApiException.
        super(errorBodyConverter, DranolioApiException::new);
    }

}
