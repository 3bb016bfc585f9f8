/*
 * Subclass of PathFontRoot that adds no members or behavior.
 */
package app.cast;

public class PathFontBase extends PathFontRoot {
}
