/*
 * After a successful login, registers a customer whose external id is the phone number. The
 * registration action runs through OperationExecutor with the view model's service. Any exception
 * is only logged, so callers cannot tell whether registration succeeded.
 */
package app.signup

import android.util.Log

import api.request.Ids
import api.request.RegisterCustomer
import api.request.RegistrationRequest

import app.domain.RegisterCustomerAction

import com.welmetor.yogaclub.feature.main.signing.signup.presentation.SignUpViewModel

import executor.OperationExecutor

suspend fun doOnSuccessLogin(viewModel: SignUpViewModel, phone: String) {
    viewModel.run {
        val galvenorService = this.galvenorService
        // Подготавливаем данные для регистрации
        val registrationRequest = RegistrationRequest(
            customer = RegisterCustomer(
                ids = Ids(externalid = phone)
            )
        )
        try {
            OperationExecutor.execute(RegisterCustomerAction(galvenorService, registrationRequest))
        } catch(e: Exception) {
            Log.e("GalvenorService", "registration Exception = $e")
        }
    }

}
