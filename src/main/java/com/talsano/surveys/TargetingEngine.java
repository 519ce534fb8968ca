/*
 * Decides which stored surveys are still candidates for display and routes user activity to them.
 * The constructor subscribes to the persisted survey list. Each emission discards the previous
 * SurveyConditionsContainer set and builds one container per survey whose id is not in the seen
 * set. Screen enters, screen leaves and named events are fanned out to every current container,
 * and surveyReadyToShow passes a survey to the DisplayEngine unless one is already showing.
 */
package com.talsano.surveys;

import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.helpers.Logger;
import com.talsano.surveys.helpers.Observable;
import com.talsano.surveys.helpers.Observable.Observer;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.targeting.ConditionToggleFactory;
import com.talsano.surveys.targeting.SurveyConditionsContainer;
import com.talsano.surveys.traits.UserTrait;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TargetingEngine {

    private final PersistenceManager persistenceManager;
    private final DisplayEngine displayEngine;
    List<SurveyConditionsContainer> conditionsContainers = new ArrayList<>();
    private final Logger logger;

    public TargetingEngine(PersistenceManager persistenceManager,
                           DisplayEngine displayEngine,
                           final Logger logger,
                           final ConditionToggleFactory factory) {
        this.persistenceManager = persistenceManager;
        this.displayEngine = displayEngine;
        this.logger = logger;

        persistenceManager.observeSurveys().addObserver(new Observer<List<Survey>>() {
            @Override
            public void update(List<Survey> surveys) {
                // Rebuilding from scratch means the new containers are fresh objects, so no state
                // from the old ones carries over to the new list.
                for (SurveyConditionsContainer container : conditionsContainers) {
                    container.clear();
                }

                conditionsContainers.clear();
                final Set<String> seenSurveys = persistenceManager.loadSeenSurveyIds();

                // Example: surveys A, B and C with seen ids {B} yield containers for A and C. A
                // survey listed twice gets two containers.
                for (Survey survey : surveys) {
                    if (!seenSurveys.contains(survey.id)) {
                        conditionsContainers.add(
                                new SurveyConditionsContainer(TargetingEngine.this, survey, factory, logger)
                        );
                    }
                }
            }
        });
    }

    public void userEntersScreen(String screenName) {
        for (SurveyConditionsContainer container : conditionsContainers) {
            container.userEntersScreen(screenName);
        }
    }

    public void userLeavesScreen(String screenName) {
        for (SurveyConditionsContainer container : conditionsContainers) {
            container.userLeavesScreen(screenName);
        }
    }

    public void invokeEvent(String eventName) {
        for (SurveyConditionsContainer container : conditionsContainers) {
            container.invokeEvent(eventName);
        }
    }

    public void surveyReadyToShow(Survey survey) {
        // A survey that becomes ready while another is showing is dropped rather than queued, and
        // nothing here retries it.
        if (!displayEngine.isShowingSurvey()) {
            logger.log("Survey ready to show: " + survey);
            displayEngine.showSurvey(survey);
        }
    }

    /**
     * Passes the persistence manager's observable through, so callers need not hold
     * PersistenceManager themselves.
     */
    public Observable<List<UserTrait>> observeTraits() {
        return persistenceManager.observeTraits();
    }

    public Observable<Set<String>> observeSeenSurveys() {
        return persistenceManager.observeSeenSurveys();
    }
}
