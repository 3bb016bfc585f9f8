// Plain stand-in for Google Play In-App Review (com.google.android.play:review, not served), not the real library.
// Here: the review manager. Play decides whether a review card shows; this one never shows one, and a launched
// review flow completes at once. It counts the flows launched, which is all there is to see of them here.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManager {
    private static volatile int launchedFlows;

    /** How many review flows were launched in this process. */
    public static int launchedFlows() {
        return launchedFlows;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchedFlows++;
        return Tasks.forResult(null);
    }
}
