/*
 * Rewrites stream errors for RxJava 2 and RxJava 1: an HttpException becomes a
 * NutritionApiException carrying the message strings parsed from the response body, and any other
 * throwable passes through as the same object. One ErrorTransformerFunc does the mapping, and five
 * wrapper functions feed its result into an error source of the matching stream type, which is the
 * shape resume-on-error operators take. The wrappers are created once per instance, and each
 * accessor hands out the same one on every call.
 */
package com.dranolio.nutrition.core.error.network;

import okhttp3.ResponseBody;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import rx.functions.Func1;

import io.reactivex.functions.Function;

import io.reactivex.internal.operators.maybe.MaybeError;

import retrofit2.Converter;
import retrofit2.HttpException;

import rx.Observable;

/**
 * Converts thrown {@link HttpException} to {@link NutritionApiException}, carrying the errors of
 * the body if it can be parsed in the format {@link NutritionApiError}.
 * <p>
 * Apply transform to observable, single, completable, maybe and RxJava 1 observable streams.
 */
public class NutritionApiExceptionFunc {

    private final ErrorTransformerFunc transformerFunc;
    /**
     * These inner classes read transformerFunc only when apply runs, so it does not matter that
     * these initializers run before the constructor assigns that field.
     */
    private final ObservableTransformerFunc observableFunc = new ObservableTransformerFunc();
    private final SingleTransformerFunc singleFunc = new SingleTransformerFunc();
    private final CompletableTransformerFunc completableFunc = new CompletableTransformerFunc();
    private final MaybeTransformerFunc maybeFunc = new MaybeTransformerFunc();
    private final ObservableV1TransformerFunc observableV1Func = new ObservableV1TransformerFunc();

    /**
     * Constructor.
     *
     * @param errorConverter a converter to create a {@link NutritionApiError} out of a
     *      {@link ResponseBody}.
     */
    public NutritionApiExceptionFunc(Converter<ResponseBody, NutritionApiError> errorConverter) {
        this.transformerFunc = new ErrorTransformerFunc(errorConverter);
    }

    /**
     * One raw-typed wrapper serves every T; it only ever emits an error and never an item, so the
     * element type does not matter.
     */
    public <T> Function<Throwable, io.reactivex.Observable<T>> forObservable() {
        return observableFunc;
    }

    public <T> Function<Throwable, Single<T>> forSingle() {
        return singleFunc;
    }

    public Function<Throwable, Completable> forCompletable() {
        return completableFunc;
    }

    public <T> Function<Throwable, Maybe<T>> forMaybe() {
        return maybeFunc;
    }

    public <T> Func1<Throwable, Observable<T>> forV1Observable() {
        return observableV1Func;
    }

    /**
     * Static, so it holds only the converter and does not depend on the enclosing instance.
     */
    private static class ErrorTransformerFunc implements Function<Throwable, Throwable> {

        private final Converter<ResponseBody, NutritionApiError> errorConverter;

        ErrorTransformerFunc(Converter<ResponseBody, NutritionApiError> errorConverter) {
            this.errorConverter = errorConverter;
        }

        @Override
        public Throwable apply(Throwable throwable) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;

                ResponseBody errorBody = httpException.response().errorBody();
                // Any exception from convert, such as a parse failure or a null or unreadable
                // body, is caught, so the caller still gets a NutritionApiException, just with an
                // empty message list.
                try {
                    NutritionApiError parsedError = errorConverter.convert(errorBody);
                    // A converter that returns null instead of throwing is handled as well, since
                    // the exception constructor turns a null error into an empty list.
                    return new NutritionApiException(httpException, parsedError);
                } catch (Exception ignored) {
                    // throws IOException if JSON can't be parsed
                    return new NutritionApiException(httpException, null);
                }
            }
            // Other throwables, such as an IOException, are returned unchanged, and a null input
            // comes back as null.
            return throwable;
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class ObservableTransformerFunc<T> implements Function<Throwable, io.reactivex.Observable<T>> {

        @Override
        public io.reactivex.Observable<T> apply(Throwable throwable) {
            return io.reactivex.Observable.error(transformerFunc.apply(throwable));
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class SingleTransformerFunc<T> implements Function<Throwable, Single<T>> {

        @Override
        public Single<T> apply(Throwable throwable) {
            return Single.error(transformerFunc.apply(throwable));
        }
    }

    private class CompletableTransformerFunc implements Function<Throwable, Completable> {

        @Override
        public Completable apply(Throwable throwable) {
            return Completable.error(transformerFunc.apply(throwable));
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class MaybeTransformerFunc<T> implements Function<Throwable, Maybe> {

        @Override
        public Maybe<T> apply(Throwable throwable) {
            Throwable error = transformerFunc.apply(throwable);
            // A null throwable maps to null, so this check throws before a MaybeError would be
            // built around it.
            if (error == null) {
                throw new NullPointerException("exception is null");
            }
            return new MaybeError<>(error);
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class ObservableV1TransformerFunc<T> implements Func1<Throwable, Observable<T>> {

        @Override
        public Observable<T> call(Throwable throwable) {
            // RxJava 1 path with the same mapping, exposed through Func1.call instead of
            // apply.
            return Observable.error(transformerFunc.apply(throwable));
        }
    }
}
