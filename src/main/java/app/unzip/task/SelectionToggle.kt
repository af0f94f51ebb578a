/*
 * The checkbox callback for list items. It keeps selectedFiles free of duplicates, then syncs the
 * select-all box and the count.
 */
package app.unzip.task

import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.FileItem

class SelectionToggle(val activity: UnZipActivity) : (FileItem, Boolean) -> Unit {
    override fun invoke(item: FileItem, isChecked: Boolean) {
        if (isChecked) {
            if (!activity.selectedFiles.contains(item)) {
                activity.selectedFiles.add(item)
            }
        } else {
            if (activity.selectedFiles.contains(item)) {
                activity.selectedFiles.remove(item)
            }
        }
        val currentFilesList = activity.directoryFiles[activity.currentDirectory]
        // The box is checked only when the selected count equals the number of non-directory
        // entries here. For example, with 3 files, 2 folders and 3 selected, it is checked.
        activity.binding.selectAllBox.setChecked(
            currentFilesList != null &&
                    activity.selectedFiles.size == currentFilesList.count { !it.isDirectory }
        )
        activity.updateSelectionCount()
    }
}
