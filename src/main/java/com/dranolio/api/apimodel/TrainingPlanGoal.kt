package com.dranolio.api.apimodel

// This list does not need to be extensive because there will be always possible to use remote name with "Other".

sealed class TrainingPlanGoal {

    abstract val apiValue: String


    object GainMuscle : TrainingPlanGoal() {
        override val apiValue: String = "gain_muscle"
    }

    object LoseWeight : TrainingPlanGoal() {
        override val apiValue: String = "lose_weight"
    }

    object GetFit : TrainingPlanGoal() {
        override val apiValue: String = "get_fit"
    }

    /**
     * Holds any unlisted goal string; as a plain class, equality is identity, not apiValue.
     */
    class Other(location: String) : TrainingPlanGoal() {
        override val apiValue: String = location
    }

}
