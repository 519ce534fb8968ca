/*
 * Fetches surveys from the remote API and stores them locally in two chained steps built with
 * SimpleAsyncTask. loadSurveys calls the API, and its success callback logs the count and hands
 * the list to saveSurveys, which writes it through PersistenceManager. A failure in either step
 * goes to logger.logException and ends the chain, so nothing is saved when loading fails.
 */
package com.talsano.surveys;

import com.talsano.surveys.entities.Survey;
import com.talsano.surveys.helpers.Logger;
import com.talsano.surveys.infrastructure.network.TalsanoApi;
import com.talsano.surveys.utils.Consumer;
import com.talsano.surveys.utils.SimpleAsyncTask;

import java.util.List;
import java.util.concurrent.Callable;

public class SurveyLoader {

    final TalsanoApi talsanoApi;
    final PersistenceManager persistenceManager;
    Logger logger;

    SurveyLoader(TalsanoApi talsanoApi, PersistenceManager persistenceManager, Logger logger) {

        this.talsanoApi = talsanoApi;
        this.persistenceManager = persistenceManager;
        this.logger = logger;
    }

    public void loadSurveys() {

        SimpleAsyncTask.fromCallable(new Callable<List<Survey>>() {
            @Override
            public List<Survey> call() throws Exception {
                return talsanoApi.loadSurveys();
            }
        }).run(new Consumer<List<Survey>>() {
            @Override
            public void accept(List<Survey> surveys) {
                logger.log("Loaded " + surveys.size() + " surveys from api.");
                // Saving starts only from this callback, so the save always follows a successful
                // load. It runs as a second task rather than inside the first.
                saveSurveys(surveys);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                logger.logException(e);
            }
        });
    }

    final void saveSurveys(final List<Survey> surveys) {
        SimpleAsyncTask.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                persistenceManager.saveSurveys(surveys);
                // A Callable<Void> must return a value, and null is the only Void value.
                return null;
            }
        }).run(new Consumer<Void>() {
            @Override
            public void accept(Void aVoid) {
                logger.log("Surveys saved");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                logger.logException(e);
            }
        });
    }
}
