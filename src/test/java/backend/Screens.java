package backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.common.util.concurrent.Uninterruptibles;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Waits on the screens a test opened, and ends them as leaving them would: each activity goes
 * through onPause, onStop and onDestroy. The app's activities and presenters register on the
 * process-wide event bus while resumed; left open, they would answer the next test's events with
 * the previous test's graph.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper, with time for the stand-in to answer, until done holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Uninterruptibles.sleepUninterruptibly(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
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
