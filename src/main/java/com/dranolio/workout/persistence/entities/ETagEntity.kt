/*
 * Pairs an ETag origin from the network model with its stored string value.
 */
package com.dranolio.workout.persistence.entities

import com.dranolio.workout.network.model.ETag.Origin

data class ETagEntity(val origin: Origin, val value: String)
