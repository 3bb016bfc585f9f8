/*
 * Takes a LayoutInflater from the parent's context for the group delegate.
 */
package app.asana.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

val AsanaGroupParentInflaterProvider: (ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
