/*
 * Contract for VaultFileBean rows: list insert, varargs delete, and two LiveData reads, the second
 * taking an int file type.
 */
package app.db.bind;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.VaultFileBean;

import androidx.lifecycle.LiveData;

public interface VaultFileDao {

    void insertVaultList(ArrayList<VaultFileBean> filePaths);

    void deleteVaultFiles(VaultFileBean... bean);

    LiveData<List<VaultFileBean>> queryVaultFiles();

    LiveData<List<VaultFileBean>> queryVaultFilesByType(int fileType);

}
