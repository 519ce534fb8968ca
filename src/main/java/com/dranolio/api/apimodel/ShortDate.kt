/*
 * Wraps a java.util.Date so it can be handled as its own type.
 */
package com.dranolio.api.apimodel

import java.util.Date

data class ShortDate(val date: Date)
