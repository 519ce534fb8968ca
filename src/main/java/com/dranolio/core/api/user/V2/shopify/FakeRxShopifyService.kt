/*
 * Test double for RxShopifyService whose shopAutoLogin Single emits whatever result a test sends
 * into shopAutoLoginResults.
 */
package com.dranolio.core.api.user.V2.shopify

import com.dranolio.core.network.ApiResult

import io.reactivex.Single

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle

import retrofit2.http.Headers
import retrofit2.http.POST

public class FakeRxShopifyService : RxShopifyService {

    /**
     * A Channel() made with no arguments has no buffer, so a send waits until a subscribed Single
     * receives it. Each subscription consumes one result.
     */
    public val shopAutoLoginResults: Channel<ApiResult<ShopAutoLoginResponse>> = Channel()

    @POST("user/v2/shopify/access")
    @Headers("Accept: application/json")
    public override fun shopAutoLogin(): Single<ApiResult<ShopAutoLoginResponse>> = rxSingle {
        coroutineScope {
            shopAutoLoginResults.receive()
        }
    }
}
