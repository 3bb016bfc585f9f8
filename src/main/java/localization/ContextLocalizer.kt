/*
 * Chooses the app language and applies it to Android resources. applyStartupLocalization reads the
 * stored language, or on first run derives one from the system locale and persists it, and in both
 * cases records the code in the Session as the request locale. localizeResources later reads that
 * request locale back and rewrites a Resources configuration whose first locale differs, so it has
 * no effect until the startup step has set the Session value.
 */
package localization

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat
import app.domain.SettingsStorage
import app.model.Language
import app.storage.Session
import java.util.Locale
import kotlinx.coroutines.flow.first

class ContextLocalizer(
    private val userStorage: SettingsStorage,
    private val appMemoryStorage: Session,
) {

    suspend fun applyStartupLocalization(context: Context): Context {
        val storedLanguage = userStorage.observeLanguage().first()?.code

        // On first run the choice is stored but the returned context is left unchanged.
        if (storedLanguage == null) {
            val systemLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0]
            } else {
                @Suppress("DEPRECATION")
                context.resources.configuration.locale
            }

            // Any system language other than the English or Russian code falls back to English, so
            // a German system stores EN.
            if (systemLanguage.language != Language.EN.code && systemLanguage.language != Language.RU.code) {
                appMemoryStorage.setRequestLocale(Language.EN.code)
                userStorage.setLanguage(Language.EN)
            } else {
                appMemoryStorage.setRequestLocale(systemLanguage.language)
                // The !! cannot fail here, because the check above leaves only the EN or RU code.
                userStorage.setLanguage(Language.entries.find { it.code == systemLanguage.language }!!)
            }
        } else {
            appMemoryStorage.setRequestLocale(storedLanguage)

            // From API 24 a new context built from the updated configuration is returned, and
            // callers must use it instead of the one they passed in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locale = Locale(storedLanguage)
                // Locale.setDefault changes the process-wide default locale, which affects
                // formatting everywhere that relies on it.
                Locale.setDefault(locale)
                val config = context.resources.configuration
                config.setLocale(locale)
                return context.createConfigurationContext(config) ?: context
            } else {
                // Before API 24 the existing resources are updated in place.
                val locale = Locale(storedLanguage)
                Locale.setDefault(locale)
                val resources = context.resources
                @Suppress("DEPRECATION")
                val config = Configuration(resources.configuration)
                @Suppress("DEPRECATION")
                config.locale = locale
                @Suppress("DEPRECATION")
                resources.updateConfiguration(config, resources.displayMetrics)
                return context
            }
        }

        return context
    }

    fun localizeResources(resources: Resources): Resources {
        // Without a request locale the resources are returned untouched.
        val requestLocaleLanguage = appMemoryStorage.getRequestLocale() ?: return resources

        val localeLanguage =
            ConfigurationCompat.getLocales(resources.configuration)[0]?.language

        // Only language codes are compared, so a request for en against an en-US configuration
        // counts as a match.
        if (requestLocaleLanguage == localeLanguage) {
            return resources
        }

        val config = Configuration(resources.configuration)
        @Suppress("DEPRECATION")
        config.locale = Locale(requestLocaleLanguage)

        // The given Resources object is updated in place, so every holder of it sees the new
        // locale.
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)

        return resources
    }
}
