/*
 * Copies checkbox changes made while the button is pressed into the bean's selected flag and
 * reports them through the adapter's onSelectionChanged.
 */
package app.vault

import android.widget.CompoundButton
import net.sollelor.app.db.VaultFileBean

class FileCheckedListener(val bean: VaultFileBean, val listener: VaultFileAdapter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            bean.selected = isChecked
            listener.onSelectionChanged.invoke(bean, isChecked)
        }
    }
}
