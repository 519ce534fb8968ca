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
     * Sends a copy whose duration is the caller's duration index plus one (index 0 is sent as 1);
     * the caller's object stays as it is, so sending it again sends the same duration.
     */
    public Observable<UserExerciseOutput> addExercise(UserExerciseInput userExerciseOutput) {
        return restController.postExercise(new UserExerciseInput(userExerciseOutput.getDate(),
                userExerciseOutput.getDuration() + 1, userExerciseOutput.getExerciseType()));
    }

    public Observable<Response<UserExerciseOutput>> getExercise(String user_exercise_id) {
        return restController.getExercise(user_exercise_id)
                .onErrorResumeNext(restController.getExerciseCache(user_exercise_id));
    }

    public Observable<UserExerciseOutput> removeExercise(String user_exercise_id) {
        return restController.deleteExercise(user_exercise_id);
    }

    /**
     * Same copy with the duration index plus one as addExercise, here for the PATCH.
     */
    public Observable<UserExerciseOutput> updateExercise(String user_exercise_id, UserExerciseInput userExerciseOutput) {
        return restController.patchExercise(user_exercise_id, new UserExerciseInput(userExerciseOutput.getDate(),
                userExerciseOutput.getDuration() + 1, userExerciseOutput.getExerciseType()));
    }
}
