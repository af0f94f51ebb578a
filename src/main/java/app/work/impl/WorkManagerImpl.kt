/*
 * Holds the process-wide WorkManager state. The companion keeps the singleton under sLock:
 * initialize builds it once, and getInstance can build it lazily from an Application that
 * implements Configuration.Provider. The constructor builds the Room work database, sets the
 * logger, enables SystemJobService, creates the system-job and greedy schedulers and a Processor,
 * and then queues ForceStopRunnable. Starting and stopping work go through runnables on the task
 * executor. rescheduleWork cancels system jobs and schedules again from the database.
 */
package app.work.impl

import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.Operation
import androidx.work.R
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabaseMigrations
import androidx.work.impl.background.systemjob.SystemJobService
import utils.ForceStopRunnable
import androidx.work.multiprocess.RemoteWorkManager
import app.FileIconLoader
import app.jobs.SystemJobScheduler
import greedy.GreedyScheduler
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import taskexecutor.WorkManagerTaskExecutor
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.utils.PreferenceUtils
import utils.StartWorkRunnable
import utils.StopWorkRunnable
import java.util.Arrays

class WorkManagerImpl(
    context: Context,
    configuration: Configuration,
    saved: WorkManagerTaskExecutor
) {

    companion object {
        init {
            Logger.tagWithPrefix("WorkManagerImpl")
        }

        /**
         * Both fields are written only under sLock, and initialize points both at the same object.
         */
        var sInstance: WorkManagerImpl? = null
        var sDelegatedInstance: WorkManagerImpl? = null
        val sLock = Object()

        @JvmStatic
        fun initialize(context: Context, configuration: Configuration) {
            // There are three cases. If both fields are set, a repeated call throws. If sInstance
            // is null, an instance is created if needed and stored in sInstance. If only
            // sDelegatedInstance is null, nothing happens.
            synchronized(sLock) {
                if (sInstance != null && sDelegatedInstance != null) {
                    throw IllegalStateException("WorkManager is already initialized.  Did you try to initialize it manually without disabling " +
                            "WorkManagerInitializer? See " +
                            "WorkManager#initialize(Context, Configuration) or the class level " +
                            "Javadoc for more information.")
                } else if (sInstance == null) {
                    val applicationContext = context.getApplicationContext()
                    if (sDelegatedInstance == null) {
                        // The application context is used so the singleton does not hold on to an
                        // Activity.
                        sDelegatedInstance = WorkManagerImpl(applicationContext, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
                    }
                    sInstance = sDelegatedInstance
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): WorkManagerImpl {
            var instance: WorkManagerImpl?
            synchronized(sLock) {
                // Locking sLock again here does not deadlock, because Java monitors are reentrant;
                // the same is true when initialize locks it further down.
                synchronized(sLock) {
                    instance = sInstance
                    if (instance == null) {
                        instance = sDelegatedInstance
                    }
                }
                if (instance == null) {
                    val applicationContext = context.getApplicationContext()
                    if (applicationContext is Configuration.Provider) {
                        initialize(applicationContext, (applicationContext as Configuration.Provider).getWorkManagerConfiguration())
                        instance = getInstance(applicationContext)
                    } else {
                        throw IllegalStateException("WorkManager is not initialized properly.  You have explicitly disabled WorkManagerInitializer in your manifest, have not manually called WorkManager#initialize at this point, and your Application does not implement Configuration.Provider.")
                    }
                }
            }
            return instance!!
        }
    }

    var mContext: Context
    var mConfiguration: Configuration
    var mWorkTaskExecutor: TaskExecutor
    var mWorkDatabase: WorkDatabase
    var mPreferenceUtils: PreferenceUtils
    var mSchedulers: List<Scheduler>
    var mProcessor: Processor

    /**
     * Volatile so that a client set by initializeRemoteClient becomes visible to threads reading
     * it without sLock.
     */
    @Volatile
    var mRemoteWorkManagerClient: RemoteWorkManager? = null

    /**
     * Finished and cleared under sLock by onForceStopRunnableCompleted.
     */
    var mPendingResult: BroadcastReceiver.PendingResult? = null
    var mForceStopRunnableCompleted: Boolean

    init {
        // When this test flag is true, an in-memory database is used that allows main-thread
        // queries. Otherwise a persistent database named androidx.work.workdb is opened through
        // the no-backup helper factory.
        val shouldCreateDatabase = context.getResources().getBoolean(R.bool.workmanager_test_configuration)
        val database: WorkDatabase

        val applicationContext = context.getApplicationContext()
        val queryExecutor = saved.backgroundExecutor
        val builder: RoomDatabase.Builder<WorkDatabase> = if (shouldCreateDatabase) {
            Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase::class.java)
                .allowMainThreadQueries()
        } else {
            FileIconLoader.createDatabaseBuilder(
                applicationContext,
                WorkDatabase::class.java,
                "androidx.work.workdb"
            )
                .openHelperFactory(SQLiteOpenHelperFactory(applicationContext))
        }
        // The migrations cover versions 1 to 12, with reschedule migrations at 2 to 3, 5 to 6 and
        // 10 to 11. fallbackToDestructiveMigration makes Room recreate the tables, dropping stored
        // work, when there is no migration path.
        database = builder
            .setQueryExecutor(queryExecutor)
            .addCallback(WorkDatabaseCallback())
            .addMigrations(WorkDatabaseMigrations.MIGRATION_1_2)
            .addMigrations(WorkDatabaseMigrations.RescheduleMigration(applicationContext, 2, 3))
            .addMigrations(WorkDatabaseMigrations.MIGRATION_3_4)
            .addMigrations(WorkDatabaseMigrations.MIGRATION_4_5)
            .addMigrations(WorkDatabaseMigrations.RescheduleMigration(applicationContext, 5, 6))
            .addMigrations(WorkDatabaseMigrations.MIGRATION_6_7)
            .addMigrations(WorkDatabaseMigrations.MIGRATION_7_8)
            .addMigrations(WorkDatabaseMigrations.MIGRATION_8_9)
            .addMigrations(WorkDatabaseMigrations.WorkMigration9To10(applicationContext))
            .addMigrations(WorkDatabaseMigrations.RescheduleMigration(applicationContext, 10, 11))
            .addMigrations(WorkDatabaseMigrations.MIGRATION_11_12)
            .fallbackToDestructiveMigration()
            .build()

        val appContext = context.getApplicationContext()
        Logger.setLogger(Logger.LogcatLogger(configuration.minimumLoggingLevel))

        val systemJobScheduler = SystemJobScheduler(appContext, this)
        // The job service component is enabled before the schedulers are created, so the system
        // can bind to it for scheduled jobs.
        PackageManagerHelper.setComponentEnabled(appContext, SystemJobService::class.java, true)
        Logger.get().debug("WorkManagerImpl", "SystemJobService enabled")
        // The same two-item list, system job scheduler first, goes to the Processor and later to
        // Schedulers.schedule.
        val schedulers: List<Scheduler> = Arrays.asList<Scheduler>(
            systemJobScheduler,
            GreedyScheduler(appContext, configuration, saved, this)
        )

        val processor = Processor(context, configuration, saved, database, schedulers)

        this.mContext = appContext
        this.mConfiguration = configuration
        this.mWorkTaskExecutor = saved
        this.mWorkDatabase = database
        this.mSchedulers = schedulers
        this.mProcessor = processor
        this.mPreferenceUtils = PreferenceUtils(database)
        this.mForceStopRunnableCompleted = false
        // The direct-boot check runs only after the database and schedulers are built. If it
        // passes, ForceStopRunnable is queued rather than run on this thread.
        if (appContext.isDeviceProtectedStorage()) {
            throw IllegalStateException("Cannot initialize WorkManager in direct boot mode")
        } else {
            (this.mWorkTaskExecutor as WorkManagerTaskExecutor).execute(ForceStopRunnable(appContext, this))
        }
    }

    /**
     * Returns right away, because the work starts later on the task executor.
     */
    fun startWork(workSpecId: String, runtimeExtras: WorkerParameters.RuntimeExtras) {
        (mWorkTaskExecutor as WorkManagerTaskExecutor).execute(StartWorkRunnable(this, workSpecId, runtimeExtras))
    }

    /**
     * An empty list throws. Otherwise the requests are enqueued with the KEEP policy, and the
     * Operation from EnqueueRunnable is returned.
     */
    fun enqueue(requests: List<out WorkRequest>): Operation {
        if (requests.isEmpty()) {
            throw IllegalArgumentException("enqueue needs at least one WorkRequest.")
        }
        return EnqueueRunnable(this, null, ExistingWorkPolicy.KEEP, requests, null).enqueue()
    }

    fun initializeRemoteClient() {
        // The client is created by reflection, so the multiprocess class is optional. Any
        // Throwable, such as a missing class or constructor, is logged and the field is left
        // unchanged.
        try {
            mRemoteWorkManagerClient = Class.forName("androidx.work.multiprocess.RemoteWorkManagerClient").getConstructor(Context::class.java, WorkManagerImpl::class.java)
                .newInstance(mContext, this) as RemoteWorkManager
        } catch (e: Throwable) {
            Logger.get().error("WorkManagerImpl", "No multi-process client", e)
        }
    }

    fun onForceStopRunnableCompleted() {
        // Under sLock, the pending broadcast result is finished once and then cleared, so later
        // calls only set the flag.
        synchronized(sLock) {
            mForceStopRunnableCompleted = true
            if (mPendingResult != null) {
                mPendingResult!!.finish()
                mPendingResult = null
            }
        }
    }

    /**
     * The order matters: pending system jobs are cancelled, then the database's scheduled state is
     * reset, and only then does Schedulers.schedule run with the current schedulers.
     */
    fun rescheduleWork() {
        val context = mContext
        // cancel every job still pending in the system scheduler
        val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
        if (jobScheduler != null) {
            val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
            // A null or empty job list means there is nothing to cancel.
            if (jobs != null && !jobs.isEmpty()) {
                for (info in jobs) {
                    SystemJobScheduler.cancelJobById(jobScheduler, info.id)
                }
            }
        }
        mWorkDatabase.workSpecDao().resetScheduledState()
        Schedulers.schedule(mConfiguration, mWorkDatabase, mSchedulers)
    }

    /**
     * The stop is queued on the task executor, with false as the runnable's third argument.
     */
    fun stopWork(workSpecId: String) {
        (mWorkTaskExecutor as WorkManagerTaskExecutor).execute(StopWorkRunnable(this, workSpecId, false))
    }

}
