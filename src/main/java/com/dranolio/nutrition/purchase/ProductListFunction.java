package com.dranolio.nutrition.purchase;

import com.dranolio.nutrition.recipe.details.RecipePersonalization;
import com.dranolio.nutrition.recipe.webservice.model.RecipeIngredient;

import io.reactivex.functions.Predicate;

import rx.functions.Func1;

import java.util.List;

/**
 * As a Func1 it pairs sku details with the stored items, which must therefore hold Purchase
 * objects.
 */
public final class ProductListFunction implements Func1, Predicate {
  public final List items;

  public ProductListFunction(List items) {
    this.items = items;
  }

  @Override
  public boolean test(Object p1) {
    return RecipePersonalization.isNotPreselected(this.items, (RecipeIngredient)p1);
  }

  @Override
  public Object call(Object p1) {
    // Stored purchases go in as list1 and the incoming sku details as list2, so the map is keyed
    // by sku details.
    return PurchaseManager.matchPurchases(this.items, (List)p1);
  }
}
