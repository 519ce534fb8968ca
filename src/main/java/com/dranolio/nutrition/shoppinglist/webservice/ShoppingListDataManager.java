/*
 * Serializes shopping-list server requests and keeps the latest list in memory for the screens.
 * The request methods are clearList, deleteRecipes, postRecipe and updateLocalList. If another
 * request is running, each one rejects the call with RequestActiveException. Otherwise it sets the
 * busy flag and returns an Observable that calls the REST interface only when subscribed. Results
 * pass through the local database into a BehaviorSubject, which shoppingListObservable exposes,
 * and then reach the caller through the static result handlers. Each handler clears the busy flag
 * and, on the main thread, notifies a listener registered through isRequestActive; failures are
 * also posted as a sticky ShoppingListFailedEvent on the EventBus.
 */
package com.dranolio.nutrition.shoppinglist.webservice;

import android.os.Handler;
import android.os.Looper;


import com.dranolio.nutrition.assessment1.DataBaseAction;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.events.ShoppingListFailedEvent;
import com.dranolio.nutrition.util.exceptions.RequestActiveException;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class ShoppingListDataManager {
    private final NutritionDataBase dataBase;
    private final ShoppingListRestController restController;
    /**
     * Holds the last published list and replays it at once to new subscribers; until the first
     * onNext, getValue returns null and hasValue is false.
     */
    private final rx.subjects.BehaviorSubject<ShoppingListOutput> shoppingListSubject = rx.subjects.BehaviorSubject.create();
    /**
     * At most one waiting listener, held weakly so the manager does not keep it from being garbage
     * collected; set by isRequestActive and cleared after it has been notified.
     */
    private WeakReference<ShoppingListRequestListener> listener;
    /**
     * True from the moment a request method accepts a call until a result handler runs; every
     * request method checks it first.
     */
    private boolean requestActive;

    public ShoppingListDataManager(ShoppingListRestController restController, NutritionDataBase dataBase) {
        this.restController = restController;
        this.dataBase = dataBase;
    }

    // Result handlers invoked by the callbacks subscribed in postRecipe and startAndSaveResult.
    public static void postRecipeSucceeded(ShoppingListDataManager shoppingListDataManager, Subscriber subscriber, ShoppingListOutput shoppingListOutput) {
        // The subject is updated first, so list observers already have the new data when the
        // caller hears the request ended. The flag is cleared before subscriber.onNext, so the
        // caller can start another request from its onNext without getting a
        // RequestActiveException.
        shoppingListDataManager.shoppingListSubject.onNext(shoppingListOutput);
        shoppingListDataManager.requestFinished();
        subscriber.onNext(shoppingListOutput);
        subscriber.onCompleted();
    }

    public static void postRecipeFailed(ShoppingListDataManager shoppingListDataManager, Subscriber subscriber, Throwable th) {
        shoppingListDataManager.requestFinished();
        EventBus.getDefault().postSticky(new ShoppingListFailedEvent(th));
        subscriber.onError(th);
        subscriber.onCompleted();
    }

    public static void requestSucceeded(ShoppingListDataManager shoppingListDataManager, Subscriber subscriber, ShoppingListOutput shoppingListOutput) {
        shoppingListDataManager.shoppingListSubject.onNext(shoppingListOutput);
        shoppingListDataManager.requestFinished();
        // The public request Observables are typed Void, so callers get only a completion signal
        // and read the saved list from the subject.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    public static void requestFailed(ShoppingListDataManager shoppingListDataManager, Subscriber subscriber, Throwable th) {
        shoppingListDataManager.requestFinished();
        EventBus.getDefault().postSticky(new ShoppingListFailedEvent(th));
        subscriber.onError(th);
        subscriber.onCompleted();
    }

    private void requestFinished() {
        this.requestActive = false;
        // Notifies the listener waiting on this request once on the main thread.
        final Reference<ShoppingListRequestListener> listenerReference = this.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listenerReference == null) {
                return;
            }
            ShoppingListRequestListener requestListener = listenerReference.get();
            if (requestListener != null) {
                requestListener.requestFinished();
                if (this.listener == listenerReference) {
                    this.listener = null;
                }
            }
        });
    }

    private void setRequestActive() {
        this.requestActive = true;
    }

    private void startAndSaveResult(final Subscriber<? super Void> subscriber, Observable<ShoppingListOutput> observable) {
        // Errors are mapped by NutritionErrorTransformFunction and handed to the callback built
        // with index 1. On success, the subject receives the value returned by
        // dataBase.updateList, not the raw server response.
        observable.compose(Rx1SchedulerUtil.applyIoSchedulers()).map(this.dataBase::updateList).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>()).subscribe(output -> requestSucceeded(this, subscriber, output), new ShoppingListCallback(this, subscriber, 1));
    }

    public Observable<Void> clearList() {
        if (this.requestActive) {
            final Throwable requestActiveException = new RequestActiveException();
            EventBus.getDefault().postSticky(new ShoppingListFailedEvent(requestActiveException));
            return Observable.error(requestActiveException);
        }
        setRequestActive();
        // Observable.create defers the REST call until subscription, while the busy flag is set as
        // soon as this method is called.
        return Observable.create(subscriber -> startAndSaveResult(subscriber, this.restController.clearList()));
    }

    public Observable<Void> deleteRecipes(final List<Integer> list) {
        if (this.requestActive) {
            final Throwable requestActiveException = new RequestActiveException();
            EventBus.getDefault().postSticky(new ShoppingListFailedEvent(requestActiveException));
            return Observable.error(requestActiveException);
        }
        setRequestActive();
        return Observable.create(subscriber -> startAndSaveResult(subscriber, this.restController.deleteRecipes(list)));
    }

    public ShoppingListOutput getShoppingListOutput() {
        return this.shoppingListSubject.getValue();
    }

    /**
     * Returns the busy flag and, only while busy, stores the given listener so it gets
     * requestFinished once the running request ends; a second call replaces the first listener.
     */
    public boolean isRequestActive(ShoppingListRequestListener shoppingListRequestListener) {
        if (this.requestActive) {
            this.listener = new WeakReference<>(shoppingListRequestListener);
        }
        return this.requestActive;
    }

    public Observable<ShoppingListOutput> postRecipe(final ShoppingListRecipesInput... shoppingListRecipesInputArr) {
        if (this.requestActive) {
            final Throwable requestActiveException = new RequestActiveException();
            EventBus.getDefault().postSticky(new ShoppingListFailedEvent(requestActiveException));
            return Observable.error(requestActiveException);
        }
        setRequestActive();
        return Observable.create(subscriber -> {
            // Errors go straight to postRecipeFailed through this action; successes go to the
            // callback object built with index 0.
            rx.functions.Action1<Throwable> switchResultAction = throwable -> postRecipeFailed(this, subscriber, throwable);
            Observable postRecipe = this.restController.postRecipe(shoppingListRecipesInputArr);
            // Here the database step runs in map before the scheduler composition, whereas
            // startAndSaveResult composes the schedulers first.
            postRecipe.map(new DataBaseAction(this.dataBase, 2)).compose(Rx1SchedulerUtil.applyIoSchedulers()).onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>()).subscribe(new ShoppingListCallback(this, subscriber, 0), switchResultAction);
        });
    }

    public void setShoppingList(ShoppingListOutput shoppingListOutput) {
        this.shoppingListSubject.onNext(shoppingListOutput);
    }

    public Observable<ShoppingListOutput> shoppingListObservable() {
        return this.shoppingListSubject.asObservable();
    }

    public boolean shouldLoadShoppingList() {
        // True only until a list has been published. For example, after a fresh start it stays
        // true until the first successful request or a setShoppingList call.
        return !this.shoppingListSubject.hasValue();
    }

    public Observable<Void> updateLocalList() {
        if (this.requestActive) {
            // Unlike the other request methods, a busy rejection here returns the error without
            // posting a ShoppingListFailedEvent.
            return Observable.error(new RequestActiveException());
        }
        setRequestActive();
        return Observable.create(subscriber -> startAndSaveResult(subscriber, this.restController.getList()));
    }

    /**
     * Implemented by callers that want one main-thread callback when the running request finishes.
     */
    public interface ShoppingListRequestListener {
        void requestFinished();
    }
}
