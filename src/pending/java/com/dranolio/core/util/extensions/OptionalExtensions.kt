package com.dranolio.core.util.extensions

import f2.b_2

fun <T : Any> b_2<T>.ifPresentDo(block: (T) -> Unit) {
    // c() is only called after d() returns true.
    if (d()) {
        block(c())
    }
}
