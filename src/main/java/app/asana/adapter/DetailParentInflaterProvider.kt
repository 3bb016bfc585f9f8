/*
 * Supplies the group delegate with a LayoutInflater taken from the parent view's context.
 */
package app.asana.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object DetailParentInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
