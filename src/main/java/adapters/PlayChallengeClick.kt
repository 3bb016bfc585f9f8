/*
 * Click handler that passes the holder's item, read at click time, to onClick.
 */
package adapters

import android.view.View
import app.ui.binding.ChallengeBannerBinding
import ui.items.BannerChallengeUiEntity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class PlayChallengeClick(
    val onClick: (BannerChallengeUiEntity) -> Unit,
    val challengeHolder: a_2<BannerChallengeUiEntity, ChallengeBannerBinding>
) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick.invoke(challengeHolder.item)
    }
}
