package com.dranolio.core.util.extensions

import com.google.common.base.Optional

fun <T : Any> Optional<T>.ifPresentDo(block: (T) -> Unit) {
    // get() is only called after isPresent() returns true.
    if (isPresent()) {
        block(get())
    }
}
