package adapters

import android.view.View
import app.ui.binding.ChallengeBannerBinding
import ui.items.BannerChallengeUiEntity
import vd.a_2

class PlayChallengeClick(
    val onClick: (BannerChallengeUiEntity) -> Unit,
    val challengeHolder: a_2<BannerChallengeUiEntity, ChallengeBannerBinding>
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick.invoke(challengeHolder.z())
    }
}
