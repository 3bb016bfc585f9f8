package app.reject.password

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentRejectPasswordBinding
import com.welmetor.yogaclub.feature.main.signing.reject_password.presentation.RejectPasswordViewModel
import navigation.BackNavigationListener
import uiutils.FragmentViewBindingProperty
import uiutils.hide
import uiutils.setDebouncedClickListener
import uiutils.setEmailTypeFace
import uiutils.show

class RejectPasswordFragment : BaseRejectPasswordFragment() {

    private val binding by FragmentViewBindingProperty(this, FragmentRejectPasswordBinding::class)

    private val viewModel by viewModels<RejectPasswordViewModel>()

    override fun setupViews() = with(binding) {
        mbRejectPassword.setDebouncedClickListener(viewModel::sendMessage, 500L)
        etEmail.doAfterTextChanged {
            viewModel.run { updateState(currentState().copy(email = it.toString())) }
        }
        etEmail.setOnKeyListener(EmailKeyListener(this@RejectPasswordFragment))
        toolbar.setNavigationOnClickListener(BackNavigationListener(this@RejectPasswordFragment, 1))

        container.setOnClickListener(ContainerClickListener(this, this@RejectPasswordFragment))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            etEmail.setEmailTypeFace()
            etEmail.setText(arguments?.getString("email") ?: "")
        }
        viewModel.requestHistory.observe(viewLifecycleOwner) {
            with(binding) {
                if (it) tvError.show() else tvError.hide()
            }
        }
    }

    override fun onDestroyView() {
        hideProgress()
        viewModel.onClear()
    }

    companion object
}
