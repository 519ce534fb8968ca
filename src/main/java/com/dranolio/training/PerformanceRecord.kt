/*
 * Converts between per-round training results and flat performance record items. create walks the
 * round exercises and looks up each one's measured time and weights entry by zero-based round and
 * order. It then builds an item with one-based round and order plus its dimensions. Measured time
 * and reps win over the planned quantities, but a planned distance wins over the tracked one.
 * toExerciseSeconds goes the other way and rebuilds the nested per-round time table from the
 * items' time dimensions.
 */
package com.dranolio.training

import com.dranolio.training.model.DistancePerformanceDimension
import com.dranolio.training.model.ExerciseTimes
import com.dranolio.training.model.PerformanceDimension
import com.dranolio.training.model.PerformanceDimension.Type.TIME
import com.dranolio.training.model.PerformanceRecordItem
import com.dranolio.training.model.RepetitionsPerformanceDimension
import com.dranolio.training.model.TimePerformanceDimension
import com.dranolio.training.model.TrainingData
import com.dranolio.training.model.WeightPerformanceDimension
import com.dranolio.training.model.WeightsTrainingData
import com.dranolio.workout.model.RoundExerciseBundle
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.SECONDS

object PerformanceRecord {

    @JvmStatic
    fun create(
        roundExercises: List<RoundExerciseBundle>,
        trainingData: TrainingData
    ): List<PerformanceRecordItem> {
        val list = mutableListOf<PerformanceRecordItem>()
        // Times are indexed as times[baseRoundIndex][roundIndex]. A missing round or position
        // yields null instead of throwing: with two rounds recorded, baseRoundIndex 2 gives null.
        roundExercises.forEach { bundle ->
            val time = trainingData.exerciseTimes.times
                .getOrNull(bundle.baseRoundIndex)
                ?.getOrNull(bundle.roundIndex)
            // Only the first weights entry that matches both round and order is used.
            val weightsData = trainingData.weightsTrainingData.firstOrNull {
                it.round == bundle.baseRoundIndex && it.order == bundle.roundIndex
            }
            val dimensions = preparePerformanceDimensions(
                bundle,
                weightsData,
                time,
                trainingData.distance
            )
            // Indices become one-based here, and addToExerciseSeconds subtracts 1 again:
            // baseRoundIndex 0 and roundIndex 2 give round 1, order 3.
            val item = PerformanceRecordItem(
                exerciseSlug = bundle.exerciseSlug,
                round = bundle.baseRoundIndex + 1,
                order = bundle.roundIndex + 1,
                roundType = bundle.roundType,
                terminationCriteria = bundle.terminationCriteria,
                performanceDimensions = dimensions
            )

            list.add(item)
        }
        return list
    }

    @JvmStatic
    private fun preparePerformanceDimensions(
        round: RoundExerciseBundle,
        weightsData: WeightsTrainingData?,
        time: Long?,
        distance: Int?
    ): List<PerformanceDimension> {
        // The set drops equal dimensions, and mutableSetOf keeps insertion order, so the list
        // comes out as distance, repetitions, weight, time.
        val set = mutableSetOf<PerformanceDimension>()

        getDistanceDimension(round, distance)?.let { set.add(it) }
        getRepetitionDimension(round, weightsData)?.let { set.add(it) }
        weightsData?.let { set.add(WeightPerformanceDimension(it.performedWeight, it.hitFailure)) }
        getTimeDimension(round, time)?.let { set.add(it) }

        return set.toList()
    }

    @JvmStatic
    private fun getTimeDimension(
        round: RoundExerciseBundle,
        time: Long?
    ): TimePerformanceDimension? = if (time != null) {
        // Measured time is in milliseconds and is truncated to whole seconds: 90999 ms gives 90.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        TimePerformanceDimension(seconds)
    } else if (round.hasTime) {
        TimePerformanceDimension(round.timeQuantity.toLong())
    } else null

    @JvmStatic
    private fun getRepetitionDimension(
        round: RoundExerciseBundle,
        weightsData: WeightsTrainingData?
    ): RepetitionsPerformanceDimension? = if (weightsData != null) {
        // Performed reps from the weights entry override the planned repetitions.
        RepetitionsPerformanceDimension(weightsData.performedReps)
    } else if (round.hasRepetitions) {
        RepetitionsPerformanceDimension(round.repetitionQuantity)
    } else null

    @JvmStatic
    private fun getDistanceDimension(
        round: RoundExerciseBundle,
        distance: Int?
    ): DistancePerformanceDimension? = if (round.hasDistance) {
        DistancePerformanceDimension(round.distanceQuantity)
    } else {
        distance?.let { DistancePerformanceDimension(it) }
    }

    @JvmStatic
    fun toExerciseSeconds(list: List<PerformanceRecordItem>?): ExerciseTimes {
        // A null list yields an empty ExerciseTimes.
        if (list == null) {
            return ExerciseTimes()
        }

        val times = mutableListOf<MutableList<Long>>()
        list.forEach { item ->
            val timePerformanceDimension = findTimeDimension(item)
            // An item without a time dimension still takes a slot, filled with 0, so later orders
            // keep their positions.
            if (timePerformanceDimension != null) {
                addToExerciseSeconds(times, item, timePerformanceDimension.seconds)
            } else {
                addToExerciseSeconds(times, item, 0)
            }
        }

        // Each round list becomes a LongArray, which gives the same [round][order] shape that
        // create reads from.
        return ExerciseTimes(times.map { it.toLongArray() }.toTypedArray())
    }

    @JvmStatic
    private fun findTimeDimension(item: PerformanceRecordItem) = item.performanceDimensions
        .firstOrNull { it.type == TIME } as? TimePerformanceDimension

    @JvmStatic
    private fun addToExerciseSeconds(
        exerciseSeconds: MutableList<MutableList<Long>>,
        item: PerformanceRecordItem,
        seconds: Long
    ) {
        val roundIndex = item.round - 1
        // A missing round is appended at the end, so its index equals round - 1 only when every
        // earlier round already exists.
        val round = exerciseSeconds.getOrNull(roundIndex) ?: mutableListOf<Long>().also {
            exerciseSeconds.add(it)
        }

        // Converts seconds into ExerciseTimes.INTERNAL_UNIT, the unit the times table holds.
        val roundSections = ExerciseTimes.INTERNAL_UNIT.convert(seconds, SECONDS)
        // add(index, value) inserts at order - 1 and throws IndexOutOfBoundsException if that
        // index exceeds the round's current size.
        round.add(item.order - 1, roundSections)
    }
}
