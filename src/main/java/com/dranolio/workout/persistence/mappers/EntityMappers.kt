/*
 * Converts workout data between domain model objects and persistence entities in both directions,
 * using top-level extension functions. Nested values such as pictures, videos, pace, label,
 * equipment and weight rounding each have their own pair of helpers, which the parent mappers
 * call. Rounds and round exercises are mapped without their children: on the way out the caller
 * supplies parent ids and positions, and on the way back it supplies the already-mapped child
 * lists. Several entity-to-model helpers accept a null entity and still return a model object
 * whose fields are null.
 */
package com.dranolio.workout.persistence.mappers

import com.dranolio.workout.model.BaseWorkout
import com.dranolio.workout.model.EquipmentInfo
import com.dranolio.workout.model.Exercise
import com.dranolio.workout.model.ExerciseDimension
import com.dranolio.workout.model.Label
import com.dranolio.workout.model.LoopVideoUrls
import com.dranolio.workout.model.Pace
import com.dranolio.workout.model.PictureUrls
import com.dranolio.workout.model.RecommendedWorkout
import com.dranolio.workout.model.Round
import com.dranolio.workout.model.RoundExercise
import com.dranolio.workout.model.VideoUrls
import com.dranolio.workout.model.WeightRounding
import com.dranolio.workout.model.WeightRoundingData
import com.dranolio.workout.model.Workout
import com.dranolio.workout.model.WorkoutFilter
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.dranolio.workout.persistence.entities.ETagEntity
import com.dranolio.workout.persistence.entities.EquipmentInfoEntity
import com.dranolio.workout.persistence.entities.ExerciseDimensionEntity
import com.dranolio.workout.persistence.entities.ExerciseEntity
import com.dranolio.workout.persistence.entities.LabelEntity
import com.dranolio.workout.persistence.entities.LoopVideoUrlsEntity
import com.dranolio.workout.persistence.entities.PaceEntity
import com.dranolio.workout.persistence.entities.PictureUrlsEntity
import com.dranolio.workout.persistence.entities.RecommendedWorkoutEntity
import com.dranolio.workout.persistence.entities.RoundEntity
import com.dranolio.workout.persistence.entities.RoundExerciseEntity
import com.dranolio.workout.persistence.entities.VideoUrlsEntity
import com.dranolio.workout.persistence.entities.WeightRoundingEntity
import com.dranolio.workout.persistence.entities.WorkoutEntity
import com.dranolio.workout.persistence.entities.WorkoutFilterEntity

/**
 * Builds a reusable list converter from a single-item mapper. For example,
 * listMapper(LabelEntity::toLabel) yields a function from List<LabelEntity> to List<Label> that
 * keeps the element order. An empty list maps to an empty list.
 */
fun <T, R> listMapper(itemMapper: (T) -> R): (List<T>) -> List<R> = { list ->
    list.map(itemMapper)
}

// ExerciseDimensionEntity
fun ExerciseDimensionEntity.toExerciseDimension() = ExerciseDimension(type, quantity)
/**
 * A dimension has no link back to its parent, so the caller must pass the id of the stored round
 * exercise row.
 */
fun ExerciseDimension.toExerciseDimensionEntity(roundExerciseId: Long) =
    ExerciseDimensionEntity(
        roundExerciseId = roundExerciseId,
        type = type,
        quantity = quantity
    )

// ExerciseEntity
fun ExerciseEntity.toExercise() = Exercise(
    slug = slug,
    title = title,
    alternativeExerciseSlug = alternativeExerciseSlug,
    pictureUrls = pictureUrls.toPictureUrls(),
    videoUrls = videoUrls.toVideoUrls(),
    loopVideoUrls = loopVideoUrls.toLoopVideoUrls(),
    weightRounding = weightRounding?.toWeightRounding()
)

/**
 * A null weightRounding stays null. Each URL group is converted by its own helper, and none of
 * them is allowed to be null on this side.
 */
fun Exercise.toExerciseEntity() = ExerciseEntity(
    slug = slug,
    title = title,
    alternativeExerciseSlug = alternativeExerciseSlug,
    pictureUrls = pictureUrls.toPictureUrlsEntity(),
    videoUrls = videoUrls.toVideoUrlsEntity(),
    loopVideoUrls = loopVideoUrls.toLoopVideoUrlsEntity(),
    weightRounding = weightRounding?.toWeightRoundingEntity()
)

// LabelEntity
fun LabelEntity.toLabel() = Label(text = text, type = type)

/**
 * Copies text and type unchanged; toLabel reverses it.
 */
fun Label.toLabelEntity() =
    LabelEntity(
        text = text,
        type = type
)

