/*
 * Holds the version, device and OS strings used in the feedback mail body.
 */
package com.dranolio.feature.rateapp.models

data class BuildConfigInfo(val version: String, val device: String, val osVersion: String)
