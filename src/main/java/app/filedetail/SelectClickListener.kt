/*
 * Handles taps in a FilterDialog for two option groups, picked by type. Type 0 toggles the title
 * option, and any other type toggles the date option. A toggle happens only when
 * FilterDialog.anySelected is true for the group's other options. The new selected state is then
 * passed to setSelection together with a string from MiscUtils.xorToString.
 */
package app.filedetail

import app.helper.MiscUtils
import android.view.View

class SelectClickListener (
    private val filter: FilterDialog,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val binding = filter.binding
                if (FilterDialog.anySelected(
                        binding.subtitleText,
                        binding.descriptionText
                )) {
                    binding.titleText.let {
                        // The stored selected flag is flipped, and the flipped value is the one
                        // reported to setSelection.
                        it.isSelected = !it.isSelected
                    }
                    filter.setSelection(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        binding.titleText.isSelected
                    )
                }
            }
            else -> {
                val binding = filter.binding
                // This group checks size, path and name before toggling date, in the same way type
                // 0 checks subtitle and description before toggling title.
                if (FilterDialog.anySelected(binding.sizeText, binding.pathText, binding.nameText)) {
                    binding.dateText.let {
                        it.isSelected = !it.isSelected
                    }
                    filter.setSelection(
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                        binding.dateText.isSelected
                    )
                }
            }
        }
    }
}
