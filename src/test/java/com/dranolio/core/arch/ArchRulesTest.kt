/*
 * Checks three architecture helpers under Robolectric. FragmentDispatcher holds fragments until
 * its lifecycle is resumed. ViewModelFactory creates models from a map of class to Provider.
 * DependenciesProvider builds feature dependencies from a map of class to builder Provider. Owner
 * exposes a LifecycleRegistry whose state the first test sets by hand.
 */
package com.dranolio.core.arch

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import com.dranolio.core.arch.dagger.DependenciesProvider
import com.dranolio.core.arch.dagger.FeatureDependency
import com.dranolio.core.arch.lifecycle.ViewModelFactory
import com.dranolio.core.util.fragment.FragmentDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArchRulesTest {

    private class Owner : LifecycleOwner {
        /**
         * A LifecycleRegistry lets the test set the state directly and notifies observers on each
         * change.
         */
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun `fragments dispatched before resume wait, and only the last one is shown`() {
        // CREATED comes before RESUMED, so dispatches made now are held.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val shown = mutableListOf<Pair<Fragment, String?>>()
        val dispatcher = FragmentDispatcher(owner.lifecycle) { fragment, tag -> shown += fragment to tag }
        val first = Fragment()
        val last = Fragment()

        dispatcher.dispatchFragment(first, "first")
        // The second held fragment replaces the first instead of queueing behind it, as the
        // assertion after resuming shows.
        dispatcher.dispatchFragment(last, "last")
        assertTrue(shown.isEmpty())

        // Setting RESUMED releases the held fragment during this setter, so the next assertion
        // needs no looper idling.
        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals(listOf<Pair<Fragment, String?>>(last to "last"), shown)

        val now = Fragment()
        // Once resumed, a dispatch is shown at once; this call passes no tag.
        dispatcher.dispatchFragment(now)
        assertSame(now, shown.last().first)
    }

    private class Model : ViewModel()

    @Test
    fun `view models come from their bound provider, an unbound class is refused`() {
        val model = Model()
        /**
         * The factory looks up the requested class in the map, so asking for Model yields the
         * instance that its provider returns.
         */
        val factory = ViewModelFactory(mapOf(Model::class.java to Provider<ViewModel> { model }))
        assertSame(model, factory.create(Model::class.java))

        /**
         * ViewModel itself has no entry, and create refuses it with IllegalArgumentException even
         * though the Model entry is a subclass.
         */
        val refused = runCatching { factory.create(ViewModel::class.java) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
    }

    private class Feature : FeatureDependency

    @Test
    fun `feature dependencies are built from the bound builder, a missing one names its class`() {
        val feature = Feature()
        val builder = object : FeatureDependency.Builder<Feature> { override fun build() = feature }
        // Each feature class maps to a Provider of a Builder, and the builder's build call creates
        // the dependency.
        val provider = DependenciesProvider(mapOf(Feature::class.java to Provider<FeatureDependency.Builder<*>> { builder }))
        assertSame(feature, provider.get<Feature>(Feature::class))

        // String has no entry, and the IllegalStateException message names the class that was
        // asked for.
        val missing = runCatching { provider.get<Feature>(String::class) }.exceptionOrNull()
        assertTrue(missing is IllegalStateException && missing.message!!.contains("java.lang.String"))
    }
}
