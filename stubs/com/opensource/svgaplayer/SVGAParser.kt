// Stand-in for SVGAPlayer's SVGAParser, written for this project: reads a movie's size, frame rate and frame count
// (SVGA 2 deflated protobuf, or SVGA 1 zip with movie.binary or movie.spec); sprites and images are not read.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Executors
import java.util.zip.InflaterInputStream
import java.util.zip.ZipInputStream

class SVGAParser(context: Context?) {
    private var context: Context? = context?.applicationContext

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    interface PlayCallback

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val ctx = context
        if (ctx == null) {
            post { callback?.onError() }
            return
        }
        worker.execute {
            val entity = try { ctx.assets.open(name).use { parse(it.readBytes()) } } catch (e: Exception) { null }
            deliver(entity, callback)
        }
    }

    fun decodeFromInputStream(
        inputStream: InputStream, cacheKey: String, callback: ParseCompletion?,
        closeInputStream: Boolean = false, playCallback: PlayCallback? = null, alias: String? = null
    ) {
        worker.execute {
            val entity = try { parse(inputStream.readBytes()) } catch (e: Exception) { null }
            if (closeInputStream) try { inputStream.close() } catch (e: IOException) {}
            deliver(entity, callback)
        }
    }

    private fun deliver(entity: SVGAVideoEntity?, callback: ParseCompletion?) = post {
        if (entity != null) callback?.onComplete(entity) else callback?.onError()
    }

    companion object {
        private val shared = SVGAParser(null)
        private val worker = Executors.newSingleThreadExecutor()
        private val main = Handler(Looper.getMainLooper())

        fun shareParser(): SVGAParser = shared

        private fun post(action: () -> Unit) { main.post(action) }

        internal fun parse(bytes: ByteArray): SVGAVideoEntity {
            if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        when (entry.name) {
                            "movie.binary" -> return parseMovie(zip.readBytes())
                            "movie.spec" -> return parseSpec(String(zip.readBytes(), Charsets.UTF_8))
                        }
                        entry = zip.nextEntry
                    }
                }
                throw IOException("no movie in SVGA zip")
            }
            val out = ByteArrayOutputStream()
            InflaterInputStream(ByteArrayInputStream(bytes)).use { it.copyTo(out) }
            return parseMovie(out.toByteArray())
        }

        private fun parseSpec(json: String): SVGAVideoEntity {
            val movie = JSONObject(json).getJSONObject("movie")
            val box = movie.optJSONObject("viewBox")
            return SVGAVideoEntity(
                box?.optDouble("width", 0.0)?.toFloat() ?: 0f, box?.optDouble("height", 0.0)?.toFloat() ?: 0f,
                movie.optInt("fps", 20), movie.optInt("frames", 0)
            )
        }

        /** MovieEntity field 2 is MovieParams: 1 viewBoxWidth, 2 viewBoxHeight (float), 3 fps, 4 frames (int32). */
        private fun parseMovie(bytes: ByteArray): SVGAVideoEntity {
            val params = Proto(bytes).fields().firstOrNull { it.first == 2 }?.second as? ByteArray
                ?: throw IOException("no movie params")
            var width = 0f; var height = 0f; var fps = 20; var frames = 0
            for ((field, value) in Proto(params).fields()) when (field) {
                1 -> width = value as? Float ?: width
                2 -> height = value as? Float ?: height
                3 -> fps = (value as? Long)?.toInt() ?: fps
                4 -> frames = (value as? Long)?.toInt() ?: frames
            }
            return SVGAVideoEntity(width, height, fps, frames)
        }
    }

    /** Reads protobuf fields: varint as Long, fixed32 as Float, length-delimited as ByteArray. */
    private class Proto(private val buf: ByteArray) {
        private var pos = 0

        private fun varint(): Long {
            var result = 0L; var shift = 0
            while (true) {
                if (pos >= buf.size) throw IOException("truncated")
                val b = buf[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
                if (shift > 63) throw IOException("bad varint")
            }
        }

        fun fields(): List<Pair<Int, Any>> {
            val list = ArrayList<Pair<Int, Any>>()
            while (pos < buf.size) {
                val key = varint()
                val field = (key ushr 3).toInt()
                when ((key and 7).toInt()) {
                    0 -> list.add(field to varint())
                    1 -> { if (pos + 8 > buf.size) throw IOException("truncated"); pos += 8 }
                    2 -> {
                        val len = varint().toInt()
                        if (len < 0 || pos + len > buf.size) throw IOException("truncated")
                        list.add(field to buf.copyOfRange(pos, pos + len)); pos += len
                    }
                    5 -> {
                        if (pos + 4 > buf.size) throw IOException("truncated")
                        list.add(field to ByteBuffer.wrap(buf, pos, 4).order(ByteOrder.LITTLE_ENDIAN).float); pos += 4
                    }
                    else -> throw IOException("bad wire type")
                }
            }
            return list
        }
    }
}
