/*
 * Pairs an access token and its token type with a User.
 */
package app.model

data class SignInInfo(val accessToken: String, val tokenType: String, val user: User)
