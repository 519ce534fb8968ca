/*
 * Turns a completed Play Billing purchase into a claim for the backend. buildOrderRequest copies
 * the purchase token, order id and first sku from the Purchase, and the price and currency from
 * the SkuDetails, into an OrderClaim wrapped in an OrderRequest. sendPurchaseToBackend then posts
 * that request through the injected PurchaseRestController. Errors from the call are routed
 * through ErrorTransformer's function instead of reaching subscribers unchanged.
 */
package com.dranolio.nutrition.purchase.webservice;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.nutrition.errors.ErrorTransformer;
import com.dranolio.nutrition.purchase.Product;
import com.dranolio.nutrition.purchase.PurchaseManager;
import com.dranolio.nutrition.purchase.webservice.model.OrderClaim;
import com.dranolio.nutrition.purchase.webservice.model.OrderRequest;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PurchaseDataManager {

  private PurchaseRestController purchaseRestController;

  public PurchaseDataManager(PurchaseRestController purchaseRestController) {
    this.purchaseRestController = purchaseRestController;
  }

  private static OrderRequest buildOrderRequest(SkuDetails skuDetails, Purchase purchase) {

    OrderRequest orderRequest = new OrderRequest();
    OrderClaim orderClaim = new OrderClaim();
    orderClaim.setPurchaseToken(purchase.getPurchaseToken());
    orderClaim.setOrderId(purchase.getOrderId());
    // Only the first entry of purchase.getSkus() is sent, so that list needs at least one element.
    orderClaim.setSubscriptionId(purchase.getSkus().get(0));
    // The price stays in micros, millionths of the currency unit, so a price of 1.99 is sent as
    // 1990000.
    orderClaim.setAmountMicros(skuDetails.getPriceAmountMicros());
    orderClaim.setCurrencyCode(skuDetails.getPriceCurrencyCode());
    orderClaim.setProductType("nutrition-coach");
    orderRequest.setClaim(orderClaim);

    // Debug purchases get a random order id
    if (Product.DEBUG_ONE_MONTH.productId.equals(skuDetails.getSku())) {
      // Overriding after setClaim still reaches the request, since the request holds this same
      // OrderClaim object.
      orderClaim.setOrderId(PurchaseManager.generateRandomString());
    }
    return orderRequest;
  }

  /**
   * The arguments are passed to buildOrderRequest in the reverse order, with the product first and
   * the purchase second.
   */
  public Observable<Void> sendPurchaseToBackend(Purchase purchase, SkuDetails product) {
    return purchaseRestController.purchase(buildOrderRequest(product, purchase))
        .onErrorResumeNext(new ErrorTransformer.NutritionErrorTransformFunction<>());
  }
}
