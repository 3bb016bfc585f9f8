package formatters

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** Whole numbers with a space between the thousands ("12 345"). */
val THOUSAND_SPACE_FORMATTER = DecimalFormat("#,###", DecimalFormatSymbols().apply { groupingSeparator = ' ' })
