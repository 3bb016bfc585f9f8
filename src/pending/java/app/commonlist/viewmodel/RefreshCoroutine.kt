package app.commonlist.viewmodel

import android.util.Log
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import either.doOnSuccess

suspend fun refreshCoroutine(viewModel: BaseListContentViewModel) {
    viewModel.getIsUserSignedInUseCase(Unit).doOnSuccess {
        Log.d("testAddedToken", "refresh()  isLoggedIn = $it")
        if (!it) {
            viewModel.signOutUserStory(Unit)
            .fold(
                handleSuccess = {
                    viewModel.navigator.openSignIn()
                },
                onError = viewModel::onError
            )
        } else {
            viewModel.refreshContentUserStory(Unit)
            .fold(
                handleSuccess = {
                    viewModel.updateSelection()
                },
                onError = viewModel::onError
            )
        }
    }
}
