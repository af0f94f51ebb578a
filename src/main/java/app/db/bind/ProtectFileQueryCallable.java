/*
 * Runs the query behind ProtectFileDaoImpl.queryProtectFilesFlow and turns each cursor row into a
 * ProtectFileBean. The same RoomSQLiteQuery is reused on every call, so call closes only the
 * cursor and leaves the query acquired; the query goes back to Room's pool when this object is
 * finalized. The row mapping matches queryAll column for column, so a schema change must update
 * both.
 */
package app.db.bind;

import androidx.room.util.CursorUtil;
import app.helper.MiscUtils;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.sollelor.app.db.ProtectFileBean;

import androidx.room.RoomSQLiteQuery;

public final class ProtectFileQueryCallable implements Callable {
    public final ProtectFileDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        // Release is tied to this object's lifetime because call may run many times and cannot
        // give the query back after each run.
        query.release();
    }

    @Override
    public final Object call() throws Exception {
        // A fresh cursor is opened on the DAO's database each time, and the finally block closes
        // it even if a column lookup or the mapping throws.
        final Cursor cursor = MiscUtils.copyCursorIfWindowed(dao.database, query,
                false);
        try {
            final int cursorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final ArrayList<ProtectFileBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ProtectFileBean elem;
                final String filePath;
                filePath = cursor.isNull(cursorColumnIndex) ? null : cursor.getString(cursorColumnIndex);
                final String fileName;
                fileName = cursor.isNull(cursorColumnIndex2) ? null : cursor.getString(cursorColumnIndex2);
                final String protectPath;
                protectPath = cursor.isNull(cursorColumnIndex5) ? null : cursor.getString(cursorColumnIndex5);
                final String extension;
                extension = cursor.isNull(cursorColumnIndex6) ? null : cursor.getString(cursorColumnIndex6);
                // Indexes 3 and 4 give the size and time longs, with index 5 the protect path and
                // index 6 the extension, the same order queryAll uses.
                elem = new ProtectFileBean(filePath, fileName,
                        cursor.getLong(cursorColumnIndex3),
                        cursor.getLong(cursorColumnIndex4), protectPath,
                        extension);
                result.add(elem);
            }
            // The ArrayList is returned as Object because Callable is used here as a raw type.
            return result;
        } finally {
            cursor.close();
        }
    }

    public ProtectFileQueryCallable(final ProtectFileDaoImpl dao,
                                    final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
