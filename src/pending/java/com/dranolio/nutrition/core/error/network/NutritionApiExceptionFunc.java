package com.dranolio.nutrition.core.error.network;

import httpclient.ResponseContent;

import rxtypes.CompletableStream;
import rxtypes.MaybeStream;
import rxtypes.ObservableStream;
import rxtypes.SingleStream;

import rxlegacy.LegacyMapper;

import rxfunctions.Mapper;

import rxoperators.MaybeErrorStream;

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
     * These wrappers hold no per-type state, so each accessor returns the same shared instance for
     * every T.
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
     *      {@link ResponseContent}.
     */
    public NutritionApiExceptionFunc(Converter<ResponseContent, NutritionApiError> errorConverter) {
        this.transformerFunc = new ErrorTransformerFunc(errorConverter);
    }

    public <T> Mapper<Throwable, ObservableStream<T>> forObservable() {
        return observableFunc;
    }

    public <T> Mapper<Throwable, SingleStream<T>> forSingle() {
        return singleFunc;
    }

    public Mapper<Throwable, CompletableStream> forCompletable() {
        return completableFunc;
    }

    public <T> Mapper<Throwable, MaybeStream<T>> forMaybe() {
        return maybeFunc;
    }

    public <T> LegacyMapper<Throwable, Observable<T>> forV1Observable() {
        return observableV1Func;
    }

    /**
     * Maps only HttpException to NutritionApiException; any other throwable, including null, is
     * returned unchanged.
     */
    private static class ErrorTransformerFunc implements Mapper<Throwable, Throwable> {

        private final Converter<ResponseContent, NutritionApiError> errorConverter;

        ErrorTransformerFunc(Converter<ResponseContent, NutritionApiError> errorConverter) {
            this.errorConverter = errorConverter;
        }

        @Override
        public Throwable apply(Throwable throwable) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;

                ResponseContent errorBody = httpException.response().errorBody();
                try {
                    // Any converter failure still wraps the HttpException, just without messages,
                    // so HTTP errors always come out as a NutritionApiException.
                    NutritionApiError parsedError = errorConverter.convert(errorBody);
                    return new NutritionApiException(httpException, parsedError);
                } catch (Exception ignored) {
                    // throws IOException if JSON can't be parsed
                    return new NutritionApiException(httpException, null);
                }
            }
            return throwable;
        }
    }

    /**
     * Each wrapper returns a stream of its own kind that fails with the mapped error.
     */
    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class ObservableTransformerFunc<T> implements Mapper<Throwable, ObservableStream<T>> {

        @Override
        public ObservableStream<T> apply(Throwable throwable) {
            return ObservableStream.error(transformerFunc.apply(throwable));
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class SingleTransformerFunc<T> implements Mapper<Throwable, SingleStream<T>> {

        @Override
        public SingleStream<T> apply(Throwable throwable) {
            return SingleStream.error(transformerFunc.apply(throwable));
        }
    }

    private class CompletableTransformerFunc implements Mapper<Throwable, CompletableStream> {

        @Override
        public CompletableStream apply(Throwable throwable) {
            return CompletableStream.error(transformerFunc.apply(throwable));
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class MaybeTransformerFunc<T> implements Mapper<Throwable, MaybeStream> {

        @Override
        public MaybeStream<T> apply(Throwable throwable) {
            Throwable error = transformerFunc.apply(throwable);
            // Null only when a null throwable came in, since ErrorTransformerFunc passes it
            // through; this fails here rather than building a stream around a null error.
            if (error == null) {
                throw new NullPointerException("exception is null");
            }
            return new MaybeErrorStream<>(error);
        }
    }

    @SuppressWarnings("TypeParameterUnusedInFormals")
    private class ObservableV1TransformerFunc<T> implements LegacyMapper<Throwable, Observable<T>> {

        @Override
        public Observable<T> call(Throwable throwable) {
            // RxJava 1 path with the same mapping, exposed through LegacyMapper.call instead of
            // apply.
            return Observable.error(transformerFunc.apply(throwable));
        }
    }
}
