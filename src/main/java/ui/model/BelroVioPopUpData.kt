package ui.model

/**
 * Popup data whose no-arg constructor fills every field with empty strings.
 */
data class BelroVioPopUpData(
    val usetName: String,
    val pairTime: Pair<String, String>
) {

    constructor() : this("", Pair("", ""))
}
