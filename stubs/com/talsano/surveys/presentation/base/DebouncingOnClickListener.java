// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import android.os.SystemClock;
import android.view.View;

/** Drops a click that follows the last accepted one within half a second. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final long DEBOUNCE_MS = 500;
    private long lastClick = -DEBOUNCE_MS;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick >= DEBOUNCE_MS) {
            lastClick = now;
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
