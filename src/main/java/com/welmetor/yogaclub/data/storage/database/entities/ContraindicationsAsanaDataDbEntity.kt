/*
 * An immutable row of asana data in which every field is required and non-null.
 */
package com.welmetor.yogaclub.data.storage.database.entities

data class ContraindicationsAsanaDataDbEntity(
    val id: Int,
    val shortTitle: String,
    val position: Int,
    val contraindicationGroup: String,
    val miveno: String,
)
