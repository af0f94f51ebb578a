package app.db.bind;

import androidx.room.RoomSQLiteQuery;

// The vault query of one file type, read as ObserveAllCallable reads every file.
public final class ObserveByStatusCallable extends ObserveAllCallable {
    public ObserveByStatusCallable(final VaultFileRepository dao, final RoomSQLiteQuery query) {
        super(dao, query);
    }
}
