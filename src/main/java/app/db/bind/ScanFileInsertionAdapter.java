/*
 * Fills Room's insert statement for a ScanFileBean with six parameters: path, name, size,
 * extension, recover time and recover path. Room prepares it from createQuery's text and calls
 * bind with each bean it inserts.
 */
package app.db.bind;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScanFileInsertionAdapter extends EntityInsertionAdapter {
    public ScanFileInsertionAdapter(MainDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return MiscUtils.xorToString(new byte[] {}, new byte[] {});
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        final ScanFileBean value = (ScanFileBean) o;
        // index is the 1-based parameter of each value, in the statement's placeholder order: here
        // extension is fourth, before recover time.
        int index = 1;
        // Nullable text is bound with bindNull, as bindString does not accept null; size and
        // recover time go in as longs unchecked.
        if (value.getFilePath() == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value.getFilePath());
        }
        index = 2;
        if (value.getFileName() == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value.getFileName());
        }
        index = 3;
        statement.bindLong(index, value.getFileSize());
        index = 4;
        if (value.getExtension() == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value.getExtension());
        }
        index = 5;
        statement.bindLong(index, value.getRecoverTime());
        index = 6;
        if (value.getRecoverPath() == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value.getRecoverPath());
        }
    }
}
