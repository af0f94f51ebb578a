package app.db.bind;

import androidx.room.RoomSQLiteQuery;

// The vault query of one file type, read as VaultFileQueryCallable reads every file.
public final class VaultFileByTypeQueryCallable extends VaultFileQueryCallable {
    public VaultFileByTypeQueryCallable(final VaultFileRepository dao, final RoomSQLiteQuery query) {
        super(dao, query);
    }
}
