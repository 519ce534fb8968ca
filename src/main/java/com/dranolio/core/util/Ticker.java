package com.dranolio.core.util;

/**
 * A source of nanosecond time, replaceable in tests.
 */
public abstract class Ticker {

    private static final Ticker SYSTEM_TICKER = new Ticker() {
        @Override
        public long read() {
            return System.nanoTime();
        }
    };

    /** Nanoseconds elapsed since a fixed but arbitrary point in time. */
    public abstract long read();

    public static Ticker systemTicker() {
        return SYSTEM_TICKER;
    }
}
