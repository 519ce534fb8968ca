/*
 * Retrofit declarations for recipe and bucket family GET requests, each returning an RxJava
 * Observable. Every request has a second "Cache" variant that is identical except for a
 * Cache-Control max-stale=604800 header. That header accepts a cached response up to 604800
 * seconds, or seven days, past freshness. RecipeDataManager pairs each request with its variant.
 */
package com.dranolio.nutrition.recipe.webservice;

import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface RecipeApi {

	/**
	 * The "@: unitSystem" header is sent exactly as written on both recipe requests.
	 */
	@GET("nutrition/api/v1/recipes/{recipe_id}")
	@Headers("@: unitSystem")
	Observable<RecipeDetails> getRecipe(@Path("recipe_id") Integer recipeId);

	@GET("nutrition/api/v1/recipes/{recipe_id}")
	@Headers({"Cache-Control:max-stale=604800", "@: unitSystem"})
	Observable<RecipeDetails> getRecipeCache(@Path("recipe_id") Integer recipeId);

	@GET("nutrition/api/v1/bucket_families")
	Observable<BucketFamilyListItem[]> getBucketFamilies();

	@GET("nutrition/api/v1/bucket_families")
	@Headers("Cache-Control:max-stale=604800")
	Observable<BucketFamilyListItem[]> getBucketFamiliesCache();

	/**
	 * filterByAssessment is sent as the filter_by_assessment query value true or false.
	 */
	@GET("nutrition/api/v1/bucket_families/{bucket_family_id}")
	Observable<BucketFamilyDetails> getBucketFamilyDetails(
		@Path("bucket_family_id") Integer bucketId,
		@Query("filter_by_assessment") boolean filterByAssessment
	);

	@GET("nutrition/api/v1/bucket_families/{bucket_family_id}")
	@Headers("Cache-Control:max-stale=604800")
	Observable<BucketFamilyDetails> getBucketFamilyDetailsCache(
		@Path("bucket_family_id") Integer bucketId,
		@Query("filter_by_assessment") boolean filterByAssessment
	);
}
