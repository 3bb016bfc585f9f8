package subscription

enum class PromoKind(val code: String) {
    TRIPLE("triple"),
    GIFT("gift"),
    DOUBLE_2024("double");

    companion object {
        fun fromText(text: String): PromoKind? = values().firstOrNull { text == it.code }
    }
}
