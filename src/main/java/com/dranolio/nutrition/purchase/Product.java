package com.dranolio.nutrition.purchase;

/**
 * Enum containing the different product ids and the payed period.
 */
public enum Product {

  ONE_MONTH("com.dranolio.android.nutrition.auto.subscription.v1.onemonth", 1),
  THREE_MONTHS("com.dranolio.android.nutrition.auto.subscription.v1.threemonths", 3),
  TWELVE_MONTHS("com.dranolio.android.nutrition.auto.subscription.v1.twelvemonths", 12),
  /**
   * Left out of PurchaseManager's product list, so the inventory query never asks for it;
   * productForProductId still resolves it.
   */
  DEBUG_ONE_MONTH("android.test.purchased", 1);       // for testing proposes

  /**
   * get Product for productId.
   *
   * @param productId Product ID to be found
   * @return product who has the same ProductId, else throw an IllegalArgumentException
   */
  public static Product productForProductId(String productId) {
    // Linear scan over all constants; an unknown or null id falls through to the exception.
    for (Product product : Product.values()) {
      if (product.productId.equals(productId)) {
        return product;
      }
    }
    throw new IllegalArgumentException("Product id not found: " + productId);
  }
  public final String productId;

  /**
   * Paid period in months: 1, 3 or 12.
   */
  public final int monthDuration;

  Product(String productId, int monthDuration) {
    this.productId = productId;
    this.monthDuration = monthDuration;
  }
}
