/*
 * Exposes the protected-file list as LiveData, taken from the shared database's protect-file DAO
 * query.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.db.bind.AppDatabase;
import net.sollelor.app.db.ProtectFileBean;

public final class ProtectedFilesViewModel extends ViewModel {

    // 监听变更
    public final LiveData<List<ProtectFileBean>> protectedFiles;

    public ProtectedFilesViewModel() {
        // The query is obtained once per ViewModel instance, in the constructor, and the same
        // LiveData is handed to every observer.
        AppDatabase dbInstance = app.db.bind.AppDatabase.getInstance();
        protectedFiles = dbInstance.protectFileDao().queryProtectFilesFlow();
    }
}
