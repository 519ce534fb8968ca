/*
 * Condition that tracks the current locale through an observable and passes when the locale's
 * language code or display language is in the survey's list. It subscribes on construction and
 * unsubscribes in clear, and it notifies the listener only when the result flips.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.ObjectsUtils;
import com.talsano.surveys.helpers.Observable;

import java.util.List;
import java.util.Locale;

public class LocaleConditionToggle extends ConditionToggle
        implements Observable.Observer<Locale> {

    private final List<String> supportedLanguages;
    private Observable<Locale> localeObservable;

    LocaleConditionToggle(List<String> supportedLanguages,
                          Observable<Locale> localeObservable,
                          ConditionToggle.Listener listener) {
        super(listener);
        this.supportedLanguages = supportedLanguages;
        this.localeObservable = localeObservable;
        // Until the first update, conditionPassed keeps the base default of false.
        localeObservable.addObserver(this);
    }

    @Override
    public void update(Locale locale) {
        Boolean oldCondition =  this.conditionPassed;
        // The list may hold either the ISO code, such as "fr", or the display name, which is
        // localised to the default locale.
        this.conditionPassed = supportedLanguages.contains(locale.getLanguage())
                || supportedLanguages.contains(locale.getDisplayLanguage());
        // Comparing references works here because autoboxed booleans are always the cached
        // Boolean.TRUE or Boolean.FALSE, so an unchanged result stays silent.
        if (oldCondition != conditionPassed) {
            listener.onConditionToggled();
        }
    }

    @Override
    void clear() {
        localeObservable.removeObserver(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocaleConditionToggle that = (LocaleConditionToggle) o;
        return ObjectsUtils.equals(supportedLanguages, that.supportedLanguages) &&
                ObjectsUtils.equals(localeObservable, that.localeObservable);
    }

    @Override
    public int hashCode() {
        return ObjectsUtils.hash(supportedLanguages, localeObservable);
    }
}
