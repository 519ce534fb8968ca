/*
 * Holds three untyped values and serves either as a single-source subscriber or as an RxJava 1
 * action, reading the fields as different types in each role. As a SingleOnSubscribe, the fields
 * must be a CoroutineScope, a CoroutineContext and a Function2, which are passed with the emitter
 * to RxSingleKt.a. As an Action1, they must be an ExerciseActionController, a Menu and a
 * UserBucketListItem.
 */
package com.dranolio.nutrition.dashboard.exercise;

import android.view.Menu;

import kotlinx.coroutines.rx2.RxSingleKt;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import rx.functions.Action1;

import kotlinx.coroutines.CoroutineScope;

public final class ToolbarUpdateCallback implements SingleOnSubscribe, Action1 {
    public final Object controller;
    public final Object menu;
    public final Object item;

    public ToolbarUpdateCallback(Object controller, Object menu, Object item) {
        this.controller = controller;
        this.menu = menu;
        this.item = item;
    }

    @Override
    public final void a(SingleEmitter emitter) {
        RxSingleKt.a((CoroutineScope) this.controller, (CoroutineContext) this.menu, (Function2) this.item, emitter);
    }

    /**
     * Forwards the throwable to onToolbarUpdateError, with the same arguments as the error
     * callback in updateToolbarActions; fields of any other types throw ClassCastException.
     */
    @Override
    public final void call(Object throwable) {
        ((ExerciseActionController) this.controller).onToolbarUpdateError((Menu) this.menu, (UserBucketListItem) this.item, (Throwable) throwable);
    }
}
