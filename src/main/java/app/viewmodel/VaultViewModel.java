/*
 * Exposes the vault file list as LiveData, obtained once at construction from the shared
 * database's vault-file DAO and kept for the ViewModel's lifetime.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.db.bind.AppDatabase;
import net.sollelor.app.db.VaultFileBean;

// 加载保险柜可用的文件
public final class VaultViewModel extends ViewModel {

    public final LiveData<List<VaultFileBean>> vaultFiles;

    public VaultViewModel() {
        AppDatabase database = app.db.bind.AppDatabase.getInstance();
        vaultFiles = database.vaultFileDao().queryVaultFiles();
    }

}
