/*
 * Models a URL's download status as a closed set of states; each carries the URL, and some add
 * byte counts, a failure cause or a file URI.
 */
package com.dranolio.core.video.model

public sealed class DownloadState(public val url: String) {

    public class NotRequested(url: String) : DownloadState(url)

    public class Enqueued(url: String) : DownloadState(url)

    public class InProgress(url: String, public val downloadedBytes: Long, public val totalBytes: Long) : DownloadState(url)

    public class Failed(url: String, public val reason: Throwable) : DownloadState(url)

    public class Success(url: String, public val fileUri: String) : DownloadState(url)

    public class Missing(url: String) : DownloadState(url)
}
