/*
 * Wraps a StoreBillingClient so callers get RxJava 1 observables, converting the client's streams
 * and singles with RxJavaInterop and buffering on backpressure. purchasedProductInfo joins owned
 * and unacknowledged purchases, fetches sku details for all their skus and pairs each detail with
 * a purchase. queryInventory fetches details for the three subscription products. The static
 * helpers do the list matching and are also reached through ProductListFunction.
 */
package com.dranolio.nutrition.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.dranolio.domain.payment.StoreBillingClient;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;

import javax.inject.Singleton;

import com.dranolio.nutrition.util.Rx1SchedulerUtil;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Class which handles Billing Requests and Purchase Status with Google Play Services.
 */
@Singleton
public class PurchaseManager {

  public static final String COACH_CLAIM = "nutrition-coach";

  /**
   * Random length of 130 bits is used.
   */
  private static final int RANDOM_VALUE = 130;
  /**
   * Radix of Base 32, so that we are alphanumeric.
   */
  private static final int RADIX = 32;

  /**
   * DEBUG_ONE_MONTH is left out, so queryInventory never asks for the test product.
   */
  private static final List<Product> products = Arrays.asList(Product.ONE_MONTH, Product.THREE_MONTHS, Product.TWELVE_MONTHS);
  private final StoreBillingClient billingClient;

  public PurchaseManager(StoreBillingClient billingClient) {
    this.billingClient = billingClient;
  }

  /**
   * Keeps the order, with list1 first; the capacity is set to both sizes so the list does not grow
   * while filling.
   */
  public static List concatLists(List list1, List list2) {
    final int len1 = list1.size();
    final int len2 = list2.size();
    final List result = new ArrayList(len2 + len1);
    result.addAll(list1);
    result.addAll(list2);
    return result;
  }

  /**
   * Returns the first purchase whose getSkus() contain the item's getSku(), or null when none does or the
   * list is empty.
   */
  public static Purchase findPurchase(SkuDetails item, List list) {
    for (Object l : list) {
      if (((Purchase) l).getSkus().contains(item.getSku())) {
        return (Purchase) l;
      }
    }
    return null;
  }

  /**
   * For each sku detail in list2, every purchase in list1 is checked. When several purchases
   * contain the same sku, the last one in list1 is kept, because later put calls replace earlier
   * ones. Details with no matching purchase get no entry, so an empty list1 yields an empty map.
   */
  public static Map matchPurchases(List list1, List list2) {
    Map<SkuDetails, Purchase> result = new HashMap<>(list2.size());
    for (Object item : list2) {
      for (Object l : list1) {
        if (((Purchase) l).getSkus().contains(((SkuDetails) item).getSku())) {
          result.put((SkuDetails) item, (Purchase) l);
        }
      }
    }
    return result;
  }

  public static String generateRandomString() {
    SecureRandom random = new SecureRandom();
    // 130 random bits written in base 32 give at most 26 characters (5 bits per digit), or fewer
    // when the leading bits are zero.
    return new BigInteger(RANDOM_VALUE, random).toString(32);
  }

  /**
   * Convert list of Product to list of product ids.
   */
  private List<String> transformProductIds() {
    final List<String> productIdList = new ArrayList<>();
    for (Product product : products) {
      productIdList.add(product.productId);
    }
    return productIdList;
  }

  public Observable<Purchase> isPurchased(SkuDetails sku) {
    // Each purchase list emitted by the client becomes one item: the first matching purchase, or
    // null when the sku was not bought.
    return RxJavaInterop.toV1Observable(billingClient.getPurchases(), BackpressureStrategy.BUFFER)
        .map(list -> findPurchase(sku, list));
  }

  public Observable<Purchase> purchaseProduct(SkuDetails product) {
    return RxJavaInterop.toV1Single(billingClient.startPurchaseFlow(product, null)).toObservable();
  }

  public Observable<Map<SkuDetails, Purchase>> purchasedProductInfo() {
    // zip pairs the n-th emission of the purchases stream with the n-th emission of the
    // unacknowledged stream, so a result appears only after both have emitted.
    return Observable.zip(
        RxJavaInterop.toV1Observable(billingClient.getPurchases(), BackpressureStrategy.BUFFER),
        RxJavaInterop.toV1Observable(billingClient.getUnacknowledgedPurchases(), BackpressureStrategy.BUFFER),
        PurchaseManager::concatLists
    )
        .flatMap(list -> {
          List<Purchase> purchases = (List<Purchase>) list;
          ArrayList<String> ids = new ArrayList<>(purchases.size());
          for (Purchase purchase : purchases) {
            ids.addAll(purchase.getSkus());
          }
          // ProductListFunction.call forwards to matchPurchases with the purchases gathered above,
          // turning the fetched details into the detail-to-purchase map.
          return RxJavaInterop.toV1Single(billingClient.fetchSkuDetails(ids))
              .map(new ProductListFunction(purchases))
              .toObservable();
        })
        .compose(Rx1SchedulerUtil.applyIoSchedulers());
  }

  public Observable<List<SkuDetails>> queryInventory() {
    List<String> ids = transformProductIds();
    return RxJavaInterop.toV1Single(billingClient.fetchSkuDetails(ids)).toObservable();
  }
}
