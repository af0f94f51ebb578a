/*
 * Top-level helpers for found files, callable as extensions on Context or from Java through the
 * JvmName wrappers at the end. showPreviewByType checks the type against ValueFilter's image,
 * audio, archive and video sets in that order, and any other type gets a document icon. openFile
 * sends images to PhotoActivity and shares or opens every other type through a FileProvider URI,
 * then updates lastStartTime. The rest read stored flags and settings from SPUtils, create a
 * silent notification channel, open a store page and map a type to a category label.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.FileProvider
import app.FileIconLoader
import app.ImageLoader
import file.FileCopier
import app.filter.ValueFilter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.photobackup.restore.device.image.contacts.recovery.R
import net.sollelor.app.global.MainApp
import net.sollelor.app.ui.activity.PhotoActivity
import java.io.File

// =====================================================
// 文件预览
// =====================================================

fun Context.showPreviewByType(
    path: String,
    postfix: String,
    imgView: ImageView,
    iconView: ImageView,
    docImgLay: FrameLayout,
    albumThumb: ImageView
) {
    // The first matching set wins, so a type listed in two sets is handled by the earlier branch,
    // images before video.
    when {
        ValueFilter.imageTypes.contains(postfix) -> {
            imgView.visibility = android.view.View.VISIBLE
            docImgLay.visibility = android.view.View.GONE

            ImageLoader.loadUrlImage(
                this,
                path,
                imgView,
                R.drawable.co,
                R.drawable.co,
                32
            )
            // INVISIBLE keeps albumThumb's space in the layout, while GONE on the other views
            // removes theirs.
            albumThumb.visibility = android.view.View.INVISIBLE
        }

        ValueFilter.audioTypes.contains(postfix) -> {
            imgView.visibility = android.view.View.GONE
            docImgLay.visibility = android.view.View.VISIBLE

            // Audio and archive files are not read; they show a fixed icon on a coloured
            // background.
            iconView.setImageResource(R.drawable.dw)
            docImgLay.setBackgroundResource(R.color.bgImageAudio)
            albumThumb.visibility = android.view.View.INVISIBLE
        }

        ValueFilter.archiveTypes.contains(postfix) -> {
            imgView.visibility = android.view.View.GONE
            docImgLay.visibility = android.view.View.VISIBLE

            iconView.setImageResource(R.drawable.e0)
            docImgLay.setBackgroundResource(R.color.bgImageZip)
            albumThumb.visibility = android.view.View.INVISIBLE
        }

        // This branch sets no visibility itself; all four views are passed to VideoPreviewCallback
        // with the load.
        ValueFilter.videoTypes.contains(postfix) -> {
            val targetFile = File(path)

            ImageLoader.loadFileImage(
                this,
                targetFile,
                imgView,
                VideoPreviewCallback(
                    albumThumb,
                    imgView,
                    docImgLay,
                    iconView
                )
            )
        }

        else -> {
            // Every type outside the four sets ends here, documents included; the icon comes from
            // FileIconLoader by name and file URI instead of a fixed drawable.
            imgView.visibility = android.view.View.GONE
            docImgLay.visibility = android.view.View.VISIBLE
            docImgLay.setBackgroundResource(R.color.bgImageDocuments)

            val targetFile = File(path)
            val fileName = targetFile.name
            val fileUri = Uri.fromFile(targetFile)

            FileIconLoader.loadFileIcon(
                this,
                iconView,
                fileName,
                fileUri
            )

            albumThumb.visibility = android.view.View.INVISIBLE
        }
    }
}

/**
 * There is no type check: every file is loaded as an image, and ImageLoadCallback gets postfix and
 * the four views. Note that postfix comes before path here, the reverse of showPreviewByType.
 */
fun Context.loadImagePreview(
    postfix: String,
    path: String,
    imgView: ImageView,
    iconView: ImageView,
    docImgLay: FrameLayout,
    albumThumb: ImageView
) {
    val targetFile = File(path)
    ImageLoader.loadFileImage(
        this,
        targetFile,
        imgView,
        ImageLoadCallback(
            albumThumb,
            imgView,
            docImgLay,
            iconView,
            postfix
        )
    )
}

// =====================================================
// 系统相册刷新
// =====================================================

fun Context.scanMediaFiles(vararg filePaths: String) {
    // Any exception from either scan is caught and dropped, so callers learn nothing of a failure.
    try {
        // The storage root is scanned first with no callback, then the given paths with
        // MediaScanCallback; with no paths the second call gets an empty array.
        MediaScannerConnection.scanFile(
            this,
            arrayOf(Environment.getExternalStorageDirectory().toString()),
            null,
            null
        )

        MediaScannerConnection.scanFile(
            this,
            filePaths,
            null,
            MediaScanCallback()
        )
    } catch (e: Exception) {
        // ignore
    }
}

// =====================================================
// 打开文件
// =====================================================

