/*
 * Bind step that ignores the payload list and does nothing.
 */
package app.list.delegates

internal val EmptyListAction: (List<Any>) -> Unit = {}
