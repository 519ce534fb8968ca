package com.dranolio.core.util.rx;

import androidx.appcompat.app.k_2;

import com.dranolio.core.util.network.SwitchableFactory;
import com.dranolio.core.util.network.SwitchableFunction;

import g5.e_2;
import g5.f_2;
import g5.i_2;
import g5.l_2;
import g5.m_2;
import g5.p_2;
import g5.q_2;
import g5.s_2;
import g5.t;
import g5.x_2;
import g5.y;

import o5.c_2;
import o5.j_2;

import s5.g0_2;
import s5.j0_2;

import t5.o_2;
import t5.r_2;

public final class RxSchedulerUtil {

    private RxSchedulerUtil() {
    }

    public static <T> q_2<T, T> applyIoSchedulers() {
        // The 0 argument pairs with the Io-only methods here, and 1 with the MainAndIo ones.
        return new SwitchableFactory(0);
    }

    public static f_2 applyIoSchedulersCompletable() {
        return new SwitchableFunction(0);
    }

    public static <T> y<T, T> applyIoSchedulersSingle() {
        return new androidx.concurrent.futures.a_2();
    }

    public static <T> q_2<T, T> applyMainAndIoSchedulers() {
        return new SwitchableFactory(1);
    }

    public static f_2 applyMainAndIoSchedulersCompletable() {
        return new SwitchableFunction(1);
    }

    public static <T> l_2<T, T> applyMainAndIoSchedulersMaybe() {
        return new k_2();
    }

    public static <T> y<T, T> applyMainAndIoSchedulersSingle() {
        return new android.support.v4.media.a_2();
    }

    public static p_2 applyIoSchedulersObservable(m_2 observable) {
        return RxSchedulerUtil.applyIoSchedulersObservableImpl(observable);
    }

    public static e_2 applyIoSchedulersToCompletable(g5.a_2 completable) {
        return RxSchedulerUtil.applyIoSchedulersToCompletableImpl(completable);
    }

    public static p_2 applyMainAndIoSchedulersObservable(m_2 observable) {
        return RxSchedulerUtil.applyMainAndIoSchedulersObservableImpl(observable);
    }

    public static x_2 applyIoSchedulersToSingle(t single) {
        return RxSchedulerUtil.applyIoSchedulersToSingleImpl(single);
    }

    public static e_2 applyMainAndIoSchedulersToCompletable(g5.a_2 completable) {
        return RxSchedulerUtil.applyMainAndIoSchedulersToCompletableImpl(completable);
    }

    public static g5.k_2 applyMainAndIoSchedulersToMaybe(i_2 maybe) {
        return RxSchedulerUtil.applyMainAndIoSchedulersToMaybeImpl(maybe);
    }

    public static x_2 applyMainAndIoSchedulersToSingle(t single) {
        return RxSchedulerUtil.applyMainAndIoSchedulersToSingleImpl(single);
    }

    private static p_2 applyIoSchedulersObservableImpl(m_2 observable) {
        // c6.a_2.b() is called twice, once for each wrapper. Only the second result is
        // null-checked here.
        g0_2 onIo = observable.j(c6.a_2.b());
        s_2 scheduler = c6.a_2.b();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new j0_2<>(onIo, scheduler);
    }

    private static e_2 applyIoSchedulersToCompletableImpl(g5.a_2 completable) {
        s_2 scheduler = c6.a_2.b();
        // getClass() is called only so that a null argument throws NullPointerException before
        // anything is wrapped.
        completable.getClass();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The inner wrapper is built first, and c_2 then wraps it with a second c6.a_2.b() result.
        o5.m_2 onIo = new o5.m_2(completable, scheduler);
        s_2 scheduler2 = c6.a_2.b();
        if (scheduler2 == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new c_2(onIo, scheduler2);
    }

    private static x_2 applyIoSchedulersToSingleImpl(t single) {
        o_2 onIo = single.l(c6.a_2.b());
        s_2 scheduler = c6.a_2.b();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new r_2<>(onIo, scheduler);
    }

    private static p_2 applyMainAndIoSchedulersObservableImpl(m_2 observable) {
        // h5.a_2.a() goes on first through h, and c6.a_2.b() goes outermost through j.
        return observable.h(h5.a_2.a()).j(c6.a_2.b());
    }

    private static e_2 applyMainAndIoSchedulersToCompletableImpl(g5.a_2 completable) {
        // The h5.a_2.a() scheduler wraps the source first, and the c6.a_2.b() scheduler wraps that
        // result.
        s_2 scheduler = h5.a_2.a();
        completable.getClass();
        j_2 onMain = new j_2(completable, scheduler);
        s_2 scheduler2 = c6.a_2.b();
        if (scheduler2 == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new o5.m_2(onMain, scheduler2);
    }

    private static g5.k_2 applyMainAndIoSchedulersToMaybeImpl(i_2 maybe) {
        s_2 scheduler = h5.a_2.a();
        maybe.getClass();
        // The h5 wrapper is innermost and the c6 wrapper outermost, as in the Completable variant.
        q5.k_2 onMain = new q5.k_2<>(maybe, scheduler);
        s_2 scheduler2 = c6.a_2.b();
        if (scheduler2 == null) {
            throw new NullPointerException("scheduler is null");
        }
        return new q5.o_2<>(onMain, scheduler2);
    }

    private static x_2 applyMainAndIoSchedulersToSingleImpl(t single) {
        s_2 scheduler = h5.a_2.a();
        single.getClass();
        // The order matches the other MainAndIo methods: the h5 wrapper goes inside and l with c6
        // outside.
        t5.l_2 onMain = new t5.l_2<>(single, scheduler);
        return onMain.l(c6.a_2.b());
    }
}
