package net.sollelor.app.ui.widget

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import holder.CheckBoxHolder

class RatingSetTwoListener(private val ratingView: RatingView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, value: Boolean) {
        if (button.isPressed) {
            with(ratingView) {
                if (value) {
                    ((starBindings.slotOne as CheckBoxHolder).checkBox as AppCompatCheckBox).isChecked = true
                } else {
                    ((starBindings.slotTwo as CheckBoxHolder).checkBox as AppCompatCheckBox).isChecked = true
                    ((starBindings.slotThree as CheckBoxHolder).checkBox as AppCompatCheckBox).isChecked = false
                    ((starBindings.slotFour as CheckBoxHolder).checkBox as AppCompatCheckBox).isChecked = false
                    ((starBindings.slotFive as CheckBoxHolder).checkBox as AppCompatCheckBox).isChecked = false
                }
                rating = 2
            }
        }
    }
}
