package com.dranolio.api.apimodel

// This list does not need to be extensive because there will be always possible to use remote name with "Other".

sealed class RemoteBuyPageLocation {

    abstract val apiValue: String


    object Impulse : RemoteBuyPageLocation() {
        override val apiValue: String = "impulse"
    }

    object CoachTab : RemoteBuyPageLocation() {
        override val apiValue: String = "coach_tab"
    }

    object FirstWorkoutGuided : RemoteBuyPageLocation() {
        override val apiValue: String = "first_workout_guided"
    }

    object FirstWorkoutUnguided : RemoteBuyPageLocation() {
        override val apiValue: String = "first_workout_unguided"
    }

    object GettingStarted : RemoteBuyPageLocation() {
        override val apiValue: String = "getting_started"
    }

    /**
     * Carries any location string that the named objects don't cover. It is a plain class, so two
     * Other objects with the same string are not equal.
     */
    class Other(location: String) : RemoteBuyPageLocation() {
        override val apiValue: String = location
    }

}
