/*
 * Contract for anything exposing a read-only enabled flag.
 */
package targeting

interface Checkable {
    val isEnabled: Boolean
}
