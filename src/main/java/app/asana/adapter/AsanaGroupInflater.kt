/*
 * Inflates ItemAsanaSkeletonBinding for the group delegate, taking layout params from the
 * container without attaching the view to it.
 */
package app.asana.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemAsanaSkeletonBinding

val AsanaGroupInflater:
            (LayoutInflater, ViewGroup) -> ItemAsanaSkeletonBinding =
    { inflater, container ->
        ItemAsanaSkeletonBinding.inflate(inflater, container, false)
    }
