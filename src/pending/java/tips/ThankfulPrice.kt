package tips

data class ThankfulPriceData(
    val should_display: Boolean,
    val tips: List<Tip>
)
