package util

import app.contraindication.AsanaCategory
import ui.items.FilterChipUiEntity

/** An asana category as a filter chip. */
fun AsanaCategory.toLinkOptions() = FilterChipUiEntity(id, name, false)
