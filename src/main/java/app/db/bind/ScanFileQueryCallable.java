/*
 * Builds the row list behind ScanFileDaoImpl.queryScanFilesFlow. Each call opens a cursor for the
 * shared query, resolves six column indexes and fills a new ScanFileBean for each row through its
 * setters. Unlike ProtectFileQueryCallable, columns are consumed in index order: size at index 3,
 * extension at 4, recover time at 5 and recover path at 6. The query stays acquired across calls
 * and is released only in finalize.
 */
package app.db.bind;

import androidx.room.util.CursorUtil;
import app.helper.MiscUtils;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.sollelor.app.db.ScanFileBean;

import androidx.room.RoomSQLiteQuery;

public final class ScanFileQueryCallable implements Callable {
    public final ScanFileDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        // Release happens once, when the object is collected, because call reuses the query on
        // every recomputation.
        query.release();
    }

    @Override
    public final Object call() throws Exception {
        final Cursor cursor = MiscUtils.copyCursorIfWindowed(dao.database, query,
                false);
        // Each lookup throws if its column is absent, and the finally block still closes the
        // cursor.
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
            final ArrayList<ScanFileBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ScanFileBean item;
                // A new bean is created for each row, so no two entries in the list share an
                // instance.
                item = new ScanFileBean();
                final String filePath;
                filePath = cursor.isNull(cursorColumnIndex) ? null : cursor.getString(cursorColumnIndex);
                item.setFilePath(filePath);

                final String fileName;
                fileName = cursor.isNull(cursorColumnIndex2) ? null : cursor.getString(cursorColumnIndex2);
                item.setFileName(fileName);

                // Size and recover time are read with getLong without a null check, unlike the
                // four text columns.
                item.setFileSize(cursor.getLong(cursorColumnIndex3));

                final String extension;
                extension = cursor.isNull(cursorColumnIndex4) ? null : cursor.getString(cursorColumnIndex4);
                item.setExtension(extension);

                item.setRecoverTime(cursor.getLong(cursorColumnIndex5));
                final String recoverPath;
                recoverPath = cursor.isNull(cursorColumnIndex6) ? null : cursor.getString(cursorColumnIndex6);
                item.setRecoverPath(recoverPath);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public ScanFileQueryCallable(final ScanFileDaoImpl dao,
                                 final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
