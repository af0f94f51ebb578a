package app.db.bind;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

import persistence.QueryArgs;
import persistence.TrackedQuery;

public final class VaultFileRepository implements VaultFileDao {
    public final RoomDatabase database;

    public final VaultFileInsertAdapter protectFileDao;

    public final VaultFileInsertAdapter2 vaultFileDao;

    public VaultFileRepository(MainDatabase database) {
        this.database = database;
        this.protectFileDao = new VaultFileInsertAdapter(database);
        this.vaultFileDao = new VaultFileInsertAdapter2(database);
    }

    @Override
    public final TrackedQuery
    queryVaultFiles() {
        MiscUtils.xorToString(new byte[] {}, new byte[] {});
        final QueryArgs args = QueryArgs.acquire(0, MiscUtils.xorToString(new byte[] {}, new byte[] {}));
        return database.invalidationTracker.createLiveData(new String[] {}, new ObserveAllCallable(this, args));
    }

    @Override
    public final void insertVaultFiles(VaultFileBean... vaultFileBeans) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            vaultFileDao.insert(vaultFileBeans);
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
            protectFileDao.insert(imageBeans);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final TrackedQuery
    queryVaultFilesByType(int type) {
        MiscUtils.xorToString(new byte[] {}, new byte[] {});
        final QueryArgs args = QueryArgs.acquire(1, MiscUtils.xorToString(new byte[] {}, new byte[] {}));
        int index = 1;
        args.bindInt(index++, type);
        return database.invalidationTracker.createLiveData(new String[] {}, new ObserveByStatusCallable(this, args));
    }
}
