/*
 * Custom row view that inflates its own layout when constructed and passes text and state changes
 * on to its child views. Each text property stores its value and writes it straight to the
 * matching child. The promo text goes through setTextOrGone. Selecting the row marks the duration
 * and title as selected and shows the promo. Activating it picks the promo background from the
 * current selection state, so setSelected must run before setActivated for the background to
 * match.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.welmetor.yogaclub.R
import databinding.SubscriptionItemBinding
import extensions.inflateBinding
import extensions.setTextOrGone
import presentation.ui.getDrawable

class SubscriptionItem(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private val binding: SubscriptionItemBinding =
        inflateBinding(SubscriptionItemBinding::class, LayoutInflater.from(this.context), this, true)

    var textDuration: String = ""
        set(value) {
            field = value
            binding.textDuration.text = value
        }

    var textPrice: CharSequence = ""
        set(value) {
            field = value
            binding.textPrice.text = value
        }

    var textPriceDescription: CharSequence = ""
        set(value) {
            field = value
            binding.textPriceDescription.text = value
        }

    var textPromo: String? = null
        set(value) {
            field = value
            binding.textPromo.setTextOrGone(value)
        }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        if (activated) {
            // The background depends on isSelected at call time: activated and unselected gives
            // bg_title_promo_activated, while activated and selected gives bg_title_promo, the
            // same as when not activated.
            val resId = if (isSelected) {
                R.drawable.bg_title_promo
            } else {
                R.drawable.bg_title_promo_activated
            }
            binding.textPromo.background = getDrawable(resId)
        } else {
            binding.textPromo.background = getDrawable(R.drawable.bg_title_promo)
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.textDuration.isSelected = selected
        binding.textTitle.isSelected = selected
        binding.textPromo.isVisible = selected
    }
}
