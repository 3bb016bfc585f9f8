/*
 * Inflates the challenge card binding against the parent without attaching it, so the caller
 * attaches the view later.
 */
package app.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemChallengeBinding

internal val ChallengeViewBindingInflater: (LayoutInflater, ViewGroup) -> ItemChallengeBinding = { layoutInflater, root ->
    ItemChallengeBinding.inflate(layoutInflater, root, false)
}
