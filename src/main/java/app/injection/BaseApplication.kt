package app.injection

import android.app.Application
import android.content.Context
import com.welmetor.yogaclub.YogaClubApp
import dagger.hilt.internal.GeneratedComponentManager

/** The application base that owns the app's component (the role of Hilt's generated application base). */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    val component: AppComponent by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component

    /** The application itself until the platform has registered it (resources are asked for before that). */
    override fun getApplicationContext(): Context = super.getApplicationContext() ?: this

    override fun onCreate() {
        (this as YogaClubApp).appPreferencesStorage = component.settingsStorage
        super.onCreate()
    }
}
