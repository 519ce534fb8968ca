/*
 * Converts the list and enum values used by workout persistence to and from plain strings. Lists
 * of strings and lists of genders are written as JSON arrays through one shared Gson instance.
 * Enum values are stored by their constant name and read back with valueOf. Each pair of methods
 * is symmetric, so a value written by one method is read back by its partner.
 */
package com.dranolio.workout.persistence.mappers

import com.dranolio.core.user.profile.model.Gender
import com.dranolio.workout.model.EquipmentInfo
import com.dranolio.workout.model.ExerciseDimension
import com.dranolio.workout.model.Label
import com.dranolio.workout.model.Round
import com.dranolio.workout.network.model.ETag
import com.dranolio.workout.network.model.WorkoutType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WorkoutDatabaseTypeConverters {

    /**
     * A single Gson instance serves both the string-list and the gender-list conversions.
     */
    private val gson = Gson()

    fun listOfStringsToString(strings: List<String>): String {
        return gson.toJson(strings)
    }

    fun stringToListOfStrings(string: String): List<String> {
        // The anonymous TypeToken subclass keeps the List<String> element type, which would
        // otherwise be erased at runtime, so Gson builds a typed list.
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(string, type)
    }

    fun workoutTypeToString(type: WorkoutType): String {
        return type.name
    }

    fun stringToWorkoutType(name: String): WorkoutType {
        // valueOf throws IllegalArgumentException for any stored name that no WorkoutType constant
        // has, and the other enum readers below behave the same way.
        return WorkoutType.valueOf(name)
    }

    fun equipmentInfoTypeToString(type: EquipmentInfo.Type): String {
        return type.name
    }

    fun stringToEquipmentInfoType(name: String): EquipmentInfo.Type {
        return EquipmentInfo.Type.valueOf(name)
    }

    fun roundTypeToString(type: Round.Type): String {
        return type.name
    }

    fun stringToRoundType(name: String): Round.Type {
        return Round.Type.valueOf(name)
    }

    fun exerciseDimensionTypeToString(type: ExerciseDimension.Type): String {
        return type.name
    }

    fun stringToExerciseDimensionType(name: String): ExerciseDimension.Type {
        return ExerciseDimension.Type.valueOf(name)
    }

    fun labelTypeToString(type: Label.Type): String {
        return type.name
    }

    fun stringToLabelType(name: String): Label.Type {
        return Label.Type.valueOf(name)
    }

    fun listOfGenderToString(genders: List<Gender>): String {
        return gson.toJson(genders)
    }

    fun stringToListOfGender(string: String): List<Gender> {
        // The TypeToken keeps the Gender element type, so Gson deserialises each array entry into
        // a Gender rather than a raw value.
        val type = object : TypeToken<List<Gender>>() {}.type
        return gson.fromJson(string, type)
    }

    fun eTagOriginToString(type: ETag.Origin): String {
        return type.name
    }

    fun stringToETagOrigin(name: String): ETag.Origin {
        return ETag.Origin.valueOf(name)
    }
}
