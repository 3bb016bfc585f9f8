package com.welmetor.yogaclub.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The body that asks for a new e-mail address: `{"user": {"unconfirmed_email": "..."}}`; it holds once confirmed. */
@Serializable
data class UnconfirmedEmailUser(val user: UnconfirmedEmail)

@Serializable
data class UnconfirmedEmail(@SerialName("unconfirmed_email") val email: String)
