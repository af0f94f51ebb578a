/*
 * Implements ScanFileDao over a Room database in the same way as ProtectFileDaoImpl. Each write
 * makes one adapter call inside a transaction that commits only if that call returns normally. The
 * observable read hands an acquired query to ScanFileQueryCallable, which maps rows into
 * ScanFileBean objects each time the LiveData is computed.
 */
package app.db.bind;

import app.helper.MiscUtils;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

public final class ScanFileDaoImpl implements ScanFileDao {
    public final RoomDatabase database;
    public final ScanFileInsertionAdapter insertAdapter;
    public final ScanFileDeletionAdapter deleteAdapter;

    public ScanFileDaoImpl(final MainDatabase database) {
        this.database = database;
        insertAdapter = new ScanFileInsertionAdapter(database);
        deleteAdapter = new ScanFileDeletionAdapter(database);
    }

    @Override
    public final void insertAll(final ArrayList<ScanFileBean> filePaths) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list goes to the adapter in one call, so a failure part way through leaves
            // no row of this batch committed.
            insertAdapter.insert(filePaths);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final ScanFileBean... bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.insert(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<List<ScanFileBean>> queryScanFilesFlow() {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        final byte[] key = new byte[]{};
        final String stmt = MiscUtils.xorToString(new byte[]{}, key);
        final RoomSQLiteQuery _args = RoomSQLiteQuery.acquire(stmt, 0);
        // The query is released by the callable's finalize, not here, since the LiveData may run
        // it again.
        return database.getInvalidationTracker().createLiveData(new String[]{}, new ScanFileQueryCallable(this, _args));
    }
}
