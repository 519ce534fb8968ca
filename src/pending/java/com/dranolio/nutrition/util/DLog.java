package com.dranolio.nutrition.util;

/**
 * Static logging wrappers that set a tag before each message. The Object overloads use the
 * caller's simple class name as the tag.
 */
public class DLog {

    public static void d(String tag, String msg, Throwable throwable) {
        logging.Logger.tag(tag);
        logging.Logger.debug(msg, throwable);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        logging.Logger.tag(tag);
        logging.Logger.error(msg, throwable);
    }

    public static void i(String tag, String msg) {
        logging.Logger.tag(tag);
        logging.Logger.info(msg);
    }

    public static void w(String tag, String msg) {
        logging.Logger.tag(tag);
        logging.Logger.warn(msg);
    }

    public static void d(String tag, String msg) {
        logging.Logger.tag(tag);
        logging.Logger.debug(msg);
    }

    public static void e(Object obj, String msg, Throwable throwable) {
        // obj must not be null, because getClass() would throw. An anonymous class has an empty
        // simple name.
        e(obj.getClass().getSimpleName(), msg, throwable);
    }

    public static void i(Object obj, String msg) {
        i(obj.getClass().getSimpleName(), msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        logging.Logger.tag(tag);
        logging.Logger.warn(msg, throwable);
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
        logging.Logger.tag(tag);
        logging.Logger.info(msg, throwable);
    }

    public static void w(Object obj, String msg) {
        w(obj.getClass().getSimpleName(), msg);
    }

    public static void e(String tag, String msg) {
        logging.Logger.tag(tag);
        logging.Logger.error(msg);
    }
}
