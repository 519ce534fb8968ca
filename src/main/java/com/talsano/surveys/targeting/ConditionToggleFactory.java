/*
 * Builds the toggles for one survey by mapping each SurveyCondition, by its type string, to a
 * toggle subclass, with every toggle wired to the same listener. User-attribute and locale toggles
 * subscribe to observables from the targeting engine and the locale provider. Screen toggles share
 * the injected timer. A not-seen-before toggle is appended after the loop, so even a survey with
 * no conditions gets one toggle.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.TargetingEngine;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.entities.SurveyCondition;
import com.talsano.surveys.helpers.LocaleProvider;
import com.talsano.surveys.traits.UserTrait;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ConditionToggleFactory {

    private final LocaleProvider localeProvider;
    private final Timer timer;

    public ConditionToggleFactory(final LocaleProvider localeProvider,
                                  final Timer timer) {

        this.localeProvider = localeProvider;
        this.timer = timer;
    }

    public List<ConditionToggle> createConditionTogglesForSurvey(final TargetingEngine targetingEngine,
                                                                 final Survey survey,
                                                                 final ConditionToggle.Listener listener) {

        final List<ConditionToggle> result = new ArrayList<>();

        for (final SurveyCondition condition : survey.conditions) {
            // Conditions with no type are skipped, because a switch on a null String throws
            // NullPointerException.
            if (condition.getConditionType() == null) {
                continue;
            }
            // A type string that matches no case adds no toggle, so that condition does not block
            // the survey.
            switch (condition.getConditionType()) {
                case "event":
                    result.add(new EventConditionToggle(condition.values, listener));
                    break;
                case "user_attributes":
                    result.add(new UserTraitsConditionToggle(getUserTraitsConditions(condition),
                            targetingEngine.observeTraits(),
                            listener));
                    break;
                case "screen":
                    result.add(new ScreenConditionToggle(condition.values,
                            condition.getDelay(),
                            timer,
                            listener));
                    break;
                case "platform":
                    result.add(new PlatformConditionToggle(condition.values, listener));
                    break;
                case "locale":
                    result.add(new LocaleConditionToggle(condition.values,
                            localeProvider.observeLocale(),
                            listener));
                    break;
            }
        }

        // Added whatever the conditions are, so every survey is also gated on not having been
        // seen. For example, a survey with conditions [event, screen] yields three toggles.
        NotSeenBeforeConditionToggle oneTimeSurveyCondition = new NotSeenBeforeConditionToggle(survey.id,
                targetingEngine.observeSeenSurveys(),
                listener);

        result.add(oneTimeSurveyCondition);

        return result;
    }

    /**
     * Expands one condition into one UserTrait per value, all sharing the condition's name. For
     * example, name plan with values [a, b] gives (plan, a) and (plan, b).
     */
    private List<UserTrait> getUserTraitsConditions(final SurveyCondition condition) {
        final List<UserTrait> traits = new ArrayList<>();

        for (final String value : condition.values) {
            traits.add(new UserTrait(condition.name, value));
        }

        return traits;
    }
}
