// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys;

import android.content.Context;

import com.talsano.surveys.helpers.LocaleProvider;
import com.talsano.surveys.helpers.Logger;
import com.talsano.surveys.infrastructure.network.TalsanoApi;
import com.talsano.surveys.presentation.base.DisplayEngine;
import com.talsano.surveys.targeting.ConditionToggleFactory;
import com.talsano.surveys.traits.UserTrait;

import java.util.Collections;
import java.util.List;
import java.util.Timer;

/** Entry point: loads the surveys from the server at base_url and feeds screens and traits to targeting. */
public final class Talsano {
    private static PersistenceManager persistenceManager;
    private static TargetingEngine targetingEngine;

    private Talsano() {
    }

    public static synchronized void init(Context context) {
        if (targetingEngine != null) return;
        Logger logger = new Logger();
        TalsanoApi api = new TalsanoApi(context.getString(R.string.base_url));
        persistenceManager = new PersistenceManager(context);
        DisplayEngine displayEngine = new DisplayEngine(context, persistenceManager, api, logger);
        ConditionToggleFactory factory = new ConditionToggleFactory(new LocaleProvider(), new Timer("talsano", true));
        targetingEngine = new TargetingEngine(persistenceManager, displayEngine, logger, factory);
        new SurveyLoader(api, persistenceManager, logger).loadSurveys();
    }

    public static void setUserTraits(List<UserTrait> traits) {
        persistenceManager.saveTraits(traits);
    }

    public static void setUserTrait(UserTrait trait) {
        setUserTraits(Collections.singletonList(trait));
    }

    public static void enterScreen(String screenName) {
        targetingEngine.userEntersScreen(screenName);
    }

    public static void leaveScreen(String screenName) {
        targetingEngine.userLeavesScreen(screenName);
    }
}
