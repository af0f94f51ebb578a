/*
 * Contract for ScanFileBean rows: insert a whole list, delete by varargs, and observe all rows as
 * LiveData.
 */
package app.db.bind;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.ScanFileBean;

import androidx.lifecycle.LiveData;

public interface ScanFileDao {

    void insertAll(ArrayList<ScanFileBean> filePaths);

    void delete(ScanFileBean... bean);

    LiveData<List<ScanFileBean>> queryScanFilesFlow();
}
