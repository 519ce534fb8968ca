// Stand-in for the Esperandro preferences library's SharedPreferenceActions interface
// (de.devland.esperandro), which no registry serves. Only the members the app's $$Impl classes override.
package de.devland.esperandro;

import android.content.SharedPreferences;

public interface SharedPreferenceActions {

    void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    void clear();
}
