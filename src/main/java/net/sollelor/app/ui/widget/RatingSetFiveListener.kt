/*
 * Keeps a RatingView at five stars when the user taps a star checkbox: checking fills slots one to
 * four, unchecking re-checks slot five, and either way the rating becomes 5.
 */
package net.sollelor.app.ui.widget

import android.widget.CompoundButton

class RatingSetFiveListener(private val ratingView: RatingView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, value: Boolean) {
        // Only user taps pass, so the isChecked writes below do not re-run the other stars'
        // listeners.
        if (button.isPressed) {
            with(ratingView) {
                if (value) {
                    starBindings.slotOne.checkBox.isChecked = true
                    starBindings.slotTwo.checkBox.isChecked = true
                    starBindings.slotThree.checkBox.isChecked = true
                    starBindings.slotFour.checkBox.isChecked = true
                } else {
                    starBindings.slotFive.checkBox.isChecked =
                            true
                }
                rating = 5
            }
        }
    }
}
