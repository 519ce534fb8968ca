/*
 * Units a Distance can hold; Distance converts between the two.
 */
package com.dranolio.core.user.profile.model

enum class DistanceUnit {
    KM,
    MILES
}
