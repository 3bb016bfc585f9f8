/*
 * Provides a click callback that does nothing, used as the adapter's default when no handler is
 * passed.
 */
package app.asana.adapter

val IgnoreLongClick: (Long) -> Unit = {}
