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

    // The names the vault's screens ask by: every file, or those of one type (1-4)
    default LiveData<List<VaultFileBean>> getAll() {
        return queryVaultFiles();
    }

    default LiveData<List<VaultFileBean>> getFilesByMode(int fileType) {
        return queryVaultFilesByType(fileType);
    }

}
