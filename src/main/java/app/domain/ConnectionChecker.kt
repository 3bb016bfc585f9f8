/*
 * Contract for a connectivity check that answers synchronously, without suspending.
 */
package app.domain

interface ConnectionChecker {

    fun isConnected(): Boolean
}
