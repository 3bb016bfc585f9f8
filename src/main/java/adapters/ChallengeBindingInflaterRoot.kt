/*
 * Inflates a ChallengeBannerBinding row under the parent, leaving the view unattached.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ChallengeBannerBinding

object ChallengeBindingInflaterRoot : (LayoutInflater, ViewGroup) -> ChallengeBannerBinding {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ChallengeBannerBinding {
        // Passing false avoids attaching the view twice.
        return ChallengeBannerBinding.inflate(layoutInflater, parent, false)
    }
}
