/*
 * Creates a LayoutInflater from the parent view's context for inflating rows.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

val notificationParentLayoutInflaterFactory: (parent: ViewGroup) -> LayoutInflater =
    { parent -> LayoutInflater.from(parent.context) }
