/*
 * Contract for storing ProtectFileBean rows: varargs insert and delete, a one-shot list read, and
 * an observable LiveData read.
 */
package app.db.bind;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.ProtectFileBean;

import androidx.lifecycle.LiveData;

public interface ProtectFileDao {

    void delete(ProtectFileBean... bean);

    ArrayList<ProtectFileBean> queryAll();

    LiveData<List<ProtectFileBean>> queryProtectFilesFlow();

    void insert(ProtectFileBean... bean);
}
