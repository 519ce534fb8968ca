/*
 * Exception that carries only a message, logged when an event name cannot be mapped.
 */
package com.dranolio.core.tracking.braze

class BrazeException(message: String) : Exception(message)