// LoopVideoUrlsEntity
fun LoopVideoUrlsEntity?.toLoopVideoUrls() =
    LoopVideoUrls(mp4 = this?.mp4)

/**
 * The reverse mapper accepts a null entity and returns LoopVideoUrls(mp4 = null). A missing entity
 * and an entity with a null mp4 therefore read back identically.
 */
fun LoopVideoUrls.toLoopVideoUrlsEntity() =
    LoopVideoUrlsEntity(mp4 = mp4)

// WeightRoundingEntity
fun WeightRoundingEntity.toWeightRounding() =
    WeightRounding(
        roundingKg = WeightRoundingData(
            minWeight = kgMinWeight,
            step = kgStep
        ),
        roundingLbs = WeightRoundingData(
            minWeight = lbsMinWeight,
            step = lbsStep)
)

/**
 * Flattens the kg and lbs rounding pairs into four columns, and toWeightRounding rebuilds them.
 * For example, roundingKg(minWeight = 2, step = 1) becomes kgMinWeight = 2 and kgStep = 1.
 */
fun WeightRounding.toWeightRoundingEntity() =
    WeightRoundingEntity(
        kgMinWeight = roundingKg.minWeight,
        kgStep = roundingKg.step,
        lbsMinWeight = roundingLbs.minWeight,
        lbsStep = roundingLbs.step
    )

// PictureUrlsEntity
fun PictureUrlsEntity?.toPictureUrls(): PictureUrls = PictureUrls(
    small = this?.small,
    smallRetina = this?.smallRetina,
    large = this?.large,
    largeRetina = this?.largeRetina,
    extraLargeRetina = this?.extraLargeRetina
)

/**
 * The reverse mapper tolerates a null entity and yields PictureUrls with all five fields null.
 * Null and empty URL sets are not told apart after a round trip.
 */
fun PictureUrls.toPictureUrlsEntity(): PictureUrlsEntity = PictureUrlsEntity(
    small = small,
    smallRetina = smallRetina,
    large = large,
    largeRetina = largeRetina,
    extraLargeRetina = extraLargeRetina
)

// RoundEntity
fun RoundEntity.toRound(roundExercises: List<RoundExercise>) =
    Round(
        type = type,
        exercises = roundExercises
)

/**
 * A Round holds neither an id nor its own order, so position is stored as index and id starts at
 * 0L. The round's exercises are not included here; they become separate RoundExerciseEntity rows
 * linked by the round id.
 */
fun Round.toRoundEntity(
    workoutSlug: String,
    position: Int
) = RoundEntity(
    id = 0L,
    workoutSlug = workoutSlug,
    index = position,
    type = type
)

// VideoUrlsEntity
fun VideoUrlsEntity?.toVideoUrls() = VideoUrls(mp4 = this?.mp4)

/**
 * Like the loop video mapper, the reverse direction turns a null entity into VideoUrls(mp4 =
 * null).
 */
fun VideoUrls.toVideoUrlsEntity() = VideoUrlsEntity(mp4 = mp4)

// EquipmentInfoEntity
fun EquipmentInfo.toEquipmentInfoEntity() = EquipmentInfoEntity(
    type = type,
    summary = summary
)

/**
 * Copies type and summary; toEquipmentInfoEntity is the inverse.
 */
fun EquipmentInfoEntity.toEquipmentInfo() = EquipmentInfo(
    type = type,
    summary = summary
)

// PaceEntity
fun Pace.toPaceEntity() = PaceEntity(
    text = text,
    intensity = intensity
)

/**
 * Copies text and intensity; toPaceEntity is the inverse.
 */
fun PaceEntity.toPace() = Pace(
    text = text,
    intensity = intensity
)

// WorkoutEntity
fun WorkoutEntity.toBaseWorkout() = BaseWorkout(
    slug = slug,
    baseName = baseName,
    title = title,
    fullTitle = fullTitle,
    titleSuffix = titleSuffix,
    subtitle = subtitle,
    subtitleHeading = subtitleHeading,
    categorySlug = categorySlug,
    pace = pace?.toPace(),
    roundsCount = roundsCount,
    baseRoundsCount = baseRoundsCount,
    duration = duration,
    difficultyMale = difficultyMale,
    difficultyFemale = difficultyFemale,
    points = points,
    pointsForStar = pointsForStar,
    pointsForPersonalBest = pointsForPersonalBest,
    free = free,
    focus = focus,
    bodyRegions = bodyRegions,
    tags = tags,
    label = label?.toLabel(),
    description = description,
    volumeDescription = volumeDescription,
    hint = hint,
    pictureUrls = pictureUrls.toPictureUrls(),
    equipment = equipment.toEquipmentInfo()
)

