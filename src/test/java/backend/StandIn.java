package backend;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;

/**
 * The backend stand-in as a test's rule: started before the test, with the image loader's provider
 * that Android starts from the manifest (Robolectric doesn't); after it, the test's screens are
 * closed, the stand-in stops and the main looper runs what is left.
 */
public class StandIn extends BackendServer implements TestRule {

    @Override
    public Statement apply(Statement test, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                start();
                try {
                    Robolectric.setupContentProvider(PicassoProvider.class);
                    test.evaluate();
                } finally {
                    Screens.closeAll();
                    stop();
                    // lets ButterKnife re-enable clicks, even after a failure; later tests in this JVM click too
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        };
    }
}
