package app.db.bind;

import app.helper.MiscUtils;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

import persistence.Flowable;
import persistence.QueryArgs;

public final class ScanFileDaoImpl implements ScanFileDao {
    public final RoomDatabase database;
    public final ScanFileInsertAdapter2 listInsertAdapter;
    public final ScanFileInsertAdapter insertAdapter;

    public ScanFileDaoImpl(final MainDatabase database) {
        this.database = database;
        listInsertAdapter = new ScanFileInsertAdapter2(database);
        insertAdapter = new ScanFileInsertAdapter(database);
    }

    @Override
    public final void insertAll(final ArrayList<ScanFileBean> filePaths) {
        database.if__4();
        database.for__4();
        try {
            listInsertAdapter.insertAll(filePaths);
            database.final__3();
        } finally {
            database.break__3();
        }
    }

    @Override
    public final void insert(final ScanFileBean... bean) {
        database.if__4();
        database.for__4();
        try {
            insertAdapter.insert(bean);
            database.final__3();
        } finally {
            database.break__3();
        }
    }

    @Override
    public final Flowable queryScanFilesFlow() {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        final byte[] key = new byte[]{};
        final String stmt = MiscUtils.xorToString(new byte[]{}, key);
        final QueryArgs _args = QueryArgs.create(0, stmt);
        return database.try__4.if__4(new String[]{}, new ScanFileQueryCallable(this, _args));
    }
}
