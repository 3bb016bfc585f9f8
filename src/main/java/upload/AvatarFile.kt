/*
 * Copies the file to the request body in 8192-byte chunks. After each chunk it posts the bytes
 * sent so far, and the file length, to the listener on the main looper.
 */
package upload

import android.os.Handler
import android.os.Looper
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** An avatar image file as an upload body that tells its [listener] (on the main thread) how much was sent. */
class AvatarFile(private val file: File, private val listener: Listener) : RequestBody() {

    interface Listener {
        fun onProgressUpdate(progress: Int, max: Int)
    }

    override fun contentType() = "image/*".toMediaType()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val main = Handler(Looper.getMainLooper())
        val buffer = ByteArray(8192)
        var sent = 0
        file.inputStream().use { input ->
            while (true) {
                // A read returns -1 at the end of the file, which ends the loop.
                val read = input.read(buffer).takeIf { it >= 0 } ?: break
                sink.write(buffer, 0, read)
                sent += read
                // Copied into a val so each posted update keeps the count of its own chunk.
                val progress = sent
                // For example, a 20,000-byte file reports 8192, 16384 and 20000, each out of
                // 20000.
                main.post { listener.onProgressUpdate(progress, contentLength().toInt()) }
            }
        }
    }
}
