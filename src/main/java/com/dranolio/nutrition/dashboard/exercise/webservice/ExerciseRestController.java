/*
 * Declares the Retrofit calls for a user's exercise records under users/me, each returned as an
 * RxJava 1 Observable. Retrofit's RxJava adapter makes these Observables cold, so no request is
 * sent until something subscribes. The two GET methods hit the same path. The second one only adds
 * a cache header.
 */
package com.dranolio.nutrition.dashboard.exercise.webservice;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.DELETE;

import retrofit2.Response;

import rx.Observable;

public interface ExerciseRestController {
    /**
     * Because the result is wrapped in Response, a non-2xx HTTP status arrives as an emitted
     * Response rather than an error. Only transport failures reach onError.
     */
    @GET("nutrition/api/v1/users/me/exercises/{user_exercise_id}")
    Observable<Response<UserExerciseOutput>> getExercise(@Path("user_exercise_id") String user_exercise_id);

    /**
     * max-stale=604800 lets the HTTP cache answer with a stored response up to 604800 seconds old
     * (7 × 24 × 3600, seven days) instead of requiring a fresh one.
     */
    @Headers("Cache-Control:max-stale=604800")
    @GET("nutrition/api/v1/users/me/exercises/{user_exercise_id}")
    Observable<Response<UserExerciseOutput>> getExerciseCache(@Path("user_exercise_id") String user_exercise_id);

    @POST("nutrition/api/v1/users/me/exercises")
    Observable<UserExerciseOutput> postExercise(@Body UserExerciseInput userExerciseInput);

    @PATCH("nutrition/api/v1/users/me/exercises/{user_exercise_id}")
    Observable<UserExerciseOutput> patchExercise(@Path("user_exercise_id") String user_exercise_id, @Body UserExerciseInput userExerciseInput);

    @DELETE("nutrition/api/v1/users/me/exercises/{user_exercise_id}")
    Observable<UserExerciseOutput> deleteExercise(@Path("user_exercise_id") String user_exercise_id);
}
