// Plain stand-in for Google Play In-App Review (com.google.android.play:review, not served), not the real library.
// Here: the factory of the review manager.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
