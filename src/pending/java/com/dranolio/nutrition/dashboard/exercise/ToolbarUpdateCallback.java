package com.dranolio.nutrition.dashboard.exercise;

import android.view.Menu;

import c7.c_2;

import com.dranolio.nutrition.dashboard.webservice.model.UserBucketListItem;

import g5.u_2;
import g5.w_2;

import k6.f_2;

import q6.p_2;

import rx.functions.Action1;

import z6.b0_2;

/**
 * Serves two roles, with untyped fields cast differently in each. An instance works only in the
 * role whose types match its constructor arguments.
 */
public final class ToolbarUpdateCallback implements w_2, Action1 {
    public final Object controller;
    public final Object menu;
    public final Object item;

    public ToolbarUpdateCallback(Object controller, Object menu, Object item) {
        this.controller = controller;
        this.menu = menu;
        this.item = item;
    }

    /**
     * Casts the fields to other types than call() does.
     */
    @Override
    public final void a(u_2 emitter) {
        c_2.a((b0_2) this.controller, (f_2) this.menu, (p_2) this.item, emitter);
    }

    /**
     * Rx error callback: passes the throwable on to the controller's error path.
     */
    @Override
    public final void call(Object throwable) {
        ((ExerciseActionController) this.controller).onToolbarUpdateError((Menu) this.menu, (UserBucketListItem) this.item, (Throwable) throwable);
    }
}
