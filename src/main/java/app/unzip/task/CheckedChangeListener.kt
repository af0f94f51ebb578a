/*
 * Handles a check-state change in one of two ways, chosen by listenerType: 0 treats
 * activityOrWidgetRef as an UnZipActivity and syncs its select-all box with the file list, and any
 * other value treats it as a RatingView. Both branches act only while the button reports being
 * pressed, so a change set from code while it is not pressed does nothing.
 */
package app.unzip.task

import android.view.KeyEvent
import android.widget.CompoundButton
import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.ui.widget.RatingView
import net.sollelor.app.utils.FileItem

class CheckedChangeListener(
    val activityOrWidgetRef: KeyEvent.Callback?,
    val listenerType: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (this.listenerType) {
            0 -> {
                // The cast is unchecked, so a listenerType of 0 paired with any other object fails
                // with ClassCastException.
                val unzipActivity = activityOrWidgetRef as UnZipActivity
                if (buttonView!!.isPressed) {
                    val fileAdapter = unzipActivity.fileAdapter
                    fileAdapter?.setAllChecked(isChecked)
                    val selectedFiles = unzipActivity.selectedFiles
                    // setAllChecked has already marked every non-directory item, so rebuilding
                    // from the adapter leaves selectedFiles holding exactly the selected files,
                    // and never directories.
                    if (isChecked) {
                        selectedFiles.clear()
                        unzipActivity.fileAdapter?.let {
                            val files = ArrayList<FileItem>()
                            it.items.forEach { f ->
                                if (!f.isDirectory && f.isSelected) files.add(f)
                            }
                            selectedFiles.addAll(files)
                        }
                    } else {
                        selectedFiles.clear()
                    }
                    // Runs after selectedFiles has its final contents, so the count shown matches
                    // the list.
                    unzipActivity.updateSelectionCount()
                }
                return
            }
            else -> {
                val ratingView = activityOrWidgetRef as RatingView
                if (buttonView!!.isPressed) {
                    if (isChecked) {
                        ratingView.starBindings.slotOne.checkBox.isChecked = true
                        ratingView.starBindings.slotTwo.checkBox.isChecked = true
                        ratingView.starBindings.slotThree.checkBox.isChecked = true
                    } else {
                        ratingView.starBindings.slotFour.checkBox.isChecked = true
                        ratingView.starBindings.slotFive.checkBox.isChecked = false
                    }
                    ratingView.rating = 4
                }
                return
            }
        }
    }
}
