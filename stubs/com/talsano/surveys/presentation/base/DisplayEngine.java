// Stand-in for the survey SDK (not served by any registry): small working replacement, called members only.
package com.talsano.surveys.presentation.base;

import android.content.Context;
import android.content.Intent;

import com.talsano.surveys.PersistenceManager;
import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.entities.SurveyAnswer;
import com.talsano.surveys.entities.SurveyPoint;
import com.talsano.surveys.helpers.Logger;
import com.talsano.surveys.infrastructure.network.TalsanoApi;
import com.talsano.surveys.utils.Consumer;
import com.talsano.surveys.utils.SimpleAsyncTask;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shows one survey at a time, point after point, collects its answers and sends them at the end. */
public class DisplayEngine {
    static DisplayEngine current;

    private final Context context;
    private final PersistenceManager persistenceManager;
    private final TalsanoApi api;
    private final Logger logger;
    private Survey survey;
    private int pointIndex;
    private Map<Long, List<SurveyAnswer>> answers;
    private SurveyActivity activity;

    public DisplayEngine(Context context, PersistenceManager persistenceManager, TalsanoApi api, Logger logger) {
        this.context = context.getApplicationContext();
        this.persistenceManager = persistenceManager;
        this.api = api;
        this.logger = logger;
    }

    public synchronized boolean isShowingSurvey() {
        return survey != null;
    }

    public synchronized void showSurvey(Survey survey) {
        this.survey = survey;
        pointIndex = 0;
        answers = new LinkedHashMap<>();
        current = this;
        persistenceManager.addSeenSurvey(survey.id);
        if (survey.points.isEmpty()) {
            finishSurvey();
        } else {
            context.startActivity(new Intent(context, SurveyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    synchronized Survey getSurvey() {
        return survey;
    }

    synchronized void attach(SurveyActivity surveyActivity) {
        activity = surveyActivity;
        if (survey == null) {
            surveyActivity.finish();
        } else {
            surveyActivity.showPoint(currentPoint().getDisplayer(this));
        }
    }

    synchronized void detach(SurveyActivity surveyActivity) {
        if (activity == surveyActivity && surveyActivity.isFinishing()) {
            activity = null;
            survey = null;
        }
    }

    public synchronized void onAnswered(SurveyAnswerAction action) {
        if (survey == null) return;
        if (action.answers != null) answers.put(action.surveyPointId, action.answers);
        pointIndex = nextIndex(action);
        if (pointIndex < survey.points.size()) {
            if (activity != null) activity.showPoint(currentPoint().getDisplayer(this));
        } else {
            finishSurvey();
        }
    }

    private int nextIndex(SurveyAnswerAction action) {
        if (action.nextSurveyPointId != null) {
            for (int i = 0; i < survey.points.size(); i++) {
                if (survey.points.get(i).id == action.nextSurveyPointId) return i;
            }
        }
        return pointIndex + 1;
    }

    private SurveyPoint currentPoint() {
        return survey.points.get(pointIndex);
    }

    private void finishSurvey() {
        final String surveyId = survey.id;
        final Map<Long, List<SurveyAnswer>> collected = answers;
        survey = null;
        if (activity != null) activity.finish();
        activity = null;
        logger.log("Survey " + surveyId + " finished with answers for " + collected.size() + " points.");
        SimpleAsyncTask.fromCallable(() -> {
            api.sendAnswers(surveyId, collected);
            return Boolean.TRUE;
        }).run(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean sent) {
                logger.log("Answers sent for survey " + surveyId);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                logger.logException(e);
            }
        });
    }
}
