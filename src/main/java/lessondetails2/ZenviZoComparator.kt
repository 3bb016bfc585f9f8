/*
 * Orders filter chips by ascending id through compareValues.
 */
package lessondetails2

import ui.items.FilterChipUiEntity

class ZenviZoComparator<T> : Comparator<FilterChipUiEntity> {
    override fun compare(
        p0: FilterChipUiEntity,
        p1: FilterChipUiEntity
    ) = compareValues(p0.id, p1.id)
}
