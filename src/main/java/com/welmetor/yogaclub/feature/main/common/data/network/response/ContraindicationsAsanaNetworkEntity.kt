/*
 * Deserializes one asana entry from a contraindications response and converts it through provide()
 * into a ContraindicationAsana, replacing each absent optional field with a fixed default.
 */
package com.welmetor.yogaclub.feature.main.common.data.network.response

import app.contraindication.AsanaCategory
import app.contraindication.ContraindicationAsana
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and title are required in the JSON; every other field falls back to null when its key is
 * missing.
 */
@Serializable
data class ContraindicationsAsanaNetworkEntity(

    @SerialName("id")
    val id: Int,

    @SerialName("title")
    val title: String,

    @SerialName("title_sanskrit")
    val titleSanskrit: String? = null,

    @SerialName("number")
    val number: Int? = null,

    @SerialName("category")
    val category: AsanaCategoryNetworkEntity? = null,

    @SerialName("image_original_url")
    val imgOriginal: String? = null,

    @SerialName("image_medium_url")
    val imgMedium: String? = null,

    @SerialName("image_svg_url")
    val imageSvgUrl: String? = null,

) : Provider<ContraindicationAsana> {

    /**
     * A null category becomes AsanaCategory(0, "", 0), null strings become "" and a null number
     * becomes 0. For example, JSON with only id 5 and title yields number 0 and empty image URLs.
     */
    override fun provide() = ContraindicationAsana(
        category = category?.provide() ?: AsanaCategory(0, "", 0),
        id = id,
        image_medium_url = imgMedium.orEmpty(),
        image_original_url = imgOriginal.orEmpty(),
        image_svg_url = imageSvgUrl.orEmpty(),
        number = number ?: 0,
        title = title,
        title_sanskrit = titleSanskrit.orEmpty()
    )

}
