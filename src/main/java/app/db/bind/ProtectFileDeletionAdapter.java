package app.db.bind;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

// The protected files' statement that binds only the key (the original path), as the other
// tables' key-only adapters do: ProtectFileDao.delete runs it for each bean to take its row out.
public final class ProtectFileDeletionAdapter extends EntityInsertionAdapter {
    public ProtectFileDeletionAdapter(MainDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return MiscUtils.xorToString(new byte[] {}, new byte[] {});
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        final ProtectFileBean value = (ProtectFileBean) o;
        if (value.getOriginalFilePath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getOriginalFilePath());
        }
    }
}
