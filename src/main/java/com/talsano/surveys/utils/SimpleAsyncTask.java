/*
 * Runs a Callable on AsyncTask's shared thread pool and hands its result to an optional success
 * consumer on the main thread. Each run overload stores its callbacks, then builds and starts a
 * fresh AsyncTask, keeping that task so cancel can interrupt it.
 */
package com.talsano.surveys.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import androidx.annotation.Nullable;

import java.util.concurrent.Callable;

public class SimpleAsyncTask<T> {

    @Nullable
    Callable<? extends T> mainFunctionBlock;

    @Nullable
    Consumer<? super T> successCallback;

    @Nullable
    Consumer<? super Throwable> errorHandler;

    /**
     * Null until a run overload is called, so cancel before run does nothing.
     */
    private AsyncTask<Void, Void, T> wrappedAsyncTask;

    private SimpleAsyncTask(@Nullable Callable<? extends T> run) {
        mainFunctionBlock = run;
    }

    public static <T> SimpleAsyncTask<T> fromCallable(Callable<? extends T> run) {
        return new SimpleAsyncTask<>(run);
    }

    @SuppressLint("StaticFieldLeak")
    public SimpleAsyncTask<T> run() {
        wrappedAsyncTask = buildAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }

    public SimpleAsyncTask<T> run(Consumer<? super T> success) {
        // Stored before execution starts because onPostExecute reads the field when the task
        // finishes.
        successCallback = success;
        wrappedAsyncTask = buildAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }

    public SimpleAsyncTask<T> run(Consumer<? super T> success, Consumer<? super Throwable> error) {
        successCallback = success;
        errorHandler = error;
        wrappedAsyncTask = buildAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return this;
    }

    public void cancel() {
        if (wrappedAsyncTask != null) {
            wrappedAsyncTask.cancel(true);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private AsyncTask<Void, Void, T> buildAsyncTask() {
        return new AsyncTask<Void, Void, T>() {
            @Override
            protected T doInBackground(Void... voids) {
                try {
                    // Any Exception from the callable, checked or not, ends in a null result after
                    // the error handler runs.
                    return mainFunctionBlock.call();
                } catch (Exception e) {
                    // The error handler is invoked on the background thread.
                    if (errorHandler != null) {
                        errorHandler.accept(e);
                    }
                    return null;
                }
            }

            @Override
            protected void onPostExecute(T result) {
                // A null result, whether returned by the callable or set by the catch, never
                // reaches the success consumer; after cancel, AsyncTask skips onPostExecute.
                if (successCallback != null && result != null) {
                    successCallback.accept(result);
                }
            }
        };
    }
}
