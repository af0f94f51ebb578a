/*
 * Upgrades the app's Room database schema between versions 1 and 5, with one Migration subclass
 * per start/end pair. Each migrate method builds its SQL with MiscUtils.xorToString and runs it
 * through execSQL on the database Room passes in. Two shared helpers hold the reused statements:
 * writeRow, which every migration starting below 3 and ending at 3 or later calls, and writeLabel,
 * which every migration from 1, 2 or 3 to 4 or 5 calls after writeRow.
 */
package app.db.bind;

import app.helper.MiscUtils;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SegmentWriters {
    /**
     * One shared instance per version pair, so callers can hand these Migration objects to Room
     * without building new ones.
     */
    public static final LabelOnlySegment labelOnlySegment = new LabelOnlySegment();
    public static final RowPrefixSegment rowPrefixSegment = new RowPrefixSegment();
    public static final ValuePrefixSegment valuePrefixSegment = new ValuePrefixSegment();
    public static final RowFullSegment rowFullSegment = new RowFullSegment();
    public static final ValueFullSegment valueFullSegment = new ValueFullSegment();
    public static final TailSegment tailSegment = new TailSegment();
    public static final RowSuffixedSegment rowSuffixedSegment = new RowSuffixedSegment();
    public static final ValueSuffixedSegment valueSuffixedSegment = new ValueSuffixedSegment();
    public static final SuffixOnlySegment suffixOnlySegment = new SuffixOnlySegment();
    public static final SeparatorSegment separatorSegment = new SeparatorSegment();

    /**
     * Runs a single statement; the label step for migrations that end at version 4 or 5.
     */
    public static final void writeLabel(SupportSQLiteDatabase warrior) {
        warrior.execSQL(MiscUtils.xorToString(new byte[] {}, new byte[] {}));
    }

    /**
     * Runs four statements in a fixed order; the row step for migrations that start at version 1
     * or 2 and end at 3 or later.
     */
    public static final void writeRow(SupportSQLiteDatabase warrior) {
        // Built once and reused, so the first, third and fourth statements share the same appended
        // text, each followed by a trailing space.
        String s = MiscUtils.xorToString(new byte[] {}, new byte[] {});
        warrior.execSQL(MiscUtils.xorToString(new byte[] {}, new byte[] {}) + s + " ");
        // The second statement is run as built, with no shared text appended.
        warrior.execSQL(MiscUtils.xorToString(new byte[] {}, new byte[] {}));
        warrior.execSQL(MiscUtils.xorToString(new byte[] {}, new byte[] {}) + s + " ");
        warrior.execSQL(MiscUtils.xorToString(new byte[] {}, new byte[] {}) + s + " ");
    }

    public static final class LabelOnlySegment extends Migration {
        public LabelOnlySegment() {
            super(1, 2);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            // Runs its own statement directly rather than going through writeRow or writeLabel.
            warrior.execSQL(MiscUtils.xorToString(new byte[] {}, new byte[] {}));
        }
    }

    public static final class RowPrefixSegment extends Migration {
        public RowPrefixSegment() {
            // Because 1→2 and 1→3 are both defined, which statements a version-1 database gets
            // depends on the path Room picks to the target version.
            super(1, 3);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
        }
    }

    public static final class ValuePrefixSegment extends Migration {
        public ValuePrefixSegment() {
            super(2, 3);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            // Same body as the 1→3 migration, so a version-2 database gets exactly the row step.
            writeRow(warrior);
        }
    }

    public static final class RowFullSegment extends Migration {
        public RowFullSegment() {
            super(1, 4);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            // The row step runs before the label step, the same order as running 2→3 and then 3→4.
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class ValueFullSegment extends Migration {
        public ValueFullSegment() {
            super(2, 4);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class TailSegment extends Migration {
        public TailSegment() {
            super(3, 4);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            // Only the label step, since a version-3 database has already had the row step.
            writeLabel(warrior);
        }
    }

    public static final class RowSuffixedSegment extends Migration {
        public RowSuffixedSegment() {
            super(1, 5);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            // The body matches 1→4, so reaching version 5 from 1 runs the same statements as
            // reaching 4.
            writeLabel(warrior);
        }
    }

    public static final class ValueSuffixedSegment extends Migration {
        public ValueSuffixedSegment() {
            super(2, 5);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class SuffixOnlySegment extends Migration {
        public SuffixOnlySegment() {
            super(3, 5);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            // Matches 3→4; no statement separates version 4 from 5.
            writeLabel(warrior);
        }
    }

    public static final class SeparatorSegment extends Migration {
        public SeparatorSegment() {
            super(4, 5);
        }

        @Override
        public final void migrate(SupportSQLiteDatabase warrior) {
            // Runs no statement, so a version-4 database reaches version 5 without schema changes.
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
        }
    }
}
