package com.dranolio.nutrition.purchase.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * A store purchase as the server verifies it: the store's token and order id, the bought
 * subscription, its price and the product type that the claim unlocks.
 */
public class OrderClaim {

  @SerializedName("purchase_token")
  private String purchaseToken;

  @SerializedName("order_id")
  private String orderId;

  @SerializedName("subscription_id")
  private String subscriptionId;

  @SerializedName("amount_micros")
  private long amountMicros;

  @SerializedName("currency_code")
  private String currencyCode;

  @SerializedName("product_type")
  private String productType;

  public void setPurchaseToken(String purchaseToken) {
    this.purchaseToken = purchaseToken;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setSubscriptionId(String subscriptionId) {
    this.subscriptionId = subscriptionId;
  }

  public void setAmountMicros(long amountMicros) {
    this.amountMicros = amountMicros;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public void setProductType(String productType) {
    this.productType = productType;
  }
}
