/*
 * Final class with no members; it holds no constants or state.
 */
package app.cast;

public final class ConstantsHolder {
}
