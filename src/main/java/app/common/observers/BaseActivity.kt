package app.common.observers

import androidx.appcompat.app.AppCompatActivity

/**
 * The app's activities' base; the binder gets the activity itself.
 */
abstract class BaseActivity : AppCompatActivity() {

    /** The activity whose content view the screen binder sets. */
    fun bindingTarget(): AppCompatActivity = this
}
