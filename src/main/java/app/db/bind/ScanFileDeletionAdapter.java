/*
 * Fills a Room statement from a ScanFileBean, binding only its file path as parameter 1; Room
 * prepares the statement from createQuery and calls bind before running it.
 */
package app.db.bind;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ScanFileDeletionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        final byte[] key = new byte[]{};
        return MiscUtils.xorToString(new byte[]{}, key);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object entity) {
        final ScanFileBean bean = (ScanFileBean) entity;
        // A null path is bound as SQL NULL, since bindString does not accept null.
        if (bean.getFilePath() == null)
            stmt.bindNull(1);
        else
            stmt.bindString(1, bean.getFilePath());
    }

    public ScanFileDeletionAdapter(MainDatabase database) {
        super(database);
    }
}
