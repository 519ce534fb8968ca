package com.dranolio.core.util.rx

import d6.a_2
import f2.b_2
import g5.i_2
import g5.t
import q5.j_2
import q5.p_2

// Wraps the value into an optional and emits an empty optional when there is no value
fun <T : Any> i_2<T>.toOptionalSingle(): t<b_2<T>> {
    return p_2(j_2<T, b_2<T>>(this) { b_2.e(it) }, t.h(b_2.a<T>()))
}

/**
 * Throws IllegalArgumentException with this message when q() returns null.
 */
fun <T : Any> a_2<T>.valueOrThrow(): T = requireNotNull(q()) { "Subject value is null" }
