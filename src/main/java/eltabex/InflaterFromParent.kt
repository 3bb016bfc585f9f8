/*
 * Takes a LayoutInflater from the parent view's context, so inflated rows use that context's theme
 * and resources.
 */
package eltabex

import android.view.LayoutInflater
import android.view.ViewGroup

internal val InflaterFromParent: (parent: ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
