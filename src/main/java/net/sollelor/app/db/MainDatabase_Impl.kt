/*
 * Builds the Room database behind three DAOs and keeps the schema on disk matching what the code
 * expects. createOpenHelper wraps a delegate in a RoomOpenHelper and hands it to the configured
 * SQLite open-helper factory. Room then calls the delegate to create or drop tables, to validate
 * the schema after creating or migrating, and to open. onOpen stores the open database in
 * mDatabase and starts the invalidation tracker built by createInvalidationTracker before any
 * registered callback receives the database. The three DAO getters each build their implementation
 * lazily, once per database instance, and pass the database in as its owner.
 */
package net.sollelor.app.db

import androidx.room.RoomDatabase
import app.db.bind.ProtectFileDao
import app.db.bind.ProtectFileDaoImpl
import app.db.bind.ScanFileDao
import app.db.bind.ScanFileDaoImpl
import app.db.bind.VaultFileDao
import app.db.bind.VaultFileRepository
import androidx.sqlite.db.SupportSQLiteDatabase as SqlWriter
import app.helper.MiscUtils
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration as DatabaseConfig
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper as OpenCallback
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper as SupportDatabase
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Supplies everything Room needs at run time for MainDatabase: the open helper, the tracker, the
 * migration lists, the converter requirements and the DAO instances.
 */
class MainDatabase_Impl : MainDatabase() {
    companion object {
        const val VERSION = 0
    }
    @Volatile @JvmField var _scanFileDao: ScanFileDaoImpl? = null

    /**
     * Set lazily by protectFileDao under the same locking scheme as _scanFileDao.
     */
    @Volatile @JvmField var _protectFileDao: ProtectFileDaoImpl? = null

    /**
     * Declared as VaultFileRepository, but vaultFileDao returns it as VaultFileDao, so that class
     * has to implement the interface.
     */
    @Volatile @JvmField var _vaultFileDao: VaultFileRepository? = null

