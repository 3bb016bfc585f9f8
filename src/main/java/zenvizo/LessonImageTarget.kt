/*
 * Glide target that receives a loaded bitmap, optionally crops it to a circle, and puts it into
 * the given ImageView.
 */
package zenvizo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.circleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LessonImageTarget(
    private val useCircleCrop: Boolean,
    private val fragment: ZenviZoFragment,
    private val imageView: ImageView
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val processedResource = if (useCircleCrop) {
            resource.circleCrop()
        } else {
            resource
        }
        // The fragment's view is null before onCreateView and after onDestroyView, so a late load
        // is dropped rather than shown.
        if (fragment.view != null) {
            imageView.setImageBitmap(processedResource)
        }
    }
}
