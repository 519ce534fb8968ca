/*
 * Turns Retrofit HttpException failures into richer exceptions built from the parsed error body,
 * packaged as error-resume functions for each RxJava type. Each per-type function hands the
 * incoming error to one shared ErrorTransformerFunc, built from the converter and exception
 * factory given at construction. It then re-emits whatever that returns as an error of its own
 * type. The four functions are created once per instance, and the for methods hand out the same
 * objects on every call.
 */
package com.dranolio.core.util.network;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeError;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.HttpException;

/**
 * This object handles HttpException and returns more specific exceptions, created from the
 * converted error body.
 *
 * @param <E> A class describing the json from the error message
 */
public abstract class BaseApiExceptionFunc<E> {

    /**
     * These are raw-typed instances, so one object can be returned for any T; this works because
     * they only ever emit an error, never an item.
     */
    private final ObservableTransformerFunc observableFunc =
            new ObservableTransformerFunc();
    private final SingleTransformerFunc singleFunc =
            new SingleTransformerFunc();
    private final Function<Throwable, Completable> completableFunc =
            new CompletableTransformerFunc();
    private final MaybeTransformerFunc maybeFunc = new MaybeTransformerFunc();
    private final ErrorTransformerFunc<E> transformerFunc;

    public BaseApiExceptionFunc(Converter<ResponseBody, E> errorBodyConverter,
            BiFunction<HttpException, E, Throwable> functionCreateException) {

        this.transformerFunc = new ErrorTransformerFunc<>(errorBodyConverter, functionCreateException);
    }

    public Function<Throwable, Completable> forCompletable() {
        return completableFunc;
    }

    public <T> Function<Throwable, Maybe<T>> forMaybe() {
        return maybeFunc;
    }

    public <T> Function<Throwable, Observable<T>> forObservable() {
        return observableFunc;
    }

    public <T> Function<Throwable, Single<T>> forSingle() {
        return singleFunc;
    }

    private static class ErrorTransformerFunc<E> implements Function<Throwable, Throwable> {

        private final Converter<ResponseBody, E> errorBodyConverter;

        private final BiFunction<HttpException, E, Throwable> functionCreateException;

        ErrorTransformerFunc(Converter<ResponseBody, E> errorBodyConverter,
                BiFunction<HttpException, E, Throwable> functionCreateException) {
            this.errorBodyConverter = errorBodyConverter;
            this.functionCreateException = functionCreateException;
        }

        @Override
        public Throwable apply(Throwable error) {
            // Anything other than an HTTP error, such as an IOException from the network, is
            // passed through unchanged.
            if (!(error instanceof HttpException)) {
                return error;
            }

            final HttpException exception = (HttpException) error;
            ResponseBody responseBody = exception.response().errorBody();
            E errorResponse = null;
            try {
                // A converter failure, for example malformed JSON, lands in the catch below, and
                // the original HttpException is kept.
                errorResponse = errorBodyConverter.convert(responseBody);
                if (errorResponse != null) {
                    // A null parse result skips the factory, and an exception thrown by the
                    // factory is caught the same way as a parse failure.
                    return functionCreateException.apply(exception, errorResponse);
                }
                return error;
            } catch (Exception parseException) {
                return error;
            }
        }
    }

    private class ObservableTransformerFunc<T> implements Function<Throwable, Observable<T>> {

        @Override
        public Observable<T> apply(Throwable t) {
            return Observable.error(transformerFunc.apply(t));
        }
    }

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

    private class MaybeTransformerFunc<T> implements Function<Throwable, Maybe<T>> {
        @Override
        public Maybe<T> apply(Throwable throwable) {
            Throwable error = transformerFunc.apply(throwable);
            // The transformer returns its input unchanged for non-HTTP errors, so a null input or
            // a factory that returned null arrives here and fails before a MaybeError is built
            // around it.
            if (error == null) {
                throw new NullPointerException("exception is null");
            }
            return new MaybeError<>(error);
        }
    }

}
