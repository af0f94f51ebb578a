package holder

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

// The binding of a layout whose only view is a checkbox (one star of the rating view, R.layout.db):
// the bound view is the checkbox itself.
class CheckBoxHolder(@JvmField val checkBox: AppCompatCheckBox) {

    val check: AppCompatCheckBox
        get() = checkBox

    companion object {
        @JvmStatic
        fun bind(view: View): CheckBoxHolder = CheckBoxHolder(view as AppCompatCheckBox)
    }
}
