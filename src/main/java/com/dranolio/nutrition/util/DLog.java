/*
 * Routes app logging to Timber at four levels: d, e, i and w. Each level accepts either a string
 * tag or an object whose simple class name becomes the tag, and some overloads also take a
 * Throwable. The object overloads only derive the tag and pass it to the String-tag method of the
 * same level.
 */
package com.dranolio.nutrition.util;

public class DLog {

    public static void d(String tag, String msg, Throwable throwable) {
        // Timber applies a tag to the next log call on this thread only, so the tag call must come
        // directly before the log call.
        timber.log.Timber.tag(tag);
        timber.log.Timber.d(throwable, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.e(throwable, msg);
    }

    public static void i(String tag, String msg) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.i(msg);
    }

    public static void w(String tag, String msg) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.w(msg);
    }

    public static void d(String tag, String msg) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.d(msg);
    }

    /**
     * obj.getClass() throws NullPointerException when obj is null, so callers must pass a real
     * object.
     */
    public static void e(Object obj, String msg, Throwable throwable) {
        e(obj.getClass().getSimpleName(), msg, throwable);
    }

    public static void i(Object obj, String msg) {
        i(obj.getClass().getSimpleName(), msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.w(throwable, msg);
    }

    public static void d(Object obj, String msg) {
        d(obj.getClass().getSimpleName(), msg);
    }

    public static void w(Object obj, String msg, Throwable throwable) {
        w(obj.getClass().getSimpleName(), msg, throwable);
    }

    public static void e(Object obj, String msg) {
        e(obj.getClass().getSimpleName(), msg);
    }

    public static void i(String tag, String msg, Throwable throwable) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.i(throwable, msg);
    }

    public static void w(Object obj, String msg) {
        w(obj.getClass().getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        timber.log.Timber.tag(tag);
        timber.log.Timber.e(msg);
    }
}
