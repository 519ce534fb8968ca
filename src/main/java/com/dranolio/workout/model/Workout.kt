/*
 * Models a workout as a sealed Parcelable base whose subclasses supply the raw fields. This class
 * derives category checks by comparing categorySlug with the companion constants, and builds
 * display text from the title and subtitle parts. toBaseWorkout and toFullWorkout copy every field
 * into BaseWorkout and FullWorkout, the second also taking a list of rounds. The derived
 * properties are recomputed on each read.
 */
package com.dranolio.workout.model

import android.graphics.Typeface
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.dranolio.core.user.profile.model.Gender

sealed class Workout : Parcelable {

    abstract val slug: String

    abstract val baseName: String

    abstract val title: String

    abstract val fullTitle: String

    /**
     * Optional; displayTitle appends it after fullTitle only when it is neither null nor empty.
     */
    abstract val titleSuffix: String?

    abstract val subtitle: String?

    abstract val subtitleHeading: String?

    abstract val categorySlug: String

    abstract val pace: Pace?

    abstract val roundsCount: Int

    abstract val baseRoundsCount: Int

    abstract val duration: Int?

    abstract val difficultyMale: Int?

    abstract val difficultyFemale: Int?

    abstract val points: Float

    abstract val pointsForStar: Float

    abstract val pointsForPersonalBest: Float

    abstract val free: Boolean

    abstract val focus: List<String>

    abstract val bodyRegions: List<String>

    abstract val tags: List<String>

    abstract val label: Label?

    abstract val description: String?

    abstract val volumeDescription: String?

    abstract val hint: String?

    abstract val pictureUrls: PictureUrls

    abstract val equipment: EquipmentInfo

    /**
     * Each category check is an exact, case-sensitive string comparison, so a slug matching no
     * constant makes every check false except isTimedWorkout.
     */
    val isRegularWorkout: Boolean
        get() = categorySlug == CATEGORY_SLUG_REGULAR

    val isHomeWorkout: Boolean
        get() = categorySlug == CATEGORY_SLUG_HOME

    val isMaxWorkout: Boolean
        get() = categorySlug == CATEGORY_SLUG_MAX

    /**
     * Covers both the distance_run and free_run slugs, so isFreeRun implies isRun.
     */
    val isRun: Boolean
        get() = categorySlug == CATEGORY_SLUG_DISTANCE_RUN || isFreeRun

    val isFreeRun: Boolean
        get() = categorySlug == CATEGORY_SLUG_FREE_RUN

    val isExerciseWorkout: Boolean
        get() = categorySlug == CATEGORY_SLUG_EXERCISE_WITH_DISTANCE || categorySlug == CATEGORY_SLUG_EXERCISE_WITH_REPETITIONS

    val isIntervalWorkout: Boolean
        get() = categorySlug == CATEGORY_SLUG_INTERVAL

    val isWeightIntervalWorkout: Boolean
        get() = categorySlug == CATEGORY_SLUG_WEIGHT_INTERVAL

    val isWarmUpOrCoolDown: Boolean
        get() = categorySlug == CATEGORY_SLUG_WARM_UP || isCoolDown

    val isCoolDown: Boolean
        get() = categorySlug == CATEGORY_SLUG_COOL_DOWN

    val isWarmUp: Boolean
        get() = categorySlug == CATEGORY_SLUG_WARM_UP

    val isTechniqueExercise: Boolean
        get() = categorySlug == CATEGORY_SLUG_TECHNIQUE_EXERCISE

    /**
     * True for every category except interval, technical_exercise, warmup, cool_down and
     * weight_interval; regular, max or free_run all give true.
     */
    val isTimedWorkout: Boolean
        get() = !(isIntervalWorkout || isTechniqueExercise || isWarmUpOrCoolDown || isWeightIntervalWorkout)

