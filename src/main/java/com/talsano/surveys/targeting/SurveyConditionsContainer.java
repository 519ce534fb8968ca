/*
 * Holds all condition toggles for one survey and reports the survey to the targeting engine once
 * every toggle passes and a random percentage draw succeeds. It is the listener for its own
 * toggles, so any notification reruns the check. Screen and event input is forwarded only to
 * toggles of the matching type, and clear releases each toggle's subscriptions.
 */
package com.talsano.surveys.targeting;

import com.talsano.surveys.TargetingEngine;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.helpers.Logger;

import java.util.List;
import java.util.Random;

public class SurveyConditionsContainer implements ConditionToggle.Listener {

    private final Random randomGenerator = new Random();

    private final List<ConditionToggle> conditionToggles;
    private final TargetingEngine targetingEngine;
    private final Survey survey;

    private Logger logger;

    public SurveyConditionsContainer(final TargetingEngine targetingEngine,
                                     final Survey survey,
                                     final ConditionToggleFactory conditionToggleFactory,
                                     final Logger logger) {

        this.targetingEngine = targetingEngine;
        this.survey = survey;
        // Passing this before the constructor finishes lets toggles notify early, while
        // conditionToggles is still null; challengeSurveyConditions returns false in that case,
        // which also keeps the still-unset logger from being reached.
        this.conditionToggles = conditionToggleFactory.createConditionTogglesForSurvey(targetingEngine,
                survey,
                this);
        this.logger = logger;

        // Runs one check at construction, so a survey whose conditions already hold is reported
        // without waiting for a change.
        performChallenge();
    }

    @Override
    public void onConditionToggled() {
        performChallenge();
    }

    public void userEntersScreen(String screenName) {
        for (ConditionToggle toggle : conditionToggles) {
            if (toggle instanceof ScreenConditionToggle) {
                ((ScreenConditionToggle) toggle).challengeScreen(screenName);
            }
        }
    }

    public void userLeavesScreen(String screenName) {
        for (ConditionToggle toggle : conditionToggles) {
            if (toggle instanceof ScreenConditionToggle) {
                ((ScreenConditionToggle) toggle).userLeavesScreen(screenName);
            }
        }
    }

    public void invokeEvent(String eventName) {
        for (ConditionToggle toggle : conditionToggles) {
            if (toggle instanceof EventConditionToggle) {
                ((EventConditionToggle) toggle).challangeEvent(eventName);
            }
        }
    }

    public void clear() {
        for (ConditionToggle toggle : conditionToggles) {
            toggle.clear();
        }
    }

    private void performChallenge() {
        // Conditions are checked first, so the random draw and its log line happen only when all
        // toggles pass. Each call draws again, so a failed draw can succeed on a later
        // notification.
        if (challengeSurveyConditions() && challengeSurveyChance()) {
            targetingEngine.surveyReadyToShow(survey);
        }
    }

    /**
     * Percentage 0 never passes, since the draw is never below 0.
     */
    private boolean challengeSurveyChance() {
        /* Draws a number from 0 to 99 inclusive, so a percentage of 100 always passes. */
        final boolean result = randomGenerator.nextInt(100) < survey.percentage;

        if (!result) {
            logger.log("Survey " + survey.id + " had " +
                    survey.percentage + "% chance to be shown and it failed.");
        }
        return result;
    }

    private Boolean challengeSurveyConditions() {
        if (conditionToggles == null) {
            return false;
        }

        boolean passed = true;
        for (final ConditionToggle toggle : conditionToggles) {
            // Every toggle is visited even after one fails, so event flags are reset on every
            // challenge, not only on successful ones.
            passed &= toggle.conditionPassed;
            /* The challenge should clear all event conditions to reset state */

            if (toggle instanceof EventConditionToggle) {
                ((EventConditionToggle) toggle).conditionPassed = false;
            }
        }

        return passed;
    }

}
