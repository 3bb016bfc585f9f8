package app.contraindications

import android.view.View
import android.widget.CompoundButton
import contraindication.Contraindication

/** A contraindication's switch: keeps whether it is chosen and reports the change. */
class ContraindicationCheckedListener(
    private val contraindication: Contraindication,
    private val onChange: () -> Unit,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        contraindication.selected = isChecked
        onChange()
    }
}

/** A contraindication's radio button: it becomes the group's one choice, and the change is reported. */
class RadioButtonClickListener(
    private val contraindication: Contraindication,
    private val select: (Int?) -> Unit,
    private val onChange: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        select(contraindication.id)
        onChange()
    }
}
