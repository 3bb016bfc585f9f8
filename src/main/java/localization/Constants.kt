package localization

import java.util.regex.Pattern

object Constants {
    /** What the sign-in, sign-up and password screens accept as an e-mail address. */
    val emailRegex: Pattern = Pattern.compile("[a-zA-Z0-9+._%\\-]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
}
