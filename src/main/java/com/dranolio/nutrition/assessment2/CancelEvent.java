/*
 * Carries no data; only its type distinguishes it from other events.
 */
package com.dranolio.nutrition.assessment2;

public class CancelEvent {
}
