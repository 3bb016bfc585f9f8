/*
 * Exposes a ContextLocalizer to whatever component implements it.
 */
package localization

interface LocalizerProvider {

    val localizer: ContextLocalizer
}
