/*
 * Handles taps on a FilterDialog's controls, with index choosing the behavior. Index 0 closes the
 * dialog and rolls back its selections. Index 1 and every other index each toggle one option only
 * while a related group has a selected member, then pass the new state to setSelection.
 */
package app.filedetail

import android.view.View
import app.helper.MiscUtils

class TabClickListener(val dialog: FilterDialog, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            0 -> {
                dialog.dismiss()
                // Reverting runs after dismiss, so uncommitted choices are dropped as the dialog
                // closes.
                dialog.revertSelections()
            }
            1 -> {
                if (FilterDialog.anySelected(dialog.binding.titleText, dialog.binding.descriptionText)) {
                    // Nothing changes when neither titleText nor descriptionText is selected.
                    dialog.binding.subtitleText.isSelected = !dialog.binding.subtitleText.isSelected
                   MiscUtils.xorToString(byteArrayOf(), byteArrayOf()).let { dialog.setSelection(it, dialog.binding.subtitleText.isSelected) }
                }
            }
            else -> {
                // Every index other than 0 and 1 lands here.
                if (FilterDialog.anySelected(dialog.binding.dateText, dialog.binding.pathText, dialog.binding.nameText)) {
                    dialog.binding.sizeText.isSelected = !dialog.binding.sizeText.isSelected
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()).let { dialog.setSelection(it, dialog.binding.sizeText.isSelected) }
                }
            }
        }
    }
}
