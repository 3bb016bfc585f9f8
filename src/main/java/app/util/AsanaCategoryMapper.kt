/*
 * Turns a stored asana category row into the app's model, copying its id, name and position.
 */
package app.util

import app.contraindication.AsanaCategory
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity

object AsanaCategoryMapper {
    fun toModel(entity: AsanaCategoryDbEntity) = AsanaCategory(entity.id, entity.name, entity.position)
}
