package app.db.bind;

import app.helper.MiscUtils;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

import persistence.Flowable;
import persistence.QueryArgs;

import sqlite.SqlStatement;

public final class ProtectFileDaoImpl implements ProtectFileDao {
    public final RoomDatabase database;
    public final ProtectFileInsertAdapter insertAdapter;
    public final ProtectFileReplaceAdapter replaceAdapter;

    public ProtectFileDaoImpl(final MainDatabase database) {
        this.database = database;
        insertAdapter = new ProtectFileInsertAdapter(database);
        replaceAdapter = new ProtectFileReplaceAdapter(database);
    }

    @Override
    public final ArrayList<ProtectFileBean> queryAll() {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        final byte[] key = new byte[]{};
        final String stmt = MiscUtils.xorToString(new byte[]{}, key);
        final QueryArgs _args = QueryArgs.create(0, stmt);
        database.if__4();
        final Cursor cursor = MiscUtils.copyCursorIfWindowed(database, _args, false);
        try {
            final int cursorColumnIndex = com.google.gson.internal.if__2.abstract__3(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex2 = com.google.gson.internal.if__2.abstract__3(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex3 = com.google.gson.internal.if__2.abstract__3(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex4 = com.google.gson.internal.if__2.abstract__3(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex5 = com.google.gson.internal.if__2.abstract__3(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final int cursorColumnIndex6 = com.google.gson.internal.if__2.abstract__3(cursor, MiscUtils.xorToString(new byte[]{}, new byte[]{}));
            final ArrayList<ProtectFileBean> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ProtectFileBean item;
                String string = null;
                final String _tmpPath = cursor.isNull(cursorColumnIndex) ? null : cursor.getString(cursorColumnIndex);
                final String _tmpName = cursor.isNull(cursorColumnIndex2) ? null : cursor.getString(cursorColumnIndex2);
                final String _tmpExtension = cursor.isNull(cursorColumnIndex5) ? null : cursor.getString(cursorColumnIndex5);
                final long _tmpSize = cursor.getLong(cursorColumnIndex3);
                final long _tmpTime = cursor.getLong(cursorColumnIndex4);
                if (!cursor.isNull(cursorColumnIndex6))
                    string = cursor.getString(cursorColumnIndex6);
                item = new ProtectFileBean(_tmpPath, _tmpName, _tmpSize, _tmpTime, _tmpExtension, string);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            _args.release();
        }
    }

    @Override
    public final void replaceAll(final ProtectFileBean... protectFiles) {
        database.if__4();
        database.for__4();
        try {
            final ProtectFileInsertAdapter adapter = insertAdapter;
            final SqlStatement stmt = adapter.acquire();
            try {
                for (final ProtectFileBean bean : protectFiles) {
                    adapter.bind(stmt, bean);
                    stmt.execute();
                }
            } finally {
                adapter.release(stmt);
            }
            database.final__3();
        } finally {
            database.break__3();
        }
    }

    @Override
    public final void insert(final ProtectFileBean... bean) {
        database.if__4();
        database.for__4();
        try {
            replaceAdapter.insert(bean);
            database.final__3();
        } finally {
            database.break__3();
        }
    }

    @Override
    public final Flowable queryProtectFilesFlow() {
        MiscUtils.xorToString(new byte[]{}, new byte[]{});
        final byte[] key = new byte[]{};
        final String stmt = MiscUtils.xorToString(new byte[]{}, key);
        final QueryArgs _args = QueryArgs.create(0, stmt);
        return database.try__4.if__4(new String[]{}, new ProtectFileQueryCallable(this, _args));
    }
}
