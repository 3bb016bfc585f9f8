package adapters

import app.ui.binding.ChallengeBannerBinding
import com.google.gson.internal.c_2
import com.welmetor.yogaclub.R
import images.ImageOptions
import ui.items.BannerChallengeUiEntity
import utils.debounce
import vd.a_2

class ChallengeBinder(
    val challengeHolder: a_2<BannerChallengeUiEntity, ChallengeBannerBinding>,
    val onClick: (BannerChallengeUiEntity) -> Unit
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        val binding = challengeHolder.w
        binding.descriptionText.text = challengeHolder.z().description

        // Preview image, with the default lesson preview as placeholder
        c_2.f(binding.root, challengeHolder.z().imageUrl)
            .l(R.drawable.bg_default_lesson_preview)
            .S(ImageOptions.defaults())
            .r()
            .into(binding.challengePreview)

        debounce(binding.showChellenge, 500, ShowChallengeClick(onClick, challengeHolder))

        debounce(binding.challengePreview, 500, ChallengePreviewClick(onClick, challengeHolder))

        debounce(binding.playChallenge, 500, PlayChallengeClick(onClick, challengeHolder))
    }
}
