/*
 * Binds one plan row: inflate creates view_subscription_item and bind finds its five text views by
 * id and passes them to the constructor.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.welmetor.yogaclub.R

/** The views of a plan in the paywall's list (`view_subscription_item`). */
class SubscriptionItemBinding(
    private val root: View,
    val textPromo: TextView,
    val textTitle: TextView,
    val textDuration: TextView,
    val textPrice: TextView,
    val textPriceDescription: TextView,
) : ViewBinding {
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): SubscriptionItemBinding {
            // Inflated detached so that the row itself is returned; it is attached by hand below.
            val root = inflater.inflate(R.layout.view_subscription_item, parent, false)
            if (attachToParent) parent.addView(root)
            return bind(root)
        }

        /**
         * The lookups are not checked here, so an id absent from the layout fails when the
         * constructor receives null for a non-null parameter.
         */
        @JvmStatic
        fun bind(root: View) = SubscriptionItemBinding(
            root, root.findViewById(R.id.text_promo), root.findViewById(R.id.text_title), root.findViewById(R.id.text_duration),
            root.findViewById(R.id.text_price), root.findViewById(R.id.text_price_description),
        )
    }
}
