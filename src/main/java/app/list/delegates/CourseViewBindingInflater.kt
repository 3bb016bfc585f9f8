/*
 * Inflates the lessons-group skeleton binding against the parent without attaching it, so the
 * caller attaches the view later.
 */
package app.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LessonsGroupSkeletonBinding

internal val CourseViewBindingInflater: (LayoutInflater, ViewGroup) -> LessonsGroupSkeletonBinding = { layoutInflater, root ->
    LessonsGroupSkeletonBinding.inflate(layoutInflater, root, false)
}
