package com.dranolio.nutrition.purchase.webservice;

import com.dranolio.nutrition.purchase.webservice.model.OrderRequest;

import f8.a_2;
import f8.k_2;
import f8.o_2;

import rx.p_2;

/**
 * Backend endpoint for claims of Google purchases; each request asks for a JSON response.
 */
public interface PurchaseRestController {

  @o_2("payment/v1/claims/google")
  @k_2("Accept: application/json")
  p_2<Void> purchase(@a_2 OrderRequest orderRequest);
}
