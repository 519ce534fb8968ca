package com.dranolio.core.util.persistence

import g5.i_2
import g5.t
import q5.n_2

/**
 * o() runs only if operations() returns normally; g() sits in finally, so it runs even when
 * operations() throws.
 */
fun o0.f_2.completableTransaction(operations: () -> Unit): g5.a_2 =
    o5.f_2 {
        c()
        try {
            operations()
            o()
        } finally {
            g()
        }
    }

/**
 * c() is attached first, then o() followed by g() on success; g() is attached again in the last
 * wrapper.
 */
fun <T> t<T>.runInTransaction(roomDatabase: o0.f_2): t<T> {
    val subscribed = t5.e_2(this) { roomDatabase.c() }
    val succeeded = t5.f_2(subscribed) {
        roomDatabase.o()
        roomDatabase.g()
    }
    return t5.d_2(succeeded) { roomDatabase.g() }
}

/**
 * Same order as the overload above: c(), then o() before g(), then g() in the outer wrapper.
 */
fun <T> i_2<T>.runInTransaction(roomDatabase: o0.f_2): i_2<T> {
    val subscribed = n_2(this, { roomDatabase.c() }, l5.a_2.a(), l5.a_2.a())
    val succeeded = n_2(subscribed, l5.a_2.a(), {
        roomDatabase.o()
        roomDatabase.g()
    }, l5.a_2.a())
    return n_2(succeeded, l5.a_2.a(), l5.a_2.a(), { roomDatabase.g() })
}

/**
 * Same c(), o(), g() order as the other overloads, built with chained calls.
 */
fun g5.a_2.runInTransaction(roomDatabase: o0.f_2): g5.a_2 =
    f { roomDatabase.c() }
        .d {
            roomDatabase.o()
            roomDatabase.g()
        }
        .e { roomDatabase.g() }

/**
 * Throws an [IllegalStateException] if accessed outside of a transaction.
 */
fun o0.f_2.checkInTransaction() {
    check(k()) {
        "This operation has to run in a transaction."
    }
}

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun <T> t<T>.checkRunsInTransaction(database: o0.f_2): t<T> =
    t5.e_2(this) { database.checkInTransaction() }

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun <T> g5.m_2<T>.checkRunsInTransaction(database: o0.f_2): g5.m_2<T> =
    s5.f_2(this) { database.checkInTransaction() }

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun <T> g5.g_2<T>.checkRunsInTransaction(database: o0.f_2): g5.g_2<T> =
    p5.b_2(this) { database.checkInTransaction() }

/**
 * Use the [checkRunsInTransaction] method to make sure that a database transaction is already running.
 * Otherwise an [IllegalStateException] is thrown.
 */
fun g5.a_2.checkRunsInTransaction(database: o0.f_2): g5.a_2 =
    f { database.checkInTransaction() }
