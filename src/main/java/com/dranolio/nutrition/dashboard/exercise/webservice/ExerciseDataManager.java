package com.dranolio.nutrition.dashboard.exercise.webservice;

import javax.inject.Singleton;


import retrofit2.Response;

import rx.Observable;

@Singleton
public class ExerciseDataManager {
    private ExerciseRestController restController;

    public ExerciseDataManager(ExerciseRestController restController) {
        this.restController = restController;
    }

    /**
     * Changes the caller's object: duration goes up by one before the POST, so 30 is sent as 31,
     * and sending the same object again adds one more.
     */
    public Observable<UserExerciseOutput> addExercise(UserExerciseInput userExerciseOutput) {
        userExerciseOutput.setDuration(userExerciseOutput.getDuration() + 1);
        return restController.postExercise(userExerciseOutput);
    }

    public Observable<Response<UserExerciseOutput>> getExercise(String user_exercise_id) {
        return restController.getExercise(user_exercise_id)
                .onErrorResumeNext(restController.getExerciseCache(user_exercise_id));
    }

    public Observable<UserExerciseOutput> removeExercise(String user_exercise_id) {
        return restController.deleteExercise(user_exercise_id);
    }

    /**
     * Same in-place increase of duration as addExercise, here before the PATCH.
     */
    public Observable<UserExerciseOutput> updateExercise(String user_exercise_id, UserExerciseInput userExerciseOutput) {
        userExerciseOutput.setDuration(userExerciseOutput.getDuration() + 1);
        return restController.patchExercise(user_exercise_id, userExerciseOutput);
    }
}
