package com.dranolio.core.util

/**
 * Can and must be used for kotlin when expressions not evaluating to a value but used as a normal sequence to make
 * them exhaustive.
 *
 * ```
 * when (result) {
 *   is Success -> showContent()
 *   is Failure -> showError()
 * }.exhaustive()
 * ```
 */
fun Unit.exhaustive() = Unit
