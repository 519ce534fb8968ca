/*
 * Empty marker event types named for food B, food C and athlete changes; none of them carries
 * data.
 */
package com.dranolio.nutrition.util.events;

public class AssessmentData {

    private AssessmentData(){}


    public static class FoodBChangedEvent {

        public FoodBChangedEvent() {

        }

    }

    public static class FoodCChangedEvent {

        public FoodCChangedEvent() {

        }

    }

    public static class AthleteChangedEvent {

        public AthleteChangedEvent() {
        }


    }

}
