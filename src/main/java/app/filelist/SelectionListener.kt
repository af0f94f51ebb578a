/*
 * Copies a checkbox's new state into its ScanFileBean and reports the change to the adapter's
 * onSelectionChanged callback.
 */
package app.filelist

import android.widget.CompoundButton
import net.sollelor.app.db.ScanFileBean

class SelectionListener(
    val file: ScanFileBean,
    val adapter: ScanFileAdapter
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed skips the isChecked writes made while binding, so only user taps change
        // selection.
        if (buttonView.isPressed) {
            // The flag is set before the callback runs, so the callback sees the new state.
            file.isSelected = isChecked
            adapter.onSelectionChanged.invoke(isChecked, file, buttonView)
        }
    }
}
