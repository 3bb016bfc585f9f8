/*
 * Subclass of PathFontBase that adds no members or behavior.
 */
package app.cast;

public class FontPath extends PathFontBase {
}
