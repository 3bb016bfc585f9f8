package app.thankful

import android.os.Bundle
import android.view.View
import tips.ThankfulPrice
import tips.Tip
import app.items.TipListAdapter
import app.common.observers.BaseDialogFragment
import utils.FragmentViewBindingProperty
import app.ui.view.clickWithDebounce as setDebouncedClickListener
import app.ui.view.visible
import androidx.core.content.ContextCompat
import com.welmetor.yogaclub.R
import app.ui.binding.ThankfulDialogBinding as FragmentThankfulDialogBinding

/**
 * Both callbacks default to no-ops, and showGooglePay decides both how the Google button looks and
 * whether the card button is shown.
 */
class ThankfulDialog(
    val state: ThankfulPrice? = null,
    val onContinueByCard: (id: Int) -> Unit = {},
    val onContinueByGoogle: (code: String) -> Unit = {},
    val showGooglePay: Boolean = false,
) : BaseDialogFragment(R.layout.fragment_thankful_dialog) {

    val binding by FragmentViewBindingProperty(this, FragmentThankfulDialogBinding::class)

    // Set from the last clicked tip's price and productId, and both keep their initial values
    // until a tip is clicked.
    var selectedId = 0
    var selectedCode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Android re-creates the dialog (after a rotation) without its tips and callbacks: it closes, and the result's
        // Tip the team opens it again
        if (state == null) return dismiss()
        // Each click overwrites the previous choice, and the button row becomes visible on the
        // first click, so the continue buttons appear only once a tip is picked.
        val tipClickCallback: (Tip) -> Unit = { tip ->
            binding.btnLL.visible()
            selectedId = tip.price
            selectedCode = tip.productId
        }

        val adapter = TipListAdapter(tipClickCallback)
        // Clears the selection flags on the Tip objects held in state, so a tip marked earlier is
        // not shown as chosen when the list is rebuilt.
        state.tips.forEach { tip ->
            tip.isSelected = false
        }
        binding.priceRecyclerView.adapter = adapter
        adapter.tips.clear()
        adapter.tips.addAll(state.tips)
        // A full refresh is needed because the list was changed directly rather than through
        // adapter calls.
        adapter.notifyDataSetChanged()

        with(binding) {
            if (showGooglePay) {
                btnContinueByGoogle.text = ""
                btnContinueByGoogle.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_g_pay)
                btnContinueByGoogle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.black))
            } else {
                btnContinueByGoogle.text = getString(R.string.thankful_continue_google)
                btnContinueByGoogle.icon = null
                btnContinueByGoogle.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.brand_green))
            }
            // Both listeners get this dialog and the same 500L argument. With showGooglePay false,
            // the Google button shows its text label on brand green instead of the icon.
            btnContinueByGoogle.setDebouncedClickListener(500L, ContinueByGoogleClickListener(this@ThankfulDialog))
            btnContinueByCard.setDebouncedClickListener(500L, ContinueByCardClickListener(this@ThankfulDialog))
            // The card button is visible only when showGooglePay is true.
            btnContinueByCard.visibility = if (!showGooglePay) View.GONE else View.VISIBLE
        }
    }

    companion object
}
