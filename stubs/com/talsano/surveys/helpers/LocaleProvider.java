// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.helpers;

import java.util.Locale;

public class LocaleProvider {
    private final Observable<Locale> locale = new Observable<>(Locale.getDefault());

    public Observable<Locale> observeLocale() {
        return locale;
    }
}
