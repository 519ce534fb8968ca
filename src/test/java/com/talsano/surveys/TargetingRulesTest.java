/*
 * Runs TargetingEngine end to end with a real PersistenceManager and DisplayEngine under
 * Robolectric. It learns which surveys were shown only from the lines logged through the shared
 * Logger. Saving surveys or traits, and calling invokeEvent or userEntersScreen, are what trigger
 * evaluation. Each shown survey adds one entry to shown, in order, and the assertions compare that
 * list.
 */
package com.talsano.surveys;

import android.app.Application;

import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.entities.SurveyCondition;
import com.talsano.surveys.helpers.LocaleProvider;
import com.talsano.surveys.helpers.Logger;
import com.talsano.surveys.infrastructure.network.TalsanoApi;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.targeting.ConditionToggleFactory;
import com.talsano.surveys.traits.UserTrait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import static org.junit.Assert.assertEquals;

/**
 * The targeting rules as the engine joins them: a stored survey is shown once all its condition
 * toggles pass (event, screen, platform, user traits) and only if it was not seen before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TargetingRulesTest {

    private final List<String> shown = new ArrayList<>();
    private PersistenceManager persistence;
    private TargetingEngine engine;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Logger logger = new Logger() {
            @Override
            public void log(String message) {
                // The prefix "Survey ready to show: " is 22 characters long, so substring(22)
                // keeps only the survey text, for example "Survey{ev, null}".
                if (message.startsWith("Survey ready to show: ")) shown.add(message.substring(22));
            }
        };
        persistence = new PersistenceManager(app);
        DisplayEngine display = new DisplayEngine(app, persistence, new TalsanoApi("http://localhost:9/"), logger);
        // Timer(true) runs its thread as a daemon, so the thread does not keep the JVM alive after
        // the tests.
        engine = new TargetingEngine(persistence, display, logger,
                new ConditionToggleFactory(new LocaleProvider(), new Timer(true)));
    }

    @Test
    public void eventScreenAndPlatformConditions() {
        // The droid survey's platform condition lists both ios and android, and it is shown while
        // the ios-only survey is not. So a condition with several values passes when one of them
        // matches this platform.
        persistence.saveSurveys(Arrays.asList(
                survey("ev", condition("event", null, "purchase")),
                survey("scr", condition("screen", null, "home")),
                survey("ios", condition("platform", null, "ios"), condition("event", null, "open")),
                survey("droid", condition("platform", null, "ios", "android"), condition("event", null, "open"))));
        assertEquals(Collections.emptyList(), shown);

        // An event and a screen that match no condition leave every survey unshown.
        engine.invokeEvent("other");
        engine.userEntersScreen("settings");
        assertEquals(Collections.emptyList(), shown);

        engine.invokeEvent("purchase");
        engine.userEntersScreen("home");
        engine.invokeEvent("open");
        // The ios survey is missing even after "open", because its platform condition fails and
        // all of a survey's conditions must pass.
        assertEquals(Arrays.asList("Survey{ev, null}", "Survey{scr, null}", "Survey{droid, null}"), shown);
    }

    @Test
    public void userTraitsMustMatchExactly() {
        persistence.saveSurveys(Collections.singletonList(survey("pro", condition("user_attributes", "plan", "pro"))));
        // A plan trait of free does not meet the condition for pro, so nothing is shown.
        persistence.saveTraits(Collections.singletonList(new UserTrait("plan", "free")));
        assertEquals(Collections.emptyList(), shown);

        // Saving the traits alone re-checks the stored surveys, with no event needed.
        persistence.saveTraits(Collections.singletonList(new UserTrait("plan", "pro")));
        assertEquals(Collections.singletonList("Survey{pro, null}"), shown);
    }

    @Test
    public void userWithFurtherTraitsStillGetsTheSurvey() {
        persistence.saveSurveys(Collections.singletonList(survey("pro", condition("user_attributes", "plan", "pro"))));
        // An extra trait that no condition names does not block the match.
        persistence.saveTraits(Arrays.asList(new UserTrait("plan", "pro"), new UserTrait("tier", "gold")));
        assertEquals(Collections.singletonList("Survey{pro, null}"), shown);
    }

    @Test
    public void surveyIsNotShownAgainOnceSeen() {
        Survey once = survey("once", condition("event", null, "open"));
        persistence.saveSurveys(Collections.singletonList(once));
        engine.invokeEvent("open");
        // The repeated event and the re-save of the same survey below must not show it again. The
        // seen state survives a fresh save.
        engine.invokeEvent("open");
        persistence.saveSurveys(Collections.singletonList(once));
        engine.invokeEvent("open");
        assertEquals(Collections.singletonList("Survey{once, null}"), shown);
    }

    private static Survey survey(String id, SurveyCondition... conditions) {
        Survey survey = new Survey();
        survey.id = id;
        survey.conditions = Arrays.asList(conditions);
        return survey;
    }

    /**
     * In these tests, name is set only for user_attributes conditions, as the trait key. The other
     * types pass null.
     */
    private static SurveyCondition condition(String type, String name, String... values) {
        SurveyCondition condition = new SurveyCondition();
        condition.type = type;
        condition.name = name;
        condition.values = Arrays.asList(values);
        return condition;
    }
}
