package com.dranolio.nutrition.shoppinglist.webservice;

import android.os.Handler;
import android.os.Looper;

import callbacks.ShoppingListCallback;

import com.dranolio.nutrition.assessment1.DataBaseAction;
import com.dranolio.nutrition.assessment2.MultiTypeCallback;
import com.dranolio.nutrition.assessment2.SwitchResultAction;
import com.dranolio.nutrition.bucketfamilies.ForwardingAction;
import com.dranolio.nutrition.data.NutritionDataBase;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListOutput;
import com.dranolio.nutrition.shoppinglist.models.ShoppingListRecipesInput;
import com.dranolio.nutrition.util.Rx1SchedulerUtil;
import com.dranolio.nutrition.util.events.ShoppingListFailedEvent;
import com.dranolio.nutrition.util.exceptions.RequestActiveException;

import d5.c_2;

import g6.b_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import rx.p_2;
import rx.w_2;

/**
 * Allows one request at a time. While one is running, every call returns a failed observable with
 * RequestActiveException instead of queueing.
 */
@b_2
public class ShoppingListDataManager {
    private final NutritionDataBase dataBase;
    private final ShoppingListRestController restController;
    private final s8.b_2<ShoppingListOutput> shoppingListSubject = s8.b_2.v();
    private WeakReference<ShoppingListRequestListener> listener;
    /**
     * Set when an observable is built, not when it is subscribed, and cleared only by the result
     * handlers through requestFinished.
     */
    private boolean requestActive;

    public ShoppingListDataManager(ShoppingListRestController restController, NutritionDataBase dataBase) {
        this.restController = restController;
        this.dataBase = dataBase;
    }

    // Result handlers invoked by the callbacks subscribed in postRecipe and startAndSaveResult.
    public static void postRecipeSucceeded(ShoppingListDataManager shoppingListDataManager, w_2 subscriber, ShoppingListOutput shoppingListOutput) {
        // The new list is stored before the flag is cleared and before the subscriber hears of it,
        // so readers see the result first.
        shoppingListDataManager.shoppingListSubject.onNext(shoppingListOutput);
        shoppingListDataManager.requestFinished();
        subscriber.onNext(shoppingListOutput);
        subscriber.onCompleted();
    }

    public static void postRecipeFailed(ShoppingListDataManager shoppingListDataManager, w_2 subscriber, Throwable th) {
        shoppingListDataManager.requestFinished();
        // Failures are also posted as ShoppingListFailedEvent, so screens that did not subscribe
        // still learn of them.
        c_2.b().i(new ShoppingListFailedEvent(th));
        subscriber.onError(th);
        subscriber.onCompleted();
    }

    public static void requestSucceeded(ShoppingListDataManager shoppingListDataManager, w_2 subscriber, ShoppingListOutput shoppingListOutput) {
        shoppingListDataManager.shoppingListSubject.onNext(shoppingListOutput);
        shoppingListDataManager.requestFinished();
        // Callers of the Void observables get only a completion signal; the list itself is read
        // from shoppingListObservable or getShoppingListOutput.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }

    public static void requestFailed(ShoppingListDataManager shoppingListDataManager, w_2 subscriber, Throwable th) {
        shoppingListDataManager.requestFinished();
        c_2.b().i(new ShoppingListFailedEvent(th));
        subscriber.onError(th);
        subscriber.onCompleted();
    }

    private void requestFinished() {
        // Cleared right away on the calling thread, while the listener is told later on the main
        // thread, so a new request can start before the listener runs.
        this.requestActive = false;
        // Notifies a waiting listener once on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            Reference<ShoppingListRequestListener> listenerReference = this.listener;
            if (listenerReference == null) {
                return;
            }
            ShoppingListRequestListener requestListener = listenerReference.get();
            if (requestListener != null) {
                requestListener.requestFinished();
                // The listener is dropped only once it has been called. If its referent is already
                // gone, the reference stays until the next isRequestActive replaces it.
                this.listener = null;
            }
        });
    }

    private void setRequestActive() {
        this.requestActive = true;
    }

    private void startAndSaveResult(final w_2<? super Void> subscriber, p_2<ShoppingListOutput> observable) {
        // The result goes through the database action before the error transform, so the stored
        // copy is saved before the handlers run.
        observable.b(Rx1SchedulerUtil.applyIoSchedulers()).j(new ForwardingAction(this.dataBase, 0)).k(new ErrorTransformer.NutritionErrorTransformFunction<>()).l(new MultiTypeCallback(4, this, subscriber), new ShoppingListCallback(this, subscriber, 1));
    }

    public p_2<Void> clearList() {
        if (this.requestActive) {
            final Throwable requestActiveException = new RequestActiveException();
            c_2.b().i(new ShoppingListFailedEvent(requestActiveException));
            return p_2.g(requestActiveException);
        }
        setRequestActive();
        return p_2.c(subscriber -> startAndSaveResult(subscriber, this.restController.clearList()));
    }

    public p_2<Void> deleteRecipes(final List<Integer> list) {
        if (this.requestActive) {
            final Throwable requestActiveException = new RequestActiveException();
            c_2.b().i(new ShoppingListFailedEvent(requestActiveException));
            return p_2.g(requestActiveException);
        }
        setRequestActive();
        return p_2.c(subscriber -> startAndSaveResult(subscriber, this.restController.deleteRecipes(list)));
    }

    public ShoppingListOutput getShoppingListOutput() {
        return this.shoppingListSubject.x();
    }

    /**
     * Registers the listener only while a request is running and replaces any earlier one. Returns
     * false without registering when idle.
     */
    public boolean isRequestActive(ShoppingListRequestListener shoppingListRequestListener) {
        if (this.requestActive) {
            this.listener = new WeakReference<>(shoppingListRequestListener);
        }
        return this.requestActive;
    }

    public p_2<ShoppingListOutput> postRecipe(final ShoppingListRecipesInput[] shoppingListRecipesInputArr) {
        if (this.requestActive) {
            final Throwable requestActiveException = new RequestActiveException();
            c_2.b().i(new ShoppingListFailedEvent(requestActiveException));
            return p_2.g(requestActiveException);
        }
        setRequestActive();
        return p_2.c(subscriber -> {
            SwitchResultAction switchResultAction = new SwitchResultAction(4, this, subscriber);
            p_2 postRecipe = this.restController.postRecipe(shoppingListRecipesInputArr);
            postRecipe.j(new DataBaseAction(this.dataBase, 2)).b(Rx1SchedulerUtil.applyIoSchedulers()).k(new ErrorTransformer.NutritionErrorTransformFunction<>()).l(new ShoppingListCallback(this, subscriber, 0), switchResultAction);
        });
    }

    public void setShoppingList(ShoppingListOutput shoppingListOutput) {
        this.shoppingListSubject.onNext(shoppingListOutput);
    }

    public p_2<ShoppingListOutput> shoppingListObservable() {
        return this.shoppingListSubject.a();
    }

    public boolean shouldLoadShoppingList() {
        return !this.shoppingListSubject.y();
    }

    public p_2<Void> updateLocalList() {
        // Unlike the other requests, a rejected refresh posts no ShoppingListFailedEvent.
        if (this.requestActive) {
            return p_2.g(new RequestActiveException());
        }
        setRequestActive();
        return p_2.c(subscriber -> startAndSaveResult(subscriber, this.restController.getList()));
    }

    public interface ShoppingListRequestListener {
        void requestFinished();
    }
}
