/*
 * Process-wide mutable deep link id; Java sees static getter and setter.
 */
package com.dranolio.core.tracking

object DeepLinkTrackingProperty {
    @JvmStatic
    var deepLinkId: String = ""
}
