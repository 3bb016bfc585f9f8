package auth

interface AuthSignIn {
    fun signIn()
}
