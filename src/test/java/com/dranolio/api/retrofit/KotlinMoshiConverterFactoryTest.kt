package com.dranolio.api.retrofit

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

class KotlinMoshiConverterFactoryTest {

    /** Each parser reads "glad" as another constant, so the result tells which one converted the body. */
    @JsonClass(generateAdapter = false)
    enum class MoshiMood { @Json(name = "glad") @SerializedName("happy") GLAD, @Json(name = "happy") @SerializedName("glad") HAPPY }

    enum class GsonMood { @Json(name = "glad") @SerializedName("happy") GLAD, @Json(name = "happy") @SerializedName("glad") HAPPY }

    interface Service {
        @GET("glad") fun moshiMood(): Single<MoshiMood>
        @GET("glad") fun gsonMood(): Single<GsonMood>
        @GET("glads") fun moods(): Single<List<MoshiMood>>
    }

    @Test
    fun onlyJsonClassTypesGoToMoshiAndTheRestToGson() {
        val client = OkHttpClient.Builder().addInterceptor(fakeServer).build()
        val service = RetrofitModule.provideRetrofit(
            client,
            listOf(KotlinMoshiConverterFactory.create(MoshiConverterFactory.create(Moshi.Builder().build())), GsonConverterFactory.create()),
            "http://localhost/"
        ).create(Service::class.java)
        assertEquals(MoshiMood.GLAD, service.moshiMood().blockingGet())
        assertEquals(GsonMood.HAPPY, service.gsonMood().blockingGet())
        // A list has no @JsonClass on its raw type, so Gson reads it even when its items carry one.
        assertEquals(listOf(MoshiMood.HAPPY), service.moods().blockingGet())
    }
}
