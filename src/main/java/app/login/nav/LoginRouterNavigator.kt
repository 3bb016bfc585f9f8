package app.login.nav

import com.welmetor.yogaclub.feature.main.catalog.presentation.CatalogFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import m5.k_2
import n5.e_2
import navigation.LoginNavigator

internal class LoginRouterNavigator(
    private val router: k_2
): LoginNavigator {
    override fun openLogin() {
        router.b(e_2("LoginFragment") { LoginFragment() })
    }

    override fun openCatalog() {
        router.e(e_2(null) { CatalogFragment() })
    }

}
