/*
 * Fills a challenge banner row from its BannerChallengeUiEntity on each bind. It sets the
 * description text, loads the preview image with Glide, and wires three debounced click targets
 * that all pass the item to the same onClick callback. Payloads are not read, so a partial update
 * rebinds the whole row.
 */
package adapters

import app.ui.binding.ChallengeBannerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.welmetor.yogaclub.R
import ui.items.BannerChallengeUiEntity
import utils.setDebouncedClickListener
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class ChallengeBinder(
    val challengeHolder: a_2<BannerChallengeUiEntity, ChallengeBannerBinding>,
    val onClick: (BannerChallengeUiEntity) -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        val binding = challengeHolder.binding
        binding.challengeDescription.text = challengeHolder.item.description

        // Preview image, with the default lesson preview as placeholder
        Glide.with(binding.root).load(challengeHolder.item.imageUrl)
            .placeholder(R.drawable.bg_default_lesson_preview)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(binding.challengePreview)

        // Each handler object is built only when the click fires, 500 ms debounce apart.
        binding.showChellenge.setDebouncedClickListener(500L, { ShowChallengeClick(onClick, challengeHolder)(binding.showChellenge) })

        binding.challengePreview.setDebouncedClickListener(500L, { ChallengePreviewClick(onClick, challengeHolder)(binding.challengePreview) })

        // PlayChallengeClick reads the holder's item at click time, so a recycled holder reports
        // the item bound then.
        binding.playChallenge.setDebouncedClickListener(500L, { PlayChallengeClick(onClick, challengeHolder)(binding.playChallenge) })
    }
}
