package com.dranolio.core.util.rx

import com.google.common.base.Optional
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

// Wraps the value into an optional and emits an empty optional when there is no value
fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> {
    return map<Optional<T>> { Optional.of(it) }.switchIfEmpty(Single.just(Optional.absent<T>()))
}

/**
 * Throws IllegalArgumentException with this message when value is null.
 */
fun <T : Any> BehaviorSubject<T>.valueOrThrow(): T = requireNotNull(value) { "Subject value is null" }
