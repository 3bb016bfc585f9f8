// Plain stand-in for Google Play In-App Review (com.google.android.play:review, not served), not the real library.
// Here: what a requested review flow hands to its launch.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