/**
 * Derives the stored type from the workout's flags and then delegates the field copying.
 */
fun Workout.toWorkoutEntity(): WorkoutEntity {
    // The order of the checks decides ties: a workout with both isRegularWorkout and isRun set
    // gets GOD. If no flag is set, an IllegalArgumentException naming categorySlug is thrown.
    val workoutType = when {
        isRegularWorkout -> WorkoutType.GOD
        isExerciseWorkout -> WorkoutType.SINGLE_EXERCISE
        isRun -> WorkoutType.RUN
        else -> throw IllegalArgumentException("Cannot determine workoutType for category $categorySlug!")
    }

    // Callers that already know the type can call the overload directly and skip the flag checks.
    return toWorkoutEntity(workoutType)
}

/**
 * Copies the same fields that toBaseWorkout reads, plus type. Reading back gives a BaseWorkout
 * without the type, and the workout's rounds are not part of this entity.
 */
fun Workout.toWorkoutEntity(workoutType: WorkoutType) = WorkoutEntity(
    slug = slug,
    type = workoutType,
    baseName = baseName,
    title = title,
    fullTitle = fullTitle,
    titleSuffix = titleSuffix,
    subtitle = subtitle,
    subtitleHeading = subtitleHeading,
    categorySlug = categorySlug,
    pace = pace?.toPaceEntity(),
    roundsCount = roundsCount,
    baseRoundsCount = baseRoundsCount,
    duration = duration,
    difficultyMale = difficultyMale,
    difficultyFemale = difficultyFemale,
    points = points,
    pointsForStar = pointsForStar,
    pointsForPersonalBest = pointsForPersonalBest,
    free = free,
    focus = focus,
    bodyRegions = bodyRegions,
    tags = tags,
    label = label?.toLabelEntity(),
    description = description,
    volumeDescription = volumeDescription,
    hint = hint,
    pictureUrls = pictureUrls.toPictureUrlsEntity(),
    equipment = equipment.toEquipmentInfoEntity()
)

// RoundExerciseEntity
fun RoundExerciseEntity.toRoundExercise(dimensions: List<ExerciseDimension>) =
    RoundExercise(
        exerciseSlug = exerciseSlug,
        terminationCriteria = terminationCriteria,
        dimensions = dimensions,
        feedback = null,
        pace = pace?.toPace()
    )

/**
 * roundId must already be known here, so the parent round has to be stored before its exercises
 * are mapped. On the way back, toRoundExercise always sets feedback to null.
 */
fun RoundExercise.toRoundExerciseEntity(
    roundId: Long,
    position: Int
) = RoundExerciseEntity(
    id = 0L,
    roundId = roundId,
    index = position,
    exerciseSlug = exerciseSlug,
    terminationCriteria = terminationCriteria,
    pace = pace?.toPaceEntity()
)

/**
 * The entity's type and id are dropped when reading back, so filters of different workout types
 * map to equal-looking models.
 */
fun WorkoutFilterEntity.toWorkoutFilter(): WorkoutFilter =
    WorkoutFilter(
        key = key,
        text = text,
        baseNames = baseNames,
        gender = gender
    )

@JvmOverloads
fun WorkoutFilter.toWorkoutFilterEntity(workoutType: WorkoutType = WorkoutType.GOD): WorkoutFilterEntity =
    WorkoutFilterEntity(
        id = 0,
        type = workoutType,
        key = key,
        text = text,
        baseNames = baseNames,
        gender = gender
)

/**
 * The origin comes from the caller because ETag carries only a value. toETag drops the origin
 * again.
 */
fun ETag.toETagEntity(origin: ETag.Origin): ETagEntity =
    ETagEntity(
        origin = origin,
        value = value
)

/**
 * Only the value survives, so ETags from different origins with the same value become equal
 * models.
 */
fun ETagEntity.toETag(): ETag =
    ETag(value = value)

/**
 * Copies the six summary fields one to one; toRecommendedWorkout is the exact inverse.
 */
fun RecommendedWorkout.toRecommendedWorkoutEntity() =
    RecommendedWorkoutEntity(
        slug = slug,
        title = title,
        duration = duration,
        difficultyMale = difficultyMale,
        difficultyFemale = difficultyFemale,
        focus = focus
)

fun RecommendedWorkoutEntity.toRecommendedWorkout() =
    RecommendedWorkout(
        slug = slug,
        title = title,
        duration = duration,
        difficultyMale = difficultyMale,
        difficultyFemale = difficultyFemale,
        focus = focus
)
