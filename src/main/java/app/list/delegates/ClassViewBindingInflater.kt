/*
 * Inflates the empty-active-challenges binding against the parent without attaching it, so the
 * caller attaches the view later.
 */
package app.list.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemEmptyActiveChallengesBinding

internal val ClassViewBindingInflater: (LayoutInflater, ViewGroup) -> ItemEmptyActiveChallengesBinding = { layoutInflater, root ->
    ItemEmptyActiveChallengesBinding.inflate(layoutInflater, root, false)
}
