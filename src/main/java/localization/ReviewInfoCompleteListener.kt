/*
 * Opens the in-app review flow once the request for review info completes.
 */
package localization

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/** Once the review flow is granted, launches it over [activity]. */
class ReviewInfoCompleteListener(private val manager: ReviewManager, private val activity: Activity) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // A failed request is dropped without a message, and task.result is read only on success,
        // because reading it after a failure would throw.
        if (task.isSuccessful) manager.launchReviewFlow(activity, task.result)
    }
}
