/*
 * Declares one operation for a sign-in: signing the user out.
 */
package auth

interface AuthSignIn {
    fun signOut()
}
