/*
 * Reacts to a compound button's check change in one of two ways, picked by the type given at
 * construction. Type 0 treats the held view as an InputDialogBinding and switches its input field
 * between plain and masked text. Any other type treats it as a RatingView and sets its star
 * checkboxes and rating.
 */
package app.filedetail

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import app.binding.InputDialogBinding
import net.sollelor.app.ui.widget.RatingView

class CheckedChangeHandler(
    private val view: Any,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                val binding = view as InputDialogBinding
                // isPressed is true only during a user touch, so setChecked calls made from code
                // are ignored here.
                if (buttonView.isPressed) {
                    // 隐藏和不隐藏密码的转换
                    binding.inputField.transformationMethod =
                        if (isChecked) {
                            HideReturnsTransformationMethod.getInstance()
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                }
            }
            else -> {
                val ratingView = view as RatingView

                // The star checkboxes set below are changed from code, not pressed, so they do not
                // re-enter this branch.
                if (!buttonView.isPressed) {
                    return
                }

                ratingView.starBindings.run {
                    if (isChecked) {
                        slotOne.check.isChecked = true
                        slotTwo.check.isChecked = true
                    } else {
                        slotThree.check.isChecked = true
                        slotFour.check.isChecked = false
                        slotFive.check.isChecked = false
                    }
                    // The rating is set to 3 whichever way the box was checked.
                    ratingView.rating = 3
                }
            }
        }
    }
}
