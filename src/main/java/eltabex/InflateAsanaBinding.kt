/*
 * Inflates the asana search row binding inside the given parent.
 */
package eltabex

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemSearchAsanaBinding

internal val InflateAsanaBinding: (LayoutInflater, ViewGroup) -> ItemSearchAsanaBinding = { layoutInflater, parent ->
    ItemSearchAsanaBinding.inflate(layoutInflater, parent, false)
}
