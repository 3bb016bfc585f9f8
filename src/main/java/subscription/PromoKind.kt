/*
 * Maps promo code strings to constants. DOUBLE_2024 matches "double", not its own name.
 */
package subscription

enum class PromoKind(val code: String) {
    NO_ADS("no_ads"),
    SEND_TO_RUSSIA("send_to_russia"),
    TRIPLE("triple"),
    GIFT("gift"),
    DOUBLE_2024("double");

    companion object {
        /**
         * Exact, case-sensitive match; unknown text gives null.
         */
        fun fromText(text: String): PromoKind? = values().firstOrNull { text == it.code }

        fun fromString(text: String): PromoKind? = fromText(text)
    }
}
