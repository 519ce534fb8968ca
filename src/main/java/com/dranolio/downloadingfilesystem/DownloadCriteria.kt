/*
 * Wraps the network condition a download may run under.
 */
package com.dranolio.downloadingfilesystem

public data class DownloadCriteria(public val connectionCriteria: ConnectionCriteria) {

  public enum class ConnectionCriteria {
    WIFI_ONLY,
    WIFI_OR_MOBILE_CONNECTION
  }
}
