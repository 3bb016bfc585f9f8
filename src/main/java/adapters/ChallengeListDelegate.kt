/*
 * Runs once per created challenge banner holder. It clips the preview to its outline and registers
 * a ChallengeBinder that fills the row on each bind.
 */
package adapters

import app.ui.binding.ChallengeBannerBinding
import ui.items.BannerChallengeUiEntity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class ChallengeListDelegate(
    private val onClick: (BannerChallengeUiEntity) -> Unit
) : (a_2<BannerChallengeUiEntity, ChallengeBannerBinding>) -> Unit {
    override fun invoke(holder: a_2<BannerChallengeUiEntity, ChallengeBannerBinding>) {
        // Without this, drawn image content can spill past a shaped background such as rounded
        // corners.
        holder.binding.challengePreview.also { it.clipToOutline = true }
        holder.bind(ChallengeBinder(holder, onClick))
    }
}
