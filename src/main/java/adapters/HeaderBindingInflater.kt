/*
 * Inflates the top spacing binding of a challenge banner as an unattached list row.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemChallengeBannerTopSpacingBinding

object HeaderBindingInflater : (LayoutInflater, ViewGroup) -> ItemChallengeBannerTopSpacingBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemChallengeBannerTopSpacingBinding {
        // False, since the list adds rows itself.
        return ItemChallengeBannerTopSpacingBinding.inflate(layoutInflater, parent, false)
    }
}
