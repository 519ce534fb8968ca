/*
 * Runs the app from SplashScreen for a logged-in user who has an athlete and a first assessment
 * but no coach claim. It follows the started intent into IapBuyingPageActivity and checks what the
 * page shows. Before any screen is built, the setup also calls StartApp.startProviders on the
 * application. The test then disposes the store billing client, which it reaches by injecting a
 * HiddenPurchaseActivity, and opens a second page to see the inline error. Finally it sets the
 * client up again and checks that the error's retry brings the content back.
 */
package com.dranolio.nutrition.purchase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.Screens.await
import backend.StandIn
import backend.TestAccounts
import com.dranolio.domain.payment.utils.HiddenPurchaseActivity
import com.dranolio.nutrition.R
import com.dranolio.nutrition.SplashScreen
import com.dranolio.nutrition.core.Injector
import com.dranolio.nutrition.core.module.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The buying page of a logged-in user without the coach who finished the first assessment, from
 * the start: the page connects to the billing stand-in, which sells nothing.
 */
@RunWith(RobolectricTestRunner::class)
class BuyingPageTest {

    @get:Rule
    val backend = StandIn()

    @Before
    fun unpaidUserWithAssessment() {
        TestAccounts.logIn(backend)
        val token = TestAccounts.token(backend)
        // The athlete and assessment posts give the user a finished first assessment while leaving
        // out the coach claim.
        TestAccounts.postAthlete(backend, token)
        TestAccounts.postAssessment(backend, token)
        StartApp.startProviders(RuntimeEnvironment.getApplication())
    }

    /**
     * Returns true only for VISIBLE, so GONE and INVISIBLE both count as not shown.
     */
    private fun IapBuyingPageActivity.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun theStartOpensTheBuyingPageWithItsTourAndNoProductsAndItsErrorShowsInline() {
        Robolectric.buildActivity(SplashScreen::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The splash screen routes after setup returns, so the wait ends once the application has
        // a started activity queued.
        await { app.peekNextStartedActivity() != null }
        val next = app.nextStartedActivity
        assertEquals(IapBuyingPageActivity::class.java.name, next.component!!.className)

        val page = Robolectric.buildActivity(IapBuyingPageActivity::class.java, next).setup().get()
        // The page counts as ready once its loading foreground is GONE.
        await { page.findViewById<View>(R.id.loadingForeground).visibility == View.GONE }
        val tour = page.findViewById<ViewPager>(R.id.subscriptionTourslide)
        // The tour has four slides, and the positive height shows it was actually laid out.
        assertEquals(4, tour.adapter!!.count)
        assertTrue(tour.height > 0)
        // With no products to offer, the page adds no buttons to the container.
        assertEquals(0, page.findViewById<ViewGroup>(R.id.buttonContainer).childCount)
        assertTrue(page.shows(R.id.scrollview) && page.shows(R.id.fixButton) && !page.shows(R.id.group_error))
        // performClick returns true only when a click listener ran, so this checks that the fix
        // button is wired.
        assertTrue(page.findViewById<View>(R.id.fixButton).performClick())

        // The store's connection ends: the next page shows its error inline, and its retry works once the store is back.
        val store = HiddenPurchaseActivity().also { Injector.getAppComponent().googlePaymentManagerInjector().create().inject(it) }.storeBillingClient
        // Disposing the injected client ends the store connection that the next page depends on,
        // as the error expected below shows.
        store.dispose()
        val again = Robolectric.buildActivity(IapBuyingPageActivity::class.java).setup().get()
        // The new page shows its error group instead of the content and the fix button, with the
        // generic unknown-error text.
        await { again.shows(R.id.group_error) }
        assertTrue(!again.shows(R.id.scrollview) && !again.shows(R.id.fixButton))
        assertEquals(again.getString(R.string.fl_and_nut_error_unknown), again.findViewById<TextView>(R.id.txt_error_message).text.toString())

        // blockingAwait waits until the client's setup finishes, so the retry runs against a live
        // connection.
        store.setup().blockingAwait()
        again.findViewById<View>(R.id.btn_error_action).performClick()
        // The retry counts as working once the content is shown and the error group is hidden
        // again.
        await { again.shows(R.id.scrollview) && !again.shows(R.id.group_error) }
    }
}
