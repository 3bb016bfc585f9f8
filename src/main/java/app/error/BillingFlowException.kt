/*
 * Passes its code and message unchanged to AppException.
 */
package app.error

class BillingFlowException(code: Int, message: String) : AppException(code, message)
