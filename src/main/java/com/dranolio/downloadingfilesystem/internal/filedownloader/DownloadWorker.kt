package com.dranolio.downloadingfilesystem.internal.filedownloader

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dranolio.downloadingfilesystem.DownloadProgress
import com.dranolio.downloadingfilesystem.FileState.Download.Failed.ErrorType
import com.dranolio.downloadingfilesystem.downloadingFileSystemConfiguration
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads one tracked file with the configuration's OkHttpClient into the download folder and
 * tells the DownloadNotifier how it goes.
 */
internal class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val configuration = applicationContext.downloadingFileSystemConfiguration
        val notifier = configuration.downloadNotifier
        val fileId = inputData.getString(KEY_FILE_ID) ?: return Result.failure()
        val trackedFile = configuration.trackedFileStore.getById(fileId).blockingFirst().firstOrNull() ?: return Result.failure()
        notifier.notifyDownloadStarted(fileId)
        val target = File(configuration.downloadDir, trackedFile.relativeFilePath)
        val partFile = File(target.path + ".part")
        try {
            configuration.okHttpClient.newCall(Request.Builder().url(trackedFile.url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    notifier.notifyDownloadFailed(fileId, if (response.code == 404) ErrorType.NOT_FOUND_ON_SERVER else ErrorType.SERVER_ERROR)
                    return Result.failure()
                }
                val body = response.body ?: throw IOException("No body for $fileId")
                val total = body.contentLength()
                var downloaded = 0L
                var readFailed = false
                try {
                    target.parentFile?.mkdirs()
                    body.byteStream().use { input ->
                        partFile.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            while (true) {
                                val read = try { input.read(buffer) } catch (e: IOException) { readFailed = true; throw e }
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                downloaded += read
                                notifier.notifyDownloadProgress(DownloadProgress.DetailsAvailable(fileId, downloaded, total))
                            }
                        }
                    }
                    if (!partFile.renameTo(target)) throw IOException("Cannot move $partFile to $target")
                } catch (e: IOException) {
                    partFile.delete()
                    if (readFailed) throw e
                    val errorType = if (target.parentFile?.usableSpace ?: 0L < total) ErrorType.NOT_ENOUGH_STORAGE_SPACE else ErrorType.STORAGE
                    notifier.notifyDownloadFailed(fileId, errorType)
                    return Result.failure()
                }
            }
        } catch (e: IOException) {
            partFile.delete()
            return if (runAttemptCount < inputData.getInt(KEY_MAX_RETRY_COUNT, 0)) {
                notifier.notifyDownloadFailedButRetryLater(fileId)
                Result.retry()
            } else {
                notifier.notifyDownloadFailed(fileId, ErrorType.NETWORK_CONNECTION)
                Result.failure()
            }
        }
        notifier.notifyDownloadComplete(fileId)
        return Result.success()
    }
}
