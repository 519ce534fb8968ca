package backend;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.util.function.Consumer;

/**
 * Ends the screens a test opened, as leaving them would: each activity goes through onPause, onStop
 * and onDestroy. The app's activities and presenters register on the process-wide event bus while
 * resumed; left open, they would answer the next test's events with the previous test's graph.
 */
public final class Screens {

    private Screens() {
    }

    public static void closeAll() {
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        inStage(screens, Stage.RESUMED, android::callActivityOnPause);
        inStage(screens, Stage.PAUSED, android::callActivityOnStop);
        inStage(screens, Stage.STARTED, android::callActivityOnStop);
        inStage(screens, Stage.CREATED, android::callActivityOnDestroy);
        inStage(screens, Stage.STOPPED, android::callActivityOnDestroy);
    }

    private static void inStage(ActivityLifecycleMonitor screens, Stage stage, Consumer<Activity> step) {
        screens.getActivitiesInStage(stage).forEach(step);
    }
}
