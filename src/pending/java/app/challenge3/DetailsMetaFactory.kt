/*
 * Creates a new FilterItemAdapter on every call, so no instance is shared.
 */
package app.challenge3

import ui.adapters.FilterItemAdapter

object DetailsMetaFactory : Function0<FilterItemAdapter> {
  override fun invoke(): FilterItemAdapter {
    return FilterItemAdapter()
  }
}
