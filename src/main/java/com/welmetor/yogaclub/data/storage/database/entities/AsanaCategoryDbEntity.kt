/*
 * Holds one asana category with its id, name and position.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class AsanaCategoryDbEntity(
    val id: Int,
    val name: String,
    val position: Int,
)
