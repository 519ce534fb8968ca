package com.dranolio.nutrition.cookbook.network

import com.dranolio.nutrition.cookbook.model.CookbookRecipesResponse
import com.dranolio.nutrition.core.error.network.NutritionApiExceptionFunc
import interop.RxAdapter
import http.GET
import reactive.Single
import retrofit2.Retrofit
import rx.Observable

class DefaultCookbookManager(
    val retrofit: Retrofit,
    private val exceptionFunc: NutritionApiExceptionFunc
) : CookbookManager {

    private val retrofitService: RetrofitService = retrofit.create(RetrofitService::class.java)

    override fun getCookbookRecipes(): Single<CookbookRecipesResponse> {
        // Errors are mapped on the v1 Observable first, since the transformer works on Observable,
        // then converted to Single.
        return RxAdapter.convert(
            retrofitService.getRecipes()
                .compose(exceptionFunc.forV1Observable())
        )
    }

    interface RetrofitService {

        /**
         * Relative to the Retrofit base URL.
         */
        @GET("nutrition/api/v1/recipes")
        fun getRecipes(): Observable<CookbookRecipesResponse>
    }
}
