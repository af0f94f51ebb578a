/*
 * Sets a RatingView's rating to 2 on a user tap: a check also checks slot one, while an uncheck
 * re-checks slot two and clears slots three to five.
 */
package net.sollelor.app.ui.widget

import android.widget.CompoundButton

class RatingSetTwoListener(private val ratingView: RatingView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, value: Boolean) {
        // Programmatic changes are skipped, so the writes below do not cascade.
        if (button.isPressed) {
            with(ratingView) {
                if (value) {
                    starBindings.slotOne.checkBox.isChecked = true
                } else {
                    starBindings.slotTwo.checkBox.isChecked = true
                    starBindings.slotThree.checkBox.isChecked = false
                    starBindings.slotFour.checkBox.isChecked = false
                    starBindings.slotFive.checkBox.isChecked = false
                }
                rating = 2
            }
        }
    }
}
