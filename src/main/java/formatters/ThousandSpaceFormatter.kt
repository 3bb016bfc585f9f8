package formatters

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Whole numbers with a space between the thousands ("12 500"). */
val THOUSAND_SPACE_FORMATTER = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' })
