package adapters

import app.ui.binding.ChallengeBannerBinding
import ui.items.BannerChallengeUiEntity
import vd.a_2

class ChallengeListDelegate(
    private val onClick: (BannerChallengeUiEntity) -> Unit
) : (a_2<BannerChallengeUiEntity, ChallengeBannerBinding>) -> Unit {
    override fun invoke(holder: a_2<BannerChallengeUiEntity, ChallengeBannerBinding>) {
        holder.w.challengePreview.also { it.clipToOutline = true }
        holder.y(ChallengeBinder(holder, onClick))
    }
}
