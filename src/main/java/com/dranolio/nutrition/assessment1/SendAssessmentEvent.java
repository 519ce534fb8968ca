/*
 * Event with no data. AssessmentPresenter sends the nutrition answers when it receives one.
 */
package com.dranolio.nutrition.assessment1;

public class SendAssessmentEvent {
}
