/*
 * Builds a feedback mail's subject and body from a rating, free text and build details.
 */
package com.dranolio.feature.rateapp.models

private const val SUBJECT_FORMAT = "Android - %s stars"
const val MAIL_TO = "feedback@mail.example"
private const val BODY_FORMAT =
    "%1\$s%n%nApp-- Fitapp %2\$s %3\$s --Version%nDevice-- %4\$s --Type%nOS-- %5\$s --Number"

/**
 * Five-argument function that drops its last argument and passes the rest to the formatting
 * constructor.
 */
val combine: (Int, String, String, BuildConfigInfo, Any) -> MailFeedback =
    { rating, feedback, appName, buildConfigInfo, _ ->
        MailFeedback(rating, feedback, appName, buildConfigInfo)
    }

data class MailFeedback(val rating: Int, val subject: String, val body: String) {
    /**
     * A rating of 4 gives the subject "Android - 4 stars". The body slots take feedback, app name,
     * version, device and OS in that order, and each %n becomes the platform line separator.
     */
    constructor(rating: Int, feedback: String, appName: String, buildConfigInfo: BuildConfigInfo)
            : this(
        rating,
        String.format(SUBJECT_FORMAT, rating),
        String.format(
            BODY_FORMAT,
            feedback,
            appName,
            buildConfigInfo.version,
            buildConfigInfo.device,
            buildConfigInfo.osVersion
        )
    )
}
