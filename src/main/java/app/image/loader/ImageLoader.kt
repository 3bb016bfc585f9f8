/*
 * Loads an image over HTTP with OkHttp and shows it in an ImageView. load builds a request from
 * the URL and enqueues it asynchronously. The callback decodes the response body into a bitmap,
 * then posts setImageBitmap so it runs on the view's thread.
 */
package app.image.loader

import android.widget.ImageView
import okhttp3.Callback
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import android.graphics.BitmapFactory
import java.io.IOException

/**
 * Небольшой загрузчик изображений на OkHttp.
 */
class ImageLoader {
    /**
     * Assigned at the start of each load call, so the later non-null assertion holds.
     */
    private var client: OkHttpClient? = null

    /**
     * Загружает изображение по URL и отрисовывает результат в [ImageView].
     */
    fun load(url: String?, view: ImageView) {
        client = OkHttpClient.Builder()
            .build()

        // A null URL gives a null request, so nothing is enqueued and the view keeps its current
        // image.
        val request = url?.let {
            Request.Builder()
                .url(it)
                .build()
        }

        request?.let {
            client!!.newCall(it).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {}

                override fun onResponse(
                    call: Call,
                    response: Response
                ) {
                    response.body?.byteStream()?.let { stream ->
                        try {
                            // decodeStream returns null for bytes it cannot decode, and then the
                            // view is left untouched.
                            BitmapFactory.decodeStream(stream)?.let { view.post { view.setImageBitmap(it) } }
                        } catch (e: Exception) {
                        }
                        stream.close()
                    }
                }

            })
        }

    }
}
