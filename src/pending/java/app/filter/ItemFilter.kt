/*
 * Decides whether a single item or a single entry passes a filter.
 */
package app.filter

import s3.f_2
import s3.g_2

interface ItemFilter  {
    fun acceptsItem(item: g_2): Boolean
    fun acceptsEntry(entry: f_2.a_2): Boolean
}
