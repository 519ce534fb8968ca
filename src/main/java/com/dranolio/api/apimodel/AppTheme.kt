/*
 * App themes, each holding its API string in apiValue.
 */
package com.dranolio.api.apimodel

enum class AppTheme constructor(val apiValue: String) {
    BODYWEIGHT("bodyweight"),
    RUNNING("running"),
    GYM("gym"),
    NUTRITION("nutrition")
}