fun Context.openFile(type: String, path: String) {
    // Image types open in PhotoActivity with the path as an extra; every other type goes through
    // the FileProvider path below.
    if (ValueFilter.imageTypes.contains(type)) {
        val intent = Intent(this, PhotoActivity::class.java)
        intent.putExtra(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), path)
        ActivityUtils.startActivity(intent)
    } else {
        try {
            // A blank path does nothing at all, and no exception is raised.
            if (!path.isBlank()) {
                val uri = if (path.isBlank()) {
                    null
                } else {
                    val file = File(path)
                    // A null from Utils.getApp() raises a RuntimeException that the outer catch
                    // absorbs like every other failure here.
                    val appContext = Utils.getApp()
                        ?: throw RuntimeException("Must be initialized in Application : FileOperator.init(this,BuildConfig.DEBUG)")
                    // The authority is the package name plus .andoFileProvider, so it has to match
                    // the FileProvider declared for the app; otherwise getUriForFile throws and
                    // the catch swallows it.
                    val authority = appContext.packageName + ".andoFileProvider"
                    val providerContext = Utils.getApp()
                        ?: throw RuntimeException("Must be initialized in Application : FileOperator.init(this,BuildConfig.DEBUG)")
                    FileProvider.getUriForFile(
                        providerContext,
                        authority,
                        file
                    )
                }

                uri?.let {
                    // The MIME type is looked up from the file's extension by MimeTypeMap; an
                    // unknown extension gives null, which is passed to shareOrOpenUri as it is.
                    val shareMimeType =
                        if (TextUtils.isEmpty(""))
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileCopier.getExtension(File(path)))
                        else
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension("")

                    MiscUtils.shareOrOpenUri(
                        this,
                        it,
                        shareMimeType,
                        MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
                    )
                    // Reached only when shareOrOpenUri returns without throwing; a failed open
                    // leaves lastStartTime unchanged.
                    updateLastAdTime()
                }
            }
        } catch (e: Exception) {
            // ignore
        }
    }
}

// =====================================================
// 通知
// =====================================================

fun createNotificationChannel(
    context: Context,
    channelId: String,
    channelName: String,
    description: String
) {
    // Notification channels exist only from API 26 (O); on older versions nothing is created and
    // none is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setSound(null, null)
            setDescription(description)
            enableVibration(false)
        }

        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        // getSystemService may return null, and then no channel is created.
        notificationManager?.createNotificationChannel(channel)
    }
}

// =====================================================
// 应用跳转
// =====================================================

fun openStoreLink(packageName: String) {
    // The package name is appended to a stored prefix to form the URI, and setPackage limits the
    // intent to a single handling app.
    val storeUrl = MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + packageName
    val intent = Intent(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), Uri.parse(storeUrl))
    intent.setPackage(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
    ActivityUtils.startActivity(intent)
}

fun updateLastAdTime() {
    // When lifecycleObserver is null nothing is recorded; the value stored is wall-clock
    // milliseconds.
    MainApp.lifecycleObserver?.lastStartTime =
        System.currentTimeMillis()
}

// =====================================================
// 分类
// =====================================================

fun getCategoryName(type: String): String {
    // The sets are checked in the same first-match order as the preview, with documents tested
    // here as well; a type found in none of them gets the last label.
    return when {
        ValueFilter.imageTypes.contains(type) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        ValueFilter.videoTypes.contains(type) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        ValueFilter.audioTypes.contains(type) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

        ValueFilter.documentTypes.contains(type) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        ValueFilter.archiveTypes.contains(type) -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

        else -> MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
    }
}

fun hasStoragePermission(): Boolean {
    // Below API 30 (R) a stored flag alone decides; from R on, all-files access reported by
    // isExternalStorageManager is also required, and both must be true.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        SPUtils.getInstance().getBoolean(
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
            false
        )
    } else {
        android.os.Environment.isExternalStorageManager() &&
                SPUtils.getInstance().getBoolean(
                    MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
                    false
                )
    }
}

fun isFlagEnabled(): Boolean {
    // The stored boolean defaults to false when it has never been written.
    return SPUtils.getInstance().getBoolean(
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        false
    )
}

fun getProtectPeriodDays(): Int {
    // Defaults to 3 when no value is stored; any stored int is returned as it is, without a range
    // check.
    return SPUtils.getInstance().getInt(
        MiscUtils.xorToString(byteArrayOf(), byteArrayOf()),
        3
    )
}

// The functions above as their callers call them, with the context first
@JvmName("showPreviewByTypeWith")
fun showPreviewByType(context: Context, path: String, postfix: String, imgView: ImageView, iconView: ImageView,
                      docImgLay: FrameLayout, albumThumb: ImageView) =
    context.showPreviewByType(path, postfix, imgView, iconView, docImgLay, albumThumb)

/**
 * Each extension function compiles to a static method that takes the Context first, so a wrapper
 * with the same parameters needs a distinct JvmName to avoid a JVM signature clash; Java callers
 * use openFileWith and the other With names.
 */
@JvmName("loadImagePreviewWith")
fun loadImagePreview(context: Context, postfix: String, path: String, imgView: ImageView, iconView: ImageView,
                     docImgLay: FrameLayout, albumThumb: ImageView) =
    context.loadImagePreview(postfix, path, imgView, iconView, docImgLay, albumThumb)

@JvmName("openFileWith")
fun openFile(context: Context, type: String, path: String) = context.openFile(type, path)
