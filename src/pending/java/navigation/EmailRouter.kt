package navigation

import screen.EmailSupportScreen
import router.Router
import command.Forward
import navigator.EmailNavigator

class EmailRouter(
    private val router: Router
) : EmailNavigator {

    override fun openEmailConfirmation(email: String) {
        router.executeCommand(
            Forward(
                null,
                screen = EmailConfirmationScreen(email)
            )
        )
    }

    override fun openEmailSupport(email: String) {
        router.executeCommand(
            Forward(
                null,
                screen = EmailSupportScreen(email = email)
            )
        )
    }


    override fun close() {
        router.exit()
    }
}
