/*
 * Fills Room's insert statement for a VaultFileBean with seven parameters: path, name, size,
 * modified time, extension, file type and recover path. It is the order in which
 * VaultFileQueryCallable passes a row's columns to the VaultFileBean constructor.
 */
package app.db.bind;

import app.helper.MiscUtils;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VaultFileInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        final byte[] key = new byte[]{};
        return MiscUtils.xorToString(new byte[]{}, key);
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt,final Object entity)
    {
        final VaultFileBean bean = (VaultFileBean) entity;
        final String filePath = bean.filePath;
        // bindString does not accept null, so null text takes bindNull.
        if (filePath == null)
            stmt.bindNull(1);
        else
            stmt.bindString(1, filePath);

        final String fileName = bean.fileName;
        if (fileName == null)
            stmt.bindNull(2);
        else
            stmt.bindString(2, fileName);

        // Size and modified time go in as longs without a null check.
        stmt.bindLong(3, bean.fileSize);
        stmt.bindLong(4, bean.modifiedTime);
        final String extension = bean.extension;
        if (extension == null)
            stmt.bindNull(5);
        else
            stmt.bindString(5, extension);

        // fileType is bound through bindLong; the query side reads it back with getInt.
        stmt.bindLong(6, bean.fileType);
        final String recoverPath = bean.recoverPath;
        if (recoverPath == null)
            stmt.bindNull(7);
        else
            stmt.bindString(7, recoverPath);

    }

    public VaultFileInsertionAdapter(final MainDatabase database) {
        super(database);
    }
}
