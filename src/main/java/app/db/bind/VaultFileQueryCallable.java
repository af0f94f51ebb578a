/*
 * Turns the rows of a vault query into VaultFileBeans, finding each column's index by name once
 * per call before reading rows, so the result's column order does not matter. The cursor is closed
 * whatever happens; the query is kept for later calls and released only on finalization.
 */
package app.db.bind;

import androidx.room.util.CursorUtil;
import app.helper.MiscUtils;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.sollelor.app.db.VaultFileBean;

// Runs a vault query for its LiveData and reads each row's seven columns into a VaultFileBean.
public class VaultFileQueryCallable implements Callable<List<VaultFileBean>> {
    public final VaultFileRepository dao;
    public final RoomSQLiteQuery query;

    public VaultFileQueryCallable(final VaultFileRepository dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * call does not release the query, so it can run again; release happens here, when the
     * collector finalizes this object.
     */
    @Override
    public final void finalize() {
        query.release();
    }

    @Override
    public final List<VaultFileBean> call() throws Exception {
        // MiscUtils.copyCursorIfWindowed runs the query on the DAO's database and gives the cursor
        // read below.
        final Cursor cursor = MiscUtils.copyCursorIfWindowed(dao.database, query, false);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for a column the result lacks,
            // so a missing column fails before any bean is built.
            final int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int modifiedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int extensionIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int fileTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int recoverPathIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            // Sized to the row count, so the list does not grow while filling.
            final ArrayList<VaultFileBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull keeps SQL NULL text as null; size, modified time and file type are read
                // unchecked.
                result.add(new VaultFileBean(
                        cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex),
                        cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex),
                        cursor.getLong(fileSizeIndex),
                        cursor.getLong(modifiedTimeIndex),
                        cursor.isNull(extensionIndex) ? null : cursor.getString(extensionIndex),
                        cursor.getInt(fileTypeIndex),
                        cursor.isNull(recoverPathIndex) ? null : cursor.getString(recoverPathIndex)));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
