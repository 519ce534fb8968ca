package com.dranolio.nutrition.recipe.webservice;

import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyDetails;
import com.dranolio.nutrition.recipe.webservice.model.BucketFamilyListItem;
import com.dranolio.nutrition.recipe.webservice.model.RecipeDetails;

import f8.f_2;
import f8.k_2;
import f8.s_2;
import f8.t;

import rx.Observable;

/**
 * Each endpoint has a Cache twin with the same path and arguments that adds
 * Cache-Control:max-stale=604800. That allows a stored response up to seven days (604800 s) stale.
 */
public interface RecipeApi {

	@f_2("nutrition/api/v1/recipes/{recipe_id}")
	@k_2("@: unitSystem")
	Observable<RecipeDetails> getRecipe(@s_2("recipe_id") Integer recipeId);

	@f_2("nutrition/api/v1/recipes/{recipe_id}")
	@k_2({"Cache-Control:max-stale=604800", "@: unitSystem"})
	Observable<RecipeDetails> getRecipeCache(@s_2("recipe_id") Integer recipeId);

	@f_2("nutrition/api/v1/bucket_families")
	Observable<BucketFamilyListItem[]> getBucketFamilies();

	@f_2("nutrition/api/v1/bucket_families")
	@k_2("Cache-Control:max-stale=604800")
	Observable<BucketFamilyListItem[]> getBucketFamiliesCache();

	/**
	 * filter_by_assessment is sent as a query value; the cache twin must get the same value to
	 * match the same URL.
	 */
	@f_2("nutrition/api/v1/bucket_families/{bucket_family_id}")
	Observable<BucketFamilyDetails> getBucketFamilyDetails(
		@s_2("bucket_family_id") Integer bucketId,
		@t("filter_by_assessment") boolean filterByAssessment
	);

	@f_2("nutrition/api/v1/bucket_families/{bucket_family_id}")
	@k_2("Cache-Control:max-stale=604800")
	Observable<BucketFamilyDetails> getBucketFamilyDetailsCache(
		@s_2("bucket_family_id") Integer bucketId,
		@t("filter_by_assessment") boolean filterByAssessment
	);
}
