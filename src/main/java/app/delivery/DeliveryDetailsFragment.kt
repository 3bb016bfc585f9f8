/*
 * Collects a phone number, address and comment for a delivery, mirroring each edit into
 * DeliveryDetailsViewModel state and submitting through sendDeliveryInfo only when all three are
 * filled. onViewCreated reads a DeliveryInfo from the arguments into state, then observes four
 * view-model LiveData streams. These streams switch to a fullscreen thank-you panel, show or hide
 * loading, toggle the fill-all-fields hint, and prefill the form from earlier info. The click
 * wiring lives in bindClickListeners, and the view model holds the shared state.
 */
package app.delivery

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.model.DeliveryInfo
import utils.FragmentViewBindingProperty
import app.util.clicks
import com.welmetor.yogaclub.R
import subscription.views.DeliveryDetailsBinding as FragmentDeliveryDetailsBinding
import app.ui.view.gone
import app.ui.view.visible
import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel
import kotlinx.coroutines.launch

class DeliveryDetailsFragment : BaseDeliveryDetailsFragment() {

    companion object {
        /**
         * The bundle becomes the fragment's arguments as given; a null bundle leaves none, and
         * requireArguments in onViewCreated would then throw.
         */
        fun newInstance(bundle: Bundle?): DeliveryDetailsFragment {
            val f = DeliveryDetailsFragment()
            f.arguments = bundle
            return f
        }
    }
    val viewModel: DeliveryDetailsViewModel by viewModels()

    private val binding by FragmentViewBindingProperty(this, FragmentDeliveryDetailsBinding::class)

    override fun bindClickListeners() {

            binding.etPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each watcher makes two separate setState calls. The first clears the hint only
                // when the text is non-empty, so deleting a field never shows it again. The second
                // stores the text, so empty text is stored too.
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    if(text.isNotEmpty()) {
                        viewModel.setState(viewModel.state.copy(showFillAllFields = false))
                    }
                    viewModel.setState(viewModel.state.copy(phone = text))
                }
            })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if(text.isNotEmpty()) {
                    viewModel.setState(viewModel.state.copy(showFillAllFields = false))
                }
                viewModel.setState(viewModel.state.copy(address = text))
            }
        })

        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if(text.isNotEmpty()) {
                    viewModel.setState(viewModel.state.copy(showFillAllFields = false))
                }
                viewModel.setState(viewModel.state.copy(comment = text))
            }
        })

        // Leaving the thank-you panel also clears FLAG_FULLSCREEN, which the firstLiveData
        // observer set when sending succeeded.
        binding.clThanksForSubscription.btnDone.clicks(time = 500) {
            viewModel.onBackClicked()
            //Clear fullscreen
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        binding.toolbar.setNavigationOnClickListener(DeliveryDetailsClickListener(this))
        binding.btnSkip.clicks(time = 500) {
            viewModel.onBackClicked()
        }
        binding.btnContinue.clicks(time = 500) {
            // The check is against the empty string only, so whitespace-only input counts as
            // filled.
            if (viewModel.state.phone != "" && viewModel.state.address != "" && viewModel.state.comment != "") {
                // Sending runs in the view model's scope, so it is tied to the view model rather
                // than the fragment's view.
                viewModel.viewModelScope.launch {
                    viewModel.sendDeliveryInfo()
                }
            } else {
                viewModel.setState(viewModel.state.copy(showFillAllFields = true))
            }
        }
    }

    override fun onBackPressed() {
        viewModel.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // From Tiramisu on, the typed getParcelable overload is used. Older releases read an
        // untyped Parcelable and cast it with as?, so a value of another type becomes null.
        val deliveryInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("deliveryInfoKey", DeliveryInfo::class.java)

        } else {
            requireArguments().getParcelable<Parcelable>("deliveryInfoKey") as? DeliveryInfo
        }
        viewModel.setState(viewModel.state.copy(deliveryInfo = deliveryInfo))

        observeEvents(viewModel.events, ::onEvent)
        // Only a true value acts, and nothing here leaves fullscreen; the flag is cleared only by
        // the done button.
        viewModel.firstLiveData.observe(viewLifecycleOwner) { isSent ->
            if (isSent == true) {
                // Enter fullscreen
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
                binding.deliveryInfoLayout.gone()
                binding.clThanksForSubscription.root.visible()
            }
        }
        viewModel.secondLiveData.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }

        viewModel.thirdLiveData.observe(viewLifecycleOwner) { showFillAllFields ->
            if (showFillAllFields == true) {
                binding.fillAllFieldsText.visible()
            } else {
                binding.fillAllFieldsText.gone()
            }
        }
        // A non-null DeliveryInfo prefills the form from its stored text. It also turns the
        // continue button into a back action and hides skip.
        viewModel.fourthLiveData.observe(viewLifecycleOwner) { deliveryInfo ->
            if (deliveryInfo != null) {
                binding.etPhone.setText(deliveryInfo.phone)
                var address = ""
                var comment = ""
                val contact = deliveryInfo.text
                // In the newline format, "Address: Main St\nComment: ring" gives " Main St" and "
                // ring", with the leading spaces kept. The address stops at the next newline, and
                // the comment runs to the end.
                if(contact.contains("\n"))
                {
                    val addressIndex = contact.indexOf("Address:")
                    val commentIndex = contact.indexOf("Comment:")

                    if(addressIndex != -1){
                        // If no newline follows the address label, indexOf returns -1 and the
                        // address runs to the end of the text.
                        address = contact.substring(addressIndex + "Address:".length,contact.indexOf("\n",addressIndex).takeIf { it != -1 } ?: contact.length)
                    }
                    if(commentIndex != -1){
                        comment = contact.substring(commentIndex + "Comment:".length)
                    }
                } else if (contact.contains("|")) {

                    // In the pipe format, "Main St|ring" splits into two parts, giving the address
                    // "Main St" and the comment "ring", both trimmed.
                    val splitContact = contact.split("|")
                    if (splitContact.size == 2) {
                        address = splitContact.getOrNull(0)?.trim() ?: ""
                        comment = splitContact.getOrNull(1)?.trim() ?: ""
                    } else {
                        // For any other part count, parts 1 and 2 are used: "x|Main St|ring" gives
                        // "Main St" and "ring". A missing part gives an empty string.
                        address = splitContact.getOrNull(1)?.trim() ?: ""
                        comment = splitContact.getOrNull(2)?.trim() ?: ""
                    }
                } else {
                    // Text with neither separator is taken as the whole address, with an empty
                    // comment.
                    address = contact
                }

                binding.etAddress.setText(address)
                binding.etComment.setText(comment)

                binding.btnContinue.text = resources.getString(R.string.wait_for_gift)
                // A new click handler here sends the user back instead of submitting.
                binding.btnContinue.clicks(time = 500) {
                    viewModel.onBackClicked()
                }
                binding.btnSkip.gone()
            }

        }
        // pendingText is read once, when the view is created.
        binding.clThanksForSubscription.text.text = viewModel.pendingText +  ", " + getString(R.string.thanks)
    }

}
