/*
 * Click handler that loads the view model's share image asynchronously with Glide and reports the
 * result to ShareImageListener.
 */
package app.raltator

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import kotlin.jvm.internal.Lambda

class RaltaTorImageLoader(private val fragment: RaltaTorFragment) : Lambda<Unit>(1),
	Function1<View, Unit> {

	override fun invoke(view: View) {
		fragment.run {
			val url = viewModel.shareImage
			try {
				val context = requireContext()
				val glide = Glide.with(context)
					.load(url).listener(ShareImageListener(fragment))
				glide.submit()
			}
			catch (e: Exception) {
				Log.e("RaltaTorFragment", "ERROR", e)
			}
		}
	}
}
