/*
 * Sets up the application process: VitalFixer's fixes in attachBaseContext, then in onCreate
 * logging, shared holders, an app data folder copied fresh from assets, a notification channel,
 * Adjust attribution and background workers. Ad SDK setup and the foreground observer run only in
 * the main process, because Application.onCreate runs in every process of the app. The companion
 * object keeps the instance, the AppOpenManager and the FRLifecycleObserver so other code can
 * reach them after onCreate. ActivityTracker forwards activity resume and pause to Adjust so its
 * sessions follow the visible activity.
 */
package net.sollelor.app.global

import app.helper.MiscUtils
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import app.FileIconLoader
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ResourceUtils
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import holder.AppHolder
import java.io.File
import app.ads.AdInitListener
import net.sollelor.app.admobad.openad.AppOpenManager
import net.sollelor.app.global.vitalfix.VitalFixer
import net.sollelor.app.service.MainWorkMgr
import net.sollelor.app.utils.AppDataPaths
import net.sollelor.app.utils.MiscUtil
import net.sollelor.app.utils.createNotificationChannel
import net.sollelor.app.utils.hasStoragePermission
import net.sollelor.app.utils.recoverDirPath
import registry.ComponentRegistrar
import debug.LogFormatter

class MainApp : Application() {
    /**
     * Both flags start null and are filled on first use, so each check runs at most once per
     * instance.
     */
    var debugFlag: Boolean? = null
    var mainProcessFlag: Boolean? = null
    var adsInitialized = false

    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        try {
            // Runs before onCreate so the fixes are in place early; any Throwable they raise is
            // swallowed and startup goes on.
            VitalFixer.Builder()
                .remoteServiceException()
                .sharePrefANRByService()
                .sharePrefANRByActivity()
                .fix()
        } catch (e: Throwable) {
        }
    }

    fun initAds() {
        // Debug builds set a request configuration with the given test device list before the SDK
        // starts.
        if (isDebugBuild) {
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf())
                    .build()
            )
        }
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        // The SDK starts asynchronously and reports to AdInitListener; AppOpenManager is created
        // right away, without waiting for that callback, and kept in the companion object.
        MobileAds.initialize(
            this,
            AdInitListener(
                this,
                null
            )
        )
        appOpenManager = AppOpenManager(this)
    }

    val isDebugBuild: Boolean
        get() {
            // Calls AppUtils.isAppDebug once and caches the result in debugFlag; later reads
            // return the cached value.
            if (this.debugFlag == null) {
                this.debugFlag = AppUtils.isAppDebug()
            }
            return debugFlag!!
        }

    override fun onCreate() {
        super.onCreate()
        // Set first so code called later in onCreate can already reach MainApp.instance.
        instance = this
        try {
            ComponentRegistrar.register(this)
        } catch (e: Throwable) {
        }
        try {
            // Console output follows the debug flag and file logging is off; filter level 2
            // (Log.VERBOSE) lets every level through.
            LogUtils.getConfig().setLogSwitch(isDebugBuild).setConsoleSwitch(isDebugBuild).setGlobalTag(null)
                .setLogHeadSwitch(false).setLog2FileSwitch(false).setDir("").setFilePrefix("")
                .setFileExtension(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                .setBorderSwitch(false).setSingleTagSwitch(true).setConsoleFilter(2).setFileFilter(2)
                .setStackDeep(1).setStackOffset(0).setSaveDays(3).addFormatter(LogFormatter())
                .addFileExtraHead(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                )
        } catch (e: Exception) {
            LogUtils.e(e)
        }
        AppHolder.application = this
        AppHolder.appContext = applicationContext
        FileIconLoader.urlDecodeDisabled = false
        FileIconLoader.logEnabled = false
        val appDataPath = AppDataPaths.appDataPath
        // The folder is deleted and refilled from assets on every start, so runtime changes to it
        // do not survive a restart.
        FileUtils.delete(appDataPath)
        ResourceUtils.copyFileFromAssets(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), appDataPath)
        val recoverDir = recoverDirPath
        if (!FileUtils.isFileExists(recoverDir)) {
            // mkdir creates only the last path segment; if a parent is missing it returns false
            // and no folder is made.
            File(recoverDir).mkdir()
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26; channelId is passed for all three
            // string arguments.
            createNotificationChannel(this, channelId, channelId, channelId)
        }
        if (mainProcessFlag == null) {
            mainProcessFlag = ProcessUtils.isMainProcess()
        }
        // Ad setup and the foreground observer run only in the main process; a failure there is
        // swallowed and startup continues without them.
        if (mainProcessFlag!!) {
            try {
                MiscUtil.init(this)
                initAds()
                lifecycleObserver = FRLifecycleObserver(this)
            } catch (e: Throwable) {
            }
        }
        // Adjust app secret parts (placeholder values)
        val aid4 = "0".toLong()
        val aid1 = "0".toLong()
        val aid5 = "0".toLong()
        val aid2 = "0".toLong()
        val aid3 = "0".toLong()

        val appToken = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val environment = if (AppUtils.isAppDebug())
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        else
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        val config = AdjustConfig(this, appToken, environment, true)
        // Lets Adjust send its events while the app is in the background.
        config.setSendInBackground(true)
        // The parts are passed as aid2, aid4, aid3, aid1, aid5, not in declaration order.
        config.setAppSecret(aid2, aid4, aid3, aid1, aid5)
        // Verbose Adjust logging in debug builds, suppressed otherwise.
        config.setLogLevel(if (AppUtils.isAppDebug()) LogLevel.VERBOSE else LogLevel.SUPRESS)
        Adjust.onCreate(config)
        // Registered after Adjust.onCreate, so every forwarded resume or pause reaches a
        // configured SDK.
        registerActivityLifecycleCallbacks(ActivityTracker())
        try {
            // Workers are enabled only if storage permission is already granted at launch; an
            // exception while checking or enabling is swallowed.
            if (hasStoragePermission()) {
                MainWorkMgr.enableWorkers(this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Forwards only resume and pause to Adjust; the other callbacks are required by the interface
     * and do nothing.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {
        }
    }

    companion object {
        val channelId: String = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

        var instance: MainApp? = null
        /**
         * Both are set only in the main process, so they stay null in other processes or if setup
         * threw.
         */
        var appOpenManager: AppOpenManager? = null
        var lifecycleObserver: FRLifecycleObserver? = null
    }
}
