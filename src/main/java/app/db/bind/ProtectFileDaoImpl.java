/*
 * Implements ProtectFileDao on a Room database. Each write runs inside a database transaction that
 * commits only if every step returns normally, and it uses adapters built once in the constructor.
 * queryAll maps cursor rows into ProtectFileBean objects synchronously. queryProtectFilesFlow
 * instead passes an acquired query to ProtectFileQueryCallable, which repeats the same mapping
 * whenever the LiveData recomputes.
 */
package app.db.bind;

import androidx.room.util.CursorUtil;
import app.helper.MiscUtils;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProtectFileDaoImpl implements ProtectFileDao {
    public final RoomDatabase database;
    public final ProtectFileInsertionAdapter insertAdapter;
    public final ProtectFileDeletionAdapter deleteAdapter;

    public ProtectFileDaoImpl(final MainDatabase database) {
        this.database = database;
        insertAdapter = new ProtectFileInsertionAdapter(database);
        deleteAdapter = new ProtectFileDeletionAdapter(database);
    }

    @Override
    public final ArrayList<ProtectFileBean> queryAll() {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        final byte[] key = new byte[]{};
        final String stmt = MiscUtils.xorToString(new byte[]{}, key);
        // Acquires a pooled query with no bind arguments; the finally block releases it after the
        // cursor is closed.
        final RoomSQLiteQuery _args = RoomSQLiteQuery.acquire(stmt, 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = MiscUtils.copyCursorIfWindowed(database, _args, false);
        try {
            // Indexes are resolved once before the loop, and a missing column throws here before
            // any row is read.
            final int cursorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            // An empty result gives an empty list, never null.
            final ArrayList<ProtectFileBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ProtectFileBean item;
                String _tmpExtension = null;
                final String _tmpPath = cursor.isNull(cursorColumnIndex) ? null : cursor.getString(cursorColumnIndex);
                final String _tmpName = cursor.isNull(cursorColumnIndex2) ? null : cursor.getString(cursorColumnIndex2);
                final String _tmpProtectPath = cursor.isNull(cursorColumnIndex5) ? null : cursor.getString(cursorColumnIndex5);
                final long _tmpSize = cursor.getLong(cursorColumnIndex3);
                final long _tmpTime = cursor.getLong(cursorColumnIndex4);
                if (!cursor.isNull(cursorColumnIndex6))
                    _tmpExtension = cursor.getString(cursorColumnIndex6);
                // The argument order is path, name, size, time, protect path, extension, so index
                // 5 feeds the protect path while indexes 3 and 4 feed size and time.
                item = new ProtectFileBean(_tmpPath, _tmpName, _tmpSize, _tmpTime, _tmpProtectPath, _tmpExtension);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            _args.release();
        }
    }

    @Override
    public final void insert(final ProtectFileBean... protectFiles) {
        // One statement is acquired and rebound for each bean; an empty array executes nothing and
        // commits an empty transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final ProtectFileInsertionAdapter adapter = insertAdapter;
            final SupportSQLiteStatement stmt = adapter.acquire();
            try {
                for (final ProtectFileBean bean : protectFiles) {
                    adapter.bind(stmt, bean);
                    stmt.execute();
                }
            } finally {
                // If a bind or execute throws, the statement is still released,
                // setTransactionSuccessful is skipped, and endTransaction rolls back every row
                // inserted so far.
                adapter.release(stmt);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void delete(final ProtectFileBean... bean) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole array goes to the adapter in one call, so the deletes commit together or
            // not at all.
            deleteAdapter.insert(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final LiveData<List<ProtectFileBean>> queryProtectFilesFlow() {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        final byte[] key = new byte[]{};
        final String stmt = MiscUtils.xorToString(new byte[]{}, key);
        final RoomSQLiteQuery _args = RoomSQLiteQuery.acquire(stmt, 0);
        // The query is not run here. The callable owns it and releases it in finalize, because the
        // LiveData may run it again.
        return database.getInvalidationTracker().createLiveData(new String[]{}, new ProtectFileQueryCallable(this, _args));
    }
}
