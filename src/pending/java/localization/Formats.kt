/*
 * Shared DecimalFormat with thousands grouping and at most one fraction digit, so 1234.56 becomes
 * 1,234.6 in English.
 */
package localization

import java.text.DecimalFormat

object Formats {
    val decimalFormat = DecimalFormat("###,###.#")
}
