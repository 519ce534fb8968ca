// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.entities;

import android.graphics.Color;

public class ThemeColorScheme extends ParcelableEntity {
    public int accent = Color.parseColor("#2E7D32");
    public int backgroundPrimary = Color.parseColor("#E0E0E0");
    public int backgroundSecondary = Color.WHITE;
    public int textPrimary = Color.parseColor("#212121");
    public int textSecondary = Color.parseColor("#616161");
}
