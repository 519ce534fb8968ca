/*
 * Fetches cookbook recipes through Retrofit and returns them as an RxJava 2 stream. The call
 * itself yields an RxJava 1 Observable, whose errors are mapped by the injected function before
 * conversion.
 */
package com.dranolio.nutrition.cookbook.network

import com.dranolio.nutrition.cookbook.model.CookbookRecipesResponse
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc
import hu.akarnokd.rxjava.interop.RxJavaInterop
import retrofit2.http.GET
import retrofit2.Retrofit
import rx.Observable

class DefaultCookbookManager(
    val retrofit: Retrofit,
    private val exceptionFunc: NutritionApiExceptionFunc
) : CookbookManager {

    /**
     * Created once per manager; Retrofit builds the implementation from the interface annotations
     * below.
     */
    private val retrofitService: RetrofitService = retrofit.create(RetrofitService::class.java)

    override fun getCookbookRecipes(): io.reactivex.Observable<CookbookRecipesResponse> {
        // The error mapping runs on the v1 stream before conversion, so v2 subscribers receive the
        // mapped error instead of the raw one.
        return RxJavaInterop.toV2Observable(
            retrofitService.getRecipes()
                .onErrorResumeNext(exceptionFunc.forV1Observable<CookbookRecipesResponse>())
        )
    }

    interface RetrofitService {

        /**
         * Path resolves against the Retrofit base URL, and the rx.Observable return type needs an
         * RxJava 1 call adapter registered on that Retrofit.
         */
        @GET("nutrition/api/v1/recipes")
        fun getRecipes(): Observable<CookbookRecipesResponse>
    }
}
