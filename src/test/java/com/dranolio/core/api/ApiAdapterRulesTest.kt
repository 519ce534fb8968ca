/*
 * Uses a plain Moshi instance with no adapters added, so each model's own adapter handles the
 * JSON. The tests check how those adapters treat unknown keys, nulls, missing properties,
 * polymorphic type labels and defaulted constructor parameters.
 */
package com.dranolio.core.api

import com.dranolio.core.api.arena.v1.game.Mode
import com.dranolio.core.api.user.V2.referral.RedeemRewardAction
import com.dranolio.core.api.user.V2.referral.ReferralReward
import com.dranolio.core.api.user.v1.auth.Authentication
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

/** The shared rules of the committed Moshi adapters, found by Moshi through @JsonClass. */
class ApiAdapterRulesTest {

    private val moshi = Moshi.Builder().build()

    @Test
    fun unknownKeysAreSkippedAndEveryNullOrMissingPropertyIsReportedTogether() {
        val adapter = moshi.adapter(Authentication::class.java)
        // The unknown extra member is skipped even though it nests an array, and the remaining
        // members fill the constructor.
        assertEquals(Authentication("r", "i", 60, "a"), adapter.fromJson(
            """{"extra":{"x":[1]},"refresh_token":"r","id_token":"i","expires_in":60,"audience":"a"}"""))
        try {
            // This one object holds a null, two missing properties and an unknown key. The adapter
            // reports all three problems in one exception, one per line, instead of stopping at
            // the first.
            adapter.fromJson("""{"refresh_token":null,"expires_in":60,"extra":1}""")
            fail("expected JsonDataException")
        } catch (e: JsonDataException) {
            // A property whose JSON name equals its Kotlin name, such as audience, is reported
            // without the JSON name part.
            assertEquals(listOf(
                "Non-null value 'refreshToken' (JSON name 'refresh_token') was null at \$.refresh_token",
                "Required value 'idToken' (JSON name 'id_token') missing at \$",
                "Required value 'audience' missing at \$",
            ), e.message!!.lines())
        }
    }

    @Test
    fun polymorphicTypesAreChosenByTheirTypeKeyAndUnknownLabelsFallBack() {
        val adapter = moshi.adapter(Mode::class.java)
        assertEquals(Mode.Solo("Go", "Start"), adapter.fromJson("""{"title":"Go","type":"solo","cta":"Start"}"""))
        // An unknown type label yields the shared UnknownMode object, and its other keys are
        // ignored.
        assertSame(Mode.UnknownMode, adapter.fromJson("""{"type":"tournament","title":"x"}"""))
        // Writing puts the type key before the properties.
        assertEquals("""{"type":"solo","title":"Go","cta":"Start"}""", adapter.toJson(Mode.Solo("Go", "Start")))
    }

    @Test
    fun absentOptionalPropertyTakesTheConstructorDefault() {
        val adapter = moshi.adapter(ReferralReward::class.java)
        val reward = adapter.fromJson(
            """{"title":"T","reward_url":"u","reward_cta":"c","redeem_reward_action":"open_url"}""")!!
        // The description member is absent here, so the constructor default applies, which this
        // assertion shows is null. The snake-case action string open_url maps to the OPEN_URL
        // constant.
        assertNull(reward.description)
        assertEquals(RedeemRewardAction.OPEN_URL, reward.redeemRewardAction)
        assertEquals("D", adapter.fromJson(
            """{"title":"T","description":"D","reward_url":"u","reward_cta":"c","redeem_reward_action":"share"}""")!!
            .description)
    }
}
