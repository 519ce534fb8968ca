/*
 * Gson request body with one field, sent under the JSON key "claim" and holding the OrderClaim.
 */
package com.dranolio.nutrition.purchase.webservice.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body wrapping an order claim.
 */
public class OrderRequest {

  @SerializedName("claim")
  private OrderClaim claim;

  public OrderClaim getClaim() {
    return claim;
  }

  public void setClaim(OrderClaim claim) {
    this.claim = claim;
  }
}
