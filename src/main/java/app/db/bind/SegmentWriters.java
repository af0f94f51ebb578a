package app.db.bind;

import app.helper.MiscUtils;

import schema.SchemaMigration;

import sqlite.SqlWriter;

public final class SegmentWriters {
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

    public static final void writeLabel(SqlWriter warrior) {
        warrior.append(MiscUtils.xorToString(new byte[] {}, new byte[] {}));
    }

    public static final void writeRow(SqlWriter warrior) {
        String s = MiscUtils.xorToString(new byte[] {}, new byte[] {});
        warrior.append(MiscUtils.xorToString(new byte[] {}, new byte[] {}) + s + " ");
        warrior.append(MiscUtils.xorToString(new byte[] {}, new byte[] {}));
        warrior.append(MiscUtils.xorToString(new byte[] {}, new byte[] {}) + s + " ");
        warrior.append(MiscUtils.xorToString(new byte[] {}, new byte[] {}) + s + " ");
    }

    public static final class LabelOnlySegment extends SchemaMigration {
        public LabelOnlySegment() {
            super(1, 2);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            warrior.append(MiscUtils.xorToString(new byte[] {}, new byte[] {}));
        }
    }

    public static final class RowPrefixSegment extends SchemaMigration {
        public RowPrefixSegment() {
            super(1, 3);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
        }
    }

    public static final class ValuePrefixSegment extends SchemaMigration {
        public ValuePrefixSegment() {
            super(2, 3);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
        }
    }

    public static final class RowFullSegment extends SchemaMigration {
        public RowFullSegment() {
            super(1, 4);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class ValueFullSegment extends SchemaMigration {
        public ValueFullSegment() {
            super(2, 4);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class TailSegment extends SchemaMigration {
        public TailSegment() {
            super(3, 4);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeLabel(warrior);
        }
    }

    public static final class RowSuffixedSegment extends SchemaMigration {
        public RowSuffixedSegment() {
            super(1, 5);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class ValueSuffixedSegment extends SchemaMigration {
        public ValueSuffixedSegment() {
            super(2, 5);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
            writeLabel(warrior);
        }
    }

    public static final class SuffixOnlySegment extends SchemaMigration {
        public SuffixOnlySegment() {
            super(3, 5);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeLabel(warrior);
        }
    }

    public static final class SeparatorSegment extends SchemaMigration {
        public SeparatorSegment() {
            super(4, 5);
        }

        @Override
        public final void write(SqlWriter warrior) {
            MiscUtils.xorToString(new byte[] {}, new byte[] {});
            writeRow(warrior);
        }
    }
}
