package androidx.work.impl;

import android.content.Context;

import androidx.room.migration.Migration;

/**
 * The app's own holder of the work database's migrations, as WorkManagerImpl adds them; each one
 * is WorkManager's own migration.
 */
public final class do__2 {
    public static final Migration do__5 = WorkDatabaseMigrations.MIGRATION_1_2;
    public static final Migration if__4 = WorkDatabaseMigrations.MIGRATION_3_4;
    public static final Migration for__4 = WorkDatabaseMigrations.MIGRATION_4_5;
    public static final Migration new__4 = WorkDatabaseMigrations.MIGRATION_6_7;
    public static final Migration try__4 = WorkDatabaseMigrations.MIGRATION_7_8;
    public static final Migration case__4 = WorkDatabaseMigrations.MIGRATION_8_9;
    public static final Migration else__4 = WorkDatabaseMigrations.MIGRATION_11_12;

    /** A migration between the two versions that asks for all work to be rescheduled. */
    public static Migration goto__2(Context context, int startVersion, int endVersion) {
        return new WorkDatabaseMigrations.RescheduleMigration(context, startVersion, endVersion);
    }

    public static Migration this__2(Context context) {
        return new WorkDatabaseMigrations.WorkMigration9To10(context);
    }
}
