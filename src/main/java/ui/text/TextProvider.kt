/*
 * Supplies a single piece of text on demand.
 */
package ui.text

interface TextProvider {
    fun getText(): String
}
