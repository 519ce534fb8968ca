// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry serves.
// Only the log levels the app sets.
package com.appsflyer;

public class AFLogger {

    public enum LogLevel {
        NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
    }
}
