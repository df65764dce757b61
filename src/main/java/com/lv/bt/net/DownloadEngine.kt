/*
 * Downloads one file over HTTP, saves it to disk, and reports progress and a final success flag
 * through a DownloadCallback. Each call to download builds a fresh OkHttp client and Retrofit
 * service, then enqueues the request; its callbacks run on a single-thread executor made for that
 * download. On a response, writeResponseBodyToDisk streams the body into savePath/saveFileName,
 * calling downloadProgress after each chunk, and downloadDone receives its result. On a transport
 * failure, downloadDone receives false. In both cases the executor is shut down after downloadDone
 * returns.
 */
package com.lv.bt.net

import com.lv.bt.callback.DownloadCallback
import com.lv.bt.util.Logger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit

object DownloadEngine {

    fun download(fileUrl: String, savePath: String, saveFileName: String, callback: DownloadCallback?) {

        // Each download gets its own client with 8-second connect, read and write timeouts and
        // HTTP/1.1 only. The client's authenticator is what OkHttp consults when the server
        // answers with an authentication challenge.
        val client = OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(8, TimeUnit.SECONDS)
            .writeTimeout(8, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .authenticator { route, response ->
                downloadAuthenticate(route, response)
            }
            .build()

        // One callback thread per download, shut down once its result is handed on.
        val callbackExecutor = Executors.newSingleThreadExecutor()
        // Retrofit needs a base URL in order to build; an absolute fileUrl passed through @Url
        // replaces it.
        val service = Retrofit.Builder()
            .baseUrl("http://baseurl")
            .callbackExecutor(callbackExecutor)
            .client(client)
            .build()
            .create(HttpService::class.java)

        service.downloadCall(fileUrl).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                // Retrofit gives a null body for non-2xx responses, so an error status ends as
                // downloadDone(false).
                val result = writeResponseBodyToDisk(response.body(), savePath, saveFileName, callback)
                callback?.downloadDone(result)
                callbackExecutor.shutdown()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                callback?.downloadDone(false)
                callbackExecutor.shutdown()
            }
        })

    }

    /**
     * Rebuilds the challenged request with a Basic Authorization header so that OkHttp retries it
     * with credentials.
     */
    private fun downloadAuthenticate(route: Route?, response: Response): Request {
        val credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD")
        return response.request.newBuilder()
            .header("Authorization", credential)
            .build()
    }

    /**
     * Returns true only once the whole stream has been copied and flushed; a null body or any
     * IOException gives false.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody?, path: String, fileName: String, callback: DownloadCallback?): Boolean {
        Logger.v("writeResponseBodyToDisk")
        if (body == null) {
            return false
        }

        try {
            val saveDir = File(path)
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }

            // FileOutputStream truncates an existing file of the same name before writing.
            val file = File(path + File.separator + fileName)
            Logger.v("=========下载的文件路径：${file.path}")

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                val buffer = ByteArray(4096)

                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }

                    outputStream.write(buffer, 0, read)
                    fileSizeDownloaded += read.toLong()

                    // Progress is the percentage of contentLength written so far. With 10240 bytes
                    // expected, reads of 4096, 4096 and 2048 report 40.0, 80.0 and 100.0.
                    val progress: Double = (fileSizeDownloaded * 100.0) / (fileSize)
                    callback?.downloadProgress(progress)
                    Logger.v("download progress:$progress")
                }

                outputStream.flush()

                return true
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }
    }

}
