/*
 * Fills Room's insert statement for a ProtectFileBean with six parameters, in order original path,
 * file name, size, delete time, protect path and extension. Room prepares the statement from
 * createQuery's text and calls bind with each bean it inserts.
 */
package app.db.bind;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProtectFileInsertionAdapter extends EntityInsertionAdapter {
    public ProtectFileInsertionAdapter(MainDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return MiscUtils.xorToString(new byte[] {}, new byte[] {});
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        final ProtectFileBean value = (ProtectFileBean) o;
        // Indices start at 1, as SQLite numbers parameters, and follow the statement's placeholder
        // order.
        int columnIndex = 1;
        // bindString does not accept null, so each nullable text field is bound with bindNull when
        // absent.
        if (value.getOriginalFilePath() == null) {
            statement.bindNull(columnIndex);
        } else {
            statement.bindString(columnIndex, value.getOriginalFilePath());
        }
        columnIndex = 2;
        if (value.getFileName() == null) {
            statement.bindNull(columnIndex);
        } else {
            statement.bindString(columnIndex, value.getFileName());
        }
        columnIndex = 3;
        // Size and delete time are bound as longs with no null check.
        statement.bindLong(columnIndex, value.getFileSize());
        columnIndex = 4;
        statement.bindLong(columnIndex, value.getDeleteTime());
        columnIndex = 5;
        if (value.getProtectPath() == null) {
            statement.bindNull(columnIndex);
        } else {
            statement.bindString(columnIndex, value.getProtectPath());
        }
        columnIndex = 6;
        if (value.getExtension() == null) {
            statement.bindNull(columnIndex);
        } else {
            statement.bindString(columnIndex, value.getExtension());
        }
    }
}
