// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK's push-click handling, not the real SDK.
// Here: a function object run by `LoggingExceptionHandler.runCatching(false, ...)`: it answers whether the
// intent is a tap on a Galvenor push and logs the tap (push id and link). Nothing is sent anywhere.
package push

import android.app.Activity
import android.content.Intent
import n3.b_2

class MindboxIntentHandler(
    private val tools: MindboxTools,
    private val intent: Intent,
    private val activity: Activity,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val pushId = intent.getStringExtra(tools.EXTRA_PUSH_ID) ?: return false
        b_2.a_5.b(
            this,
            "push $pushId opened in ${activity.javaClass.simpleName}, link: ${tools.extractLink(intent)}"
        )
        return true
    }
}
