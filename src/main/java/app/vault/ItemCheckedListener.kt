/*
 * Checkbox listener for two list kinds: type 0 treats owner as a VaultFileBean with a
 * VaultFileAdapter, and any other type treats it as a FileItem with a FileAdapter. owner and
 * syncAdapter must match type, or the casts throw. Only pressed changes update the selection.
 */
package app.vault

import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.unzip.task.FileAdapter
import net.sollelor.app.db.VaultFileBean
import net.sollelor.app.utils.FileItem

class ItemCheckedListener(val owner: Any, val syncAdapter: RecyclerView.Adapter<*>, val type: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when(type){
            0-> { (owner as VaultFileBean).apply { if (buttonView.isPressed) { selected = isChecked; (syncAdapter as VaultFileAdapter).onSelectionChanged.invoke(this, isChecked)} } }
            else-> { (owner as FileItem).apply { if (buttonView.isPressed) { selected = isChecked; (syncAdapter as FileAdapter).onSelectionChanged.invoke(this, isChecked)} } }
        }
    }

}
