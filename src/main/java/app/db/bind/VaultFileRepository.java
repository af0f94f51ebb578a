/*
 * Implements VaultFileDao on a Room database, with reads returned as LiveData and writes run in
 * transactions. Each query acquires a RoomSQLiteQuery, binds its arguments and hands it to a
 * callable. The invalidation tracker wraps that callable in LiveData. Inserts and deletes go
 * through the two adapters built from the same database, each inside its own transaction.
 */
package app.db.bind;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;

public final class VaultFileRepository implements VaultFileDao {
    public final RoomDatabase database;

    public final VaultFileInsertionAdapter insertAdapter;

    public final VaultFileDeletionAdapter deleteAdapter;

    /**
     * Both adapters share this database, so their writes join the transactions opened here.
     */
    public VaultFileRepository(MainDatabase database) {
        this.database = database;
        this.insertAdapter = new VaultFileInsertionAdapter(database);
        this.deleteAdapter = new VaultFileDeletionAdapter(database);
    }

    @Override
    public final LiveData<List<VaultFileBean>>
    queryVaultFiles() {
        MiscUtils.xorToString(new byte[] {}, new byte[] {});
        final RoomSQLiteQuery args = RoomSQLiteQuery.acquire(MiscUtils.xorToString(new byte[] {}, new byte[] {}), 0);
        // The callable owns the acquired query and runs it whenever the LiveData needs fresh rows.
        return database.getInvalidationTracker().createLiveData(new String[] {}, new VaultFileQueryCallable(this, args));
    }

    @Override
    public final void deleteVaultFiles(VaultFileBean... vaultFileBeans) {
        database.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if the adapter returns without throwing;
        // otherwise endTransaction in the finally block rolls back the whole batch.
        database.beginTransaction();
        try {
            deleteAdapter.insert(vaultFileBeans);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertVaultList(ArrayList imageBeans) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(imageBeans);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<List<VaultFileBean>>
    queryVaultFilesByType(int type) {
        MiscUtils.xorToString(new byte[] {}, new byte[] {});
        // One argument slot is reserved. SQLite placeholders are 1-based, so type 2 is bound as
        // bindLong(1, 2).
        final RoomSQLiteQuery args = RoomSQLiteQuery.acquire(MiscUtils.xorToString(new byte[] {}, new byte[] {}), 1);
        int index = 1;
        args.bindLong(index++, type);
        return database.getInvalidationTracker().createLiveData(new String[] {}, new VaultFileByTypeQueryCallable(this, args));
    }
}
