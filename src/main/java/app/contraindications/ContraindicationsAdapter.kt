/*
 * Lists the contraindications of one group as either switch rows or radio rows, chosen once by
 * mode. Each item's selected field holds the user's choice. Every row passes changeListener to its
 * click or check listener so the owning group adapter hears of changes, and radio rows also
 * receive setRadiobutton so that one pick clears the others.
 */
package app.contraindications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ContraindicationCheckboxBinding
import app.ui.binding.ItemContraindicationRadioButtonBinding
import contraindication.Contraindication

class ContraindicationsAdapter(
    val changeListener: () -> Unit,
    val mode: String
) : RecyclerView.Adapter<ViewHolder>() {
    class CheckboxViewHolder(val binding: ContraindicationCheckboxBinding) :
        ViewHolder(binding.root) {
        companion object
    }

    class RadioViewHolder(val binding: ItemContraindicationRadioButtonBinding) :
        ViewHolder(binding.root) {
        companion object
    }

    val contraindications = ArrayList<Contraindication>()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lastItem = position == itemCount - 1
        if (holder is CheckboxViewHolder) {
            val contraindication = contraindications[position]
            holder.binding.apply {
                this.mainText.text = contraindication.description
                // When selected is null, the switch keeps whatever checked state the view already
                // has.
                contraindication.selected?.let {
                    this.mainSwitch.isChecked = it
                }
                this.mainSwitch.setOnCheckedChangeListener(
                    ContraindicationCheckedListener(
                        contraindication,
                        changeListener
                    )
                )
                // The divider is hidden only under the last row: with four items, position 3 hides
                // it and positions 0 to 2 show it.
                if (lastItem) {
                    dividerV.visibility = View.GONE
                } else {
                    dividerV.visibility = View.VISIBLE
                }
            }
        } else if (holder is RadioViewHolder) {
            val contraindication = contraindications[position]
            holder.binding.apply {
                this.mainText.text = contraindication.description
                contraindication.selected?.let {
                    this.radioButton.isChecked = it
                }
                this.radioButton.setOnClickListener(
                    RadioButtonClickListener(
                        contraindication,
                        this@ContraindicationsAdapter::setRadiobutton,
                        changeListener
                    )
                )
                if (lastItem) {
                    dividerV.visibility = View.GONE
                } else {
                    dividerV.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Makes the choice exclusive by clearing every item and then marking the one whose id matches.
     * With ids 3, 5 and 7 and 5 selected, passing 7 leaves only 7 selected, while a null or
     * unknown id leaves none. The full refresh rebinds every radio button so it matches.
     */
    private fun setRadiobutton(id: Int?) {
        contraindications.forEach { it.selected = false }
        contraindications.find { it.id == id }?.selected = true
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is not consulted, so every row of one adapter gets the same layout: a switch
        // when mode is exactly "checkbox", and a radio button otherwise.
        val holder = if (mode == "checkbox") {
            val binding = ContraindicationCheckboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            CheckboxViewHolder(binding)
        } else {
            val binding =
                ItemContraindicationRadioButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            RadioViewHolder(binding)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return contraindications.size
    }

    companion object
}
