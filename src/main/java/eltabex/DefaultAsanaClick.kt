/*
 * A no-op click callback that takes an asana id; AsanaAdapter uses it when no handler is passed.
 */
package eltabex

internal val DefaultAsanaClick = { _: Long -> }
