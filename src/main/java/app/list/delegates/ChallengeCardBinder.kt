/*
 * Fills a challenge card from the view holder's current item. It copies the texts and free flag
 * into the binding, loads the preview and medal images with Glide, then sets the medal's look from
 * daysCompletedCount. A finished course gets a colored medal and a completion date. An unfinished
 * one gets a grey medal and, once a day is done, a progress bar out of the course's days. The
 * binder is a function of the payload list, so an instance can serve as the delegate's bind block.
 */
package app.list.delegates

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.core.view.isVisible
import app.challenges.ui.ChallengeUiEntity
import app.ui.binding.ItemChallengeBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.welmetor.yogaclub.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import resources.ResourceProvider

/**
 * The delegate is read on every call, so one binder follows whatever item its holder is bound to.
 */
internal class ChallengeCardBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<ChallengeUiEntity, ItemChallengeBinding>,
    private val resourceProvider: ResourceProvider,
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) {
        delegate.binding.lessonNameText.text = delegate.item.title
        delegate.binding.lessonDurationText.text = delegate.item.weeksCountText
        delegate.binding.mivenoCountText.text = delegate.item.lessonsCountText
        delegate.binding.kcalCountText.text = delegate.item.kcalsText
        delegate.binding.giftImage.isVisible = delegate.item.isFree
        Glide.with(delegate.binding.root).load(delegate.item.imgUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(delegate.binding.lessonPreviewImage)
        Glide.with(delegate.binding.root).load(delegate.item.imgMedalUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(delegate.binding.medalImage)
        // Reset the medal filter, date and bar first, since a reused holder may still show the
        // previous item's state.
        delegate.binding.medalImage.colorFilter = null
        delegate.binding.finishedAtText.isVisible = false
        delegate.binding.progressBar.isVisible = false
        // A null count leaves the reset state: colored medal, no date, no bar.
        if (delegate.item.daysCompletedCount != null){
            // the course lasts the number of weeks in the text times seven days
            if (delegate.item.daysCompletedCount!! >= parseDigits(delegate.item.weeksCountText)*7) {
                delegate.binding.medalImage.colorFilter = null
                delegate.binding.finishedAtText.isVisible = true
                // Once the day count reaches the course length, finishedAt must be set, or this
                // throws.
                val finishedAt = delegate.item.finishedAt!!
                val inputFormat: DateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                )
                // The first four characters of finishedAt are read as its year: a date in the
                // current year shows day and month, any other adds the year.
                delegate.binding.finishedAtText.text =
                    (if (Calendar.getInstance()
                            .get(Calendar.YEAR) == finishedAt.substring(0, 4).toInt()
                    ) SimpleDateFormat(
                        "dd MMMM",
                        Locale.getDefault()
                    ) else SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()))
                        .format(inputFormat.parse(finishedAt))
            }else {
                delegate.binding.finishedAtText.isVisible = false
                val matrix = ColorMatrix()
                // Zero saturation turns the medal grey while the course is unfinished.
                matrix.setSaturation(0.0f)
                delegate.binding.medalImage.colorFilter = ColorMatrixColorFilter(matrix)
                // With zero days done, the bar stays hidden from the reset above.
                if (delegate.item.daysCompletedCount!! > 0 ) {
                    delegate.binding.progressBar.isVisible = true
                    delegate.binding.progressBar.setMinProgress(0)
                    delegate.binding.progressBar.setMaxProgress(parseDigits(delegate.item.weeksCountText)*7)
                    delegate.binding.progressBar.setProgress(delegate.item.daysCompletedCount!!)
                    // The label is the plural days phrase for the count, then the total: 10 days
                    // done of 4 weeks gives the phrase for 10, then 28.
                    delegate.binding.progressBar.text = "${resourceProvider.getQuantityString(
                        R.plurals.days_of_course,
                        delegate.item.daysCompletedCount!!,
                        delegate.item.daysCompletedCount!!
                    )} ${parseDigits(delegate.item.weeksCountText)*7}"
                }
            }

        }
    }
}
