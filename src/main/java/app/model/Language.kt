package app.model

enum class Language(val code: String) {

    EN("en"),
    RU("ru");

    companion object {
        // Unknown or missing codes fall back to English
        fun fromCode(code: String?): Language {
            for (element in values()) {
                if (element.code == code) {
                    return element
                }
            }
            return EN
        }
    }
}
