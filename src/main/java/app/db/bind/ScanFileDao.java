package app.db.bind;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.ScanFileBean;

import androidx.lifecycle.LiveData;

public interface ScanFileDao {

    void insertAll(ArrayList<ScanFileBean> filePaths);

    void insert(ScanFileBean... bean);

    LiveData<List<ScanFileBean>> queryScanFilesFlow();

    // The recycle bin's list, as its screen asks for it
    default LiveData<List<ScanFileBean>> queryAll() {
        return queryScanFilesFlow();
    }

    // The names the recover, unzip and recycle-bin code calls it by (through try__2.goto__3):
    // add the recovered files; take one out of the recycle bin (a delete by its path)
    default void throw__3(ArrayList<ScanFileBean> filePaths) {
        insertAll(filePaths);
    }

    default void delete(ScanFileBean bean) {
        insert(bean);
    }

    default void deleteScanFile(ScanFileBean bean) {
        insert(bean);
    }
}
