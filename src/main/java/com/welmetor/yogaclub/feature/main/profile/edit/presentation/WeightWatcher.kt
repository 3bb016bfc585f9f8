/*
 * Text watcher for the weight field that shows the kilogram label only while the field holds text.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import android.text.Editable
import android.text.TextWatcher
import com.welmetor.yogaclub.R
import app.ui.binding.EditProfileBinding

internal class WeightWatcher(private val binding: EditProfileBinding): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(current: Editable?) {
        // Null or empty input clears the label, so no unit is shown beside an empty field.
        when (current.isNullOrEmpty()) {
            false -> binding.tvKg.setText(R.string.profile_weight_kg)
            else -> binding.tvKg.text = ""
        }
    }
}
