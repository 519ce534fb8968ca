/*
 * Retrofit endpoint that POSTs an OrderRequest as the body to payment/v1/claims/google, asking for
 * JSON; the Observable carries no response value.
 */
package com.dranolio.nutrition.purchase.webservice;

import com.dranolio.nutrition.purchase.webservice.model.OrderRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface PurchaseRestController {

  @POST("payment/v1/claims/google")
  @Headers("Accept: application/json")
  Observable<Void> purchase(@Body OrderRequest orderRequest);
}
