/*
 * A click handler for list items, passed to FileAdapter by parseZip. Items whose name has no key
 * in directoryFiles are ignored.
 */
package app.unzip.task

import net.sollelor.app.ui.unzip.UnZipActivity
import net.sollelor.app.utils.FileItem

class ItemRemover(val activity: UnZipActivity) : (FileItem) -> Unit {
    override fun invoke(item: FileItem) {
        // 点击的条目在归档中有对应目录时，进入该目录并清空选择
        if (activity.directoryFiles[item.name] != null) {
            activity.navigateTo(item.name)
            activity.selectedFiles.clear()
            activity.updateSelectionCount()
        }
    }
}