    override fun createOpenHelper(config: DatabaseConfig): SupportDatabase {
        // The 5 given to Delegate is the schema version that Room compares with the version stored
        // in the file to choose between creating, migrating or simply opening.
        val localOpenCallback = OpenCallback(config, object :
      OpenCallback.Delegate(5) {
            override fun createAllTables(pDb: SqlWriter) {
                // Runs five statements, in order, on a fresh database before onCreate. Each
                // statement is built at run time by MiscUtils.xorToString, so any change to them
                // must stay in step with the expected column lists in onValidateSchema.
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
            }

            override fun dropAllTables(pDb: SqlWriter) {
                // Room calls this when it discards the existing tables, for example under a
                // destructive migration fallback. The statements run in the order written.
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                pDb.execSQL(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                // The list of registered callbacks is null-checked because it may be absent.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Only touches each registered callback; nothing is invoked on it
                        _callback.javaClass
                    }
                }
            }

            override fun onCreate(pDb: SqlWriter) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Only touches each registered callback; nothing is invoked on it
                        _callback.javaClass
                    }
                }
            }

            override fun onOpen(pDb: SqlWriter) {
                // The field is set first and the tracker started second, so each callback below
                // receives a database whose invalidation tracker is already set up.
                mDatabase = pDb
                internalInitInvalidationTracker(pDb)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback in _callbacks) {
                        // Callbacks run in list order and get the same database handle that was
                        // just stored.
                        _callback.onOpen(pDb)
                    }
                }
            }

            override fun onPreMigrate(pDb: SqlWriter) {
                // Room calls this before any Migration step runs, passing the same database that
                // the migrations will change.
                MiscUtils.invalidateCache(pDb)
            }

            override fun onPostMigrate(pDb: SqlWriter) {
            }

            // Compares the expected layout of each table with the one found in the database
            override fun onValidateSchema(pDb: SqlWriter): OpenCallback.ValidationResult {
                // Capacity 6 matches the six puts below. Keys come from xorToString, and a
                // repeated key would overwrite the earlier entry, leaving fewer expected columns
                // than puts.
                val _columnsCache: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
                // Only this first entry passes 1 as its first argument; the other five pass 0.
                _columnsCache.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(1, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsCache.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsCache.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsCache.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsCache.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsCache.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                // The expected table declares no foreign keys and no indices.
                val _foreignKeysCache: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCache: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoCache: TableInfo = TableInfo(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), _columnsCache, _foreignKeysCache, _indicesCache)
                // TableInfo.read queries the live database for this table's columns, foreign keys
                // and indices, and builds the object that is compared with the expected one.
                val _existingCache: TableInfo = TableInfo.read(pDb, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                // The method returns on the first mismatch. The message joins two xorToString
                // pieces with both tables' descriptions, and Room reports that text when
                // validation fails.
                if (!_infoCache.equals(_existingCache)) {
                    return OpenCallback.ValidationResult(false, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + _infoCache + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + _existingCache)
                }
                // The second table follows the same pattern, again with six expected columns.
                val _columnsfile: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(6)
                _columnsfile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(1, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsfile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsfile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsfile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsfile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsfile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                val _foreignKeysfile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesfile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infofile: TableInfo = TableInfo(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), _columnsfile, _foreignKeysfile, _indicesfile)
                val _existingfile: TableInfo = TableInfo.read(pDb, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                // Because each check returns early, later tables are not read. If the first table
                // matches and this one does not, the third table is never checked.
                if (!_infofile.equals(_existingfile)) {
                    return OpenCallback.ValidationResult(false, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + _infofile + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + _existingfile)
                }
                // The third table expects seven columns, one more than the other two tables.
                val _columnsVaultFile: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(7)
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(1, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                _columnsVaultFile.put(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), TableInfo.Column(0, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), null, true, 1))
                val _foreignKeysVaultFile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesVaultFile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                val _infoVaultFile: TableInfo = TableInfo(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), _columnsVaultFile, _foreignKeysVaultFile, _indicesVaultFile)
                val _existingVaultFile: TableInfo = TableInfo.read(pDb, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                if (!_infoVaultFile.equals(_existingVaultFile)) {
                    return OpenCallback.ValidationResult(false, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + _infoVaultFile + MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + _existingVaultFile)
                }
                // This line is reached only when all three tables match, so there is no message to
                // report.
                return OpenCallback.ValidationResult(true, null)
            }
        }, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
      )
        // Context and name come from the builder's configuration. The callback is the
        // RoomOpenHelper above, so every create, migrate and open goes through the delegate.
        val _sqliteConfig: SupportDatabase.Configuration = SupportDatabase.Configuration(config.context, config.name, localOpenCallback, false)
        // The factory chosen on the database builder creates the actual helper around this
        // configuration.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // With no shadow tables and no views, the tracker watches only the three table names
        // passed below, each built by xorToString.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables,
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        // The set is empty, so no auto-migration needs a spec class and the builder does not have
        // to supply one.
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    override fun getAutoMigrations(pAutoMigrationSpecMap: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // The spec map is not read and the list stays empty, so no auto-migrations come from this
        // class. Arrays.asList wraps the copied array in a fixed-size list.
        val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
        return Arrays.asList(*_autoMigrations.toTypedArray())
    }

    override fun scanFileDao(): ScanFileDao {
        // Once the DAO exists, this fast path reads the volatile field without taking the lock.
        if (_scanFileDao != null) {
            return _scanFileDao!!
        } else {
            // Locking on the database and checking again means that two threads racing past the
            // first check still create only one ScanFileDaoImpl. The same monitor guards all three
            // DAO getters.
            synchronized(this) {
                if (_scanFileDao == null) {
                    _scanFileDao = ScanFileDaoImpl(this)
                }
                // The field is non-null here: either another thread set it before the lock was
                // taken, or it was assigned just above.
                return _scanFileDao!!
            }
        }
    }

    override fun protectFileDao(): ProtectFileDao {
        // This getter uses the same double-checked pattern as scanFileDao, so at most one
        // ProtectFileDaoImpl is created per database.
        if (_protectFileDao != null) {
            return _protectFileDao!!
        } else {
            synchronized(this) {
                if (_protectFileDao == null) {
                    _protectFileDao = ProtectFileDaoImpl(this)
                }
                return _protectFileDao!!
            }
        }
    }

    override fun vaultFileDao(): VaultFileDao {
        // This getter uses the same double-checked pattern. The instance built is a
        // VaultFileRepository, returned through the VaultFileDao interface.
        if (_vaultFileDao != null) {
            return _vaultFileDao!!
        } else {
            synchronized(this) {
                if (_vaultFileDao == null) {
                    _vaultFileDao = VaultFileRepository(this)
                }
                return _vaultFileDao!!
            }
        }
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>,
            List<Class<*>>>()
        // Each DAO maps to an empty list, so Room expects no type converters for any of them. A
        // new mutable map is built on each call.
        _typeConvertersMap.put(ScanFileDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ProtectFileDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(VaultFileDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }
}
