package com.welmetor.yogaclub.domain.entity.contraindications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body that saves the user's contraindications: `{"user": {"contraindication_ids": [...]}}`. */
@Serializable
data class ContraindicationsUser(@SerialName("user") val id: ContraindicationId)

@Serializable
data class ContraindicationId(@SerialName("contraindication_ids") val contraindicationsId: MutableList<Int?>)
