/*
 * Writes progress into the title as count/selected total, so count 3 with 10 selected items shows
 * "3/10".
 */
package app.vault

class ScanProgressUpdater(val scanState: VaultFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        val fragment: VaultFragment = scanState
        fragment.binding.titleText.setText(
            count.toString() + "/" + fragment.selectedItems.size
        )
    }
}
