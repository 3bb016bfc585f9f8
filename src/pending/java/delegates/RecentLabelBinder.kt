/*
 * Writes the given ratio string as the label's text and changes nothing else.
 */
package delegates

import com.welmetor.yogaclub.feature.main.home.presentation.view.RecentLabel

internal object RecentLabelBinder :
	(RecentLabel, String) -> Unit {

    override fun invoke(label: RecentLabel, ratio: String) {
		label.setText(ratio)
    }
}
