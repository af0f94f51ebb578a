/*
 * Fills a Room statement from a VaultFileBean, binding only its filePath field as parameter 1;
 * Room prepares the statement from createQuery and calls bind before running it.
 */
package app.db.bind;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VaultFileDeletionAdapter extends EntityInsertionAdapter {
    public VaultFileDeletionAdapter(MainDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return MiscUtils.xorToString(new byte[] {}, new byte[] {});
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        final VaultFileBean value = (VaultFileBean) o;
        final String toPut = value.filePath;
        int columnIndex = 1;
        // A null path becomes SQL NULL through bindNull, since bindString does not accept null.
        if (toPut == null) {
            statement.bindNull(columnIndex);
        } else {
            statement.bindString(columnIndex, toPut);
        }
    }
}