    /**
     * For example, fullTitle "Leg Day" with titleSuffix "II" gives "Leg Day II"; a null or empty
     * suffix returns fullTitle with no trailing space.
     */
    val displayTitle: String
        get() = if (titleSuffix.isNullOrEmpty()) {
            fullTitle
        } else {
            "$fullTitle $titleSuffix"
        }

    /**
     * Uses isNotBlank, so a subtitle of only spaces counts as none, even though displaySubtitle
     * still returns those spaces.
     */
    fun hasDisplaySubtitle(): Boolean = displaySubtitle.isNotBlank()

    /**
     * With both heading and subtitle non-empty, joins them with one space, so "Focus:" and "Core"
     * give "Focus: Core". Otherwise it returns the subtitle alone, or an empty string when the
     * subtitle is null. The bold span covers only the heading characters, and the result is
     * converted to a String.
     */
    val displaySubtitle: String
        get() {
            return if (subtitle.isNullOrEmpty() || subtitleHeading.isNullOrEmpty()) {
                subtitle.orEmpty()
            } else {
                SpannableString("$subtitleHeading $subtitle").apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        subtitleHeading!!.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }.toString()
            }
        }

    /**
     * Only Gender.MALE maps to difficultyMale; every other Gender value gets difficultyFemale, and
     * either result may be null.
     */
    fun getDifficulty(gender: Gender): Int? {
        return when (gender) {
            Gender.MALE -> difficultyMale

            else -> difficultyFemale
        }
    }

    /**
     * Arguments are positional and neighbours share types (String, Int?, Float), so they must stay
     * in BaseWorkout's constructor order; a swap would compile and silently exchange values.
     */
    fun toBaseWorkout() =
        BaseWorkout(
            slug,
            baseName,
            title,
            fullTitle,
            titleSuffix,
            subtitle,
            subtitleHeading,
            categorySlug,
            pace,
            roundsCount,
            baseRoundsCount,
            duration,
            difficultyMale,
            difficultyFemale,
            points,
            pointsForStar,
            pointsForPersonalBest,
            free,
            focus,
            bodyRegions,
            tags,
            label,
            description,
            volumeDescription,
            hint,
            pictureUrls,
            equipment
        )

    /**
     * The same positional copy as toBaseWorkout, with rounds appended last; roundsCount is copied
     * as is, not derived from rounds.size.
     */
    fun toFullWorkout(rounds: List<Round>) =
        FullWorkout(
            slug,
            baseName,
            title,
            fullTitle,
            titleSuffix,
            subtitle,
            subtitleHeading,
            categorySlug,
            pace,
            roundsCount,
            baseRoundsCount,
            duration,
            difficultyMale,
            difficultyFemale,
            points,
            pointsForStar,
            pointsForPersonalBest,
            free,
            focus,
            bodyRegions,
            tags,
            label,
            description,
            volumeDescription,
            hint,
            pictureUrls,
            equipment,
            rounds
        )

    /**
     * The category checks compare categorySlug against these values, so they must match the
     * incoming slugs exactly.
     */
    companion object {
        const val CATEGORY_SLUG_WARM_UP = "warmup"

        const val CATEGORY_SLUG_COOL_DOWN = "cool_down"

        const val CATEGORY_SLUG_REGULAR = "regular"

        const val CATEGORY_SLUG_EXERCISE_WITH_REPETITIONS = "exercise_with_repetitions"

        const val CATEGORY_SLUG_EXERCISE_WITH_DISTANCE = "exercise_with_distance"

        const val CATEGORY_SLUG_TECHNIQUE_EXERCISE = "technical_exercise"

        const val CATEGORY_SLUG_INTERVAL = "interval"

        const val CATEGORY_SLUG_WEIGHT_INTERVAL = "weight_interval"

        const val CATEGORY_SLUG_DISTANCE_RUN = "distance_run"

        const val CATEGORY_SLUG_FREE_RUN = "free_run"

        const val CATEGORY_SLUG_MAX = "max"

        const val CATEGORY_SLUG_HOME = "home"
    }
}
