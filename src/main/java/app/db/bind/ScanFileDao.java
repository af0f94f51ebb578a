package app.db.bind;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.ScanFileBean;

import androidx.lifecycle.LiveData;

public interface ScanFileDao {

    void insertAll(ArrayList<ScanFileBean> filePaths);

    void delete(ScanFileBean... bean);

    LiveData<List<ScanFileBean>> queryScanFilesFlow();

    // The recycle bin's list, as its screen asks for it
    default LiveData<List<ScanFileBean>> queryAll() {
        return queryScanFilesFlow();
    }
}
