/*
 * Inflates the active-courses binding against the parent without attaching it, so the caller
 * attaches the view later.
 */
package app.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActiveCoursesBinding

internal val PlanViewBindingInflater: (LayoutInflater, ViewGroup) -> ActiveCoursesBinding = { layoutInflater, root ->
    ActiveCoursesBinding.inflate(layoutInflater, root, false)
}
