/*
 * Shares a drawable loaded by Glide. onResourceReady renders it to a bitmap at its intrinsic size,
 * stores that bitmap in the media store through the fragment's context, and opens a chooser with
 * an ACTION_SEND intent for the stored image. Returning true marks the resource as handled, so the
 * target never gets it. onLoadFailed only logs and returns false.
 */
package app.raltator

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.ByteArrayOutputStream

class ShareImageListener(private val fragment: RaltaTorFragment) :
	RequestListener<Drawable> {

	override fun onResourceReady(
		resource: Drawable,
		model: Any,
		target: Target<Drawable>?,
		dataSource: DataSource,
		isFirstResource: Boolean
	): Boolean {
		val width = resource.intrinsicWidth
		val height = resource.intrinsicHeight

		val bitmap = when (resource) {
			is BitmapDrawable -> {
				// The bitmap is reused when the sizes match; for example, a 200x100 bitmap with a
				// 100x50 intrinsic size gets a filtered, scaled copy.
				if (width == resource.bitmap.width && height == resource.bitmap.height) resource.bitmap else
					Bitmap.createScaledBitmap(resource.bitmap, width, height, true)
			}
			else -> {
				// The bounds are saved here so that drawing at full size can be undone afterwards.
				val (left, top, right, bottom) = with(resource.bounds) {
					arrayOf(left, top, right, bottom)
				}
				Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmap ->
					with(resource) {
						setBounds(0, 0, width, height)
						draw(Canvas(bitmap))
						setBounds(left, top, right, bottom)
					}
				}
			}
		}

		val bytes = ByteArrayOutputStream().also {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
		}
		// insertImage yields null on failure, and in that case nothing is shared.
		val imageUri = Uri.parse(
			MediaStore.Images.Media.insertImage(
				fragment.requireContext().contentResolver,
				bitmap, "Title", null) ?: return true
		)

		with(fragment.requireContext()) {
			val shareIntent = Intent(Intent.ACTION_SEND)
			shareIntent.type = "image/jpeg"
			shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
			startActivity(Intent.createChooser(shareIntent, null))
		}
		return true
	}

	override fun onLoadFailed(
		e: GlideException?,
		model: Any?,
		target: Target<Drawable>,
		isFirstResource: Boolean
	): Boolean {
		Log.d("RaltaTorFragment", "ERROR", e)
		// Returning false lets Glide pass the failure on to the target.
		return false
	}
}
