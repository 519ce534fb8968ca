// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talsano.surveys.entities.ThemeColorScheme;

/** Applies the shown survey's colours once the view exists. */
abstract class ColorSchemeFragment extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ThemeColorScheme scheme = getActivity() instanceof SurveyActivity
                ? ((SurveyActivity) getActivity()).getColorScheme() : null;
        applyColorScheme(scheme != null ? scheme : new ThemeColorScheme());
    }

    protected abstract void applyColorScheme(ThemeColorScheme colorScheme);
}
