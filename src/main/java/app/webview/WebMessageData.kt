/*
 * Defines a field-less value type whose instances all compare equal and share one hash code.
 */
package app.webview

class WebMessageData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebMessageData) return false

        // With no fields to compare, any two instances are equal.
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "WebMessageData(welmetor=null, paymentStatus=null, type=null)"
    }
}
