package com.dranolio.clock

/**
 * Time in Unix epoch ms, as from [Clock.currentTimeMillis].
 */
typealias Time = Long
