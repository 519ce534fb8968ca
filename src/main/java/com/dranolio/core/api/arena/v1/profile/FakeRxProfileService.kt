/*
 * Test double for RxProfileService. Each endpoint returns a Single that waits for a test to send a
 * result into the matching channel, and then emits that result. Nothing is fetched, so the test
 * decides what each call gets and when.
 */
package com.dranolio.core.api.arena.v1.profile

import com.dranolio.core.network.ApiResult
import io.reactivex.Single
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH

public class FakeRxProfileService : RxProfileService {
	/**
	 * The channels are rendezvous channels, so a test's send suspends until a subscribed call
	 * receives it. Each value sent goes to exactly one waiting call.
	 */
	public val statisticsResults: Channel<ApiResult<StatisticsResponse>> = Channel(capacity = Channel.RENDEZVOUS)
	public val profileResults: Channel<ApiResult<ProfileResponse>> = Channel(capacity = Channel.RENDEZVOUS)
	public val badgeOverviewResults: Channel<ApiResult<BadgesResponse>> = Channel(capacity = Channel.RENDEZVOUS)
	public val updateResults: Channel<ApiResult<Unit>> = Channel(capacity = Channel.RENDEZVOUS)

	@GET("arena/v1/profile/badges")
	@Headers("Accept: application/json")
	override fun badgeOverview(): Single<ApiResult<BadgesResponse>> = rxSingle {
		// rxSingle runs this block on every subscription, so nothing is taken from the channel
		// before subscribe. Subscribing twice takes two values.
		coroutineScope {
			badgeOverviewResults.receive()
		}
	}

	@GET("arena/v1/profile")
	@Headers("Accept: application/json")
	override fun profile(): Single<ApiResult<ProfileResponse>> = rxSingle {
		coroutineScope {
			profileResults.receive()
		}
	}

	@GET("arena/v1/profile/statistics")
	@Headers("Accept: application/json")
	override fun statistics(): Single<ApiResult<StatisticsResponse>> = rxSingle {
		coroutineScope {
			statisticsResults.receive()
		}
	}

	@Headers("Accept: application/json")
	@PATCH("arena/v1/profile")
	override fun update(@Body body: UpdateProfileRequest): Single<ApiResult<Unit>> = rxSingle {
		coroutineScope {
			updateResults.receive()
		}
	}
}
