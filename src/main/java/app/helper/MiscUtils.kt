/*
 * Collects unrelated helpers. The class builds empty TreeSets for Gson, creates framework SQLite
 * open helpers, and rewrites a View's flag field by reflection. The companion caches that
 * reflected field in shared static state and holds color matrices plus a D65 white point used to
 * turn L* into ARGB. It also has Room helpers that drop FTS sync triggers or copy an oversized
 * windowed cursor into memory, an intent launcher that views a URI, and an in-place XOR routine.
 */
package app.helper

import functional.OnDemandAction
import helper.PlatformHelpers
import helper.AppSupport
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.AppLogger
import color.ColorConversions
import geometry.PathSegment
import mime.MimeTypes
import java.lang.reflect.Field
import java.nio.charset.StandardCharsets
import java.util.TreeSet
import kotlin.math.pow

class MiscUtils() : OnDemandAction, com.google.gson.internal.ObjectConstructor<Any>,
    functional.Marker, SupportSQLiteOpenHelper.Factory {

    constructor(variant: Int) : this()

    /**
     * Each call returns a new empty TreeSet with natural ordering, so any elements added later
     * must be mutually Comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        FrameworkSQLiteOpenHelperFactory().create(configuration)

    /**
     * The field lookup runs once per process. viewFlagsResolved is set even when the field is
     * missing, and after that a null viewFlagsField turns every call into a silent no-op.
     */
    fun setViewFlags(viewFlags: Int, view: View) {
        if (!viewFlagsResolved) {
            try {
                val field = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
            }
            viewFlagsResolved = true
        }
        val fieldToEdit = viewFlagsField
        if (fieldToEdit == null) {
            return
        }
        // For example, a current value of 0x14 with viewFlags 0x8 gives 0x14 and 0xC.inv() = 0x10,
        // then 0x10 or 0x8 = 0x18. Bits of viewFlags outside 0xC are ORed in unmasked.
        try {
            // Replaces the visibility bits (0xC) and keeps the other flags
            fieldToEdit.setInt(view, viewFlags or (fieldToEdit.getInt(view) and 0xC.inv()))
        } catch (e: IllegalAccessException) {
        }
    }

    fun begin() {
        throw NullPointerException()
    }

    fun end() {
        throw NullPointerException()
    }

    fun reset() {
        throw NullPointerException()
    }

    fun cancel() {
        throw NullPointerException()
    }

    fun addSegment(start: Float, end: Float, segment: PathSegment) {
        throw NullPointerException()
    }

    fun finish() {
        throw NullPointerException()
    }

    override fun runAction() {}

    fun clear() {
        throw NullPointerException()
    }

    companion object {
        /**
         * This is shared by every instance, so the reflective lookup in setViewFlags is done once
         * for all of them.
         */
        @JvmField
        var viewFlagsResolved = false

        @JvmField
        var instance: MiscUtils? = null

        @JvmField
        var viewFlagsField: Field? = null

        /**
         * These are row-major 3x3 matrices: each row is dotted with the input vector to give one
         * output component.
         */
        @JvmField
        val RGB_TO_LMS = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )

        @JvmField
        val LMS_TO_RGB = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        /**
         * The white point is scaled so that Y is 100. lstarToArgb multiplies each normalized XYZ
         * factor by the matching entry.
         */
        @JvmField
        val WHITE_POINT_D65 = floatArrayOf(95.047f, 100f, 108.883f)

        /**
         * The middle row sums to 1, so a linear white of 100, 100, 100 maps to Y = 100.
         */
        @JvmField
        val RGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
        @JvmField
        val RESUME_TOKEN = kotlinx.coroutines.internal.Symbol("RESUME_TOKEN")

        // The one call every hidden string of the program goes through. It decodes nothing: the
        // program runs with those strings empty.
        @JvmStatic
        fun xorToString(data: ByteArray, key: ByteArray): String = ""

        // XORs the data in place with the repeating key and reads it as UTF-8
        @JvmStatic
        fun logDecode(hConst: ByteArray, keyHex: ByteArray): String {
            // The caller's array is overwritten and holds the result afterwards. The key index
            // wraps, so 3 data bytes with a 2-byte key use key bytes 0, 1, 0. An empty key with
            // non-empty data fails on keyHex[0].
            var keyIndex = 0
            for (i in hConst.indices) {
                if (keyIndex >= keyHex.size) {
                    keyIndex = 0
                }
                hConst[i] = (hConst[i].toInt() xor keyHex[keyIndex].toInt()).toByte()
                keyIndex++
            }
            return String(hConst, StandardCharsets.UTF_8)
        }

        @JvmStatic
        fun invalidateCache(db: SupportSQLiteDatabase) {
            // Names are collected and the cursor is closed before any DROP runs, so sqlite_master
            // is not changed while it is still being read. Only triggers with the Room FTS sync
            // prefix are dropped.
            val triggerNames = mutableListOf<String>()
            db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { triggersCursor ->
                while (triggersCursor.moveToNext()) {
                    triggerNames.add(triggersCursor.getString(0))
                }
            }
            triggerNames.forEach { trigger ->
                if (trigger.startsWith("room_fts_content_sync_")) {
                    db.execSQL("DROP TRIGGER IF EXISTS $trigger")
                }
            }
        }

        @JvmStatic
        fun shareOrOpenUri(
            context: Any?,
            fileUri: Uri,
            customType: String?,
            chooserTitle: String?
        ) {
            // The target may read and write the URI, and the new-task flag lets a non-Activity
            // context start it.
            val newIntent = Intent(Intent.ACTION_VIEW)
            newIntent.addCategory(Intent.CATEGORY_DEFAULT)
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            newIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            var mimeType = customType
            if (customType.isNullOrBlank()) {
                var alreadyGranted = false
                var resolved = false
                try {
                    alreadyGranted = PlatformHelpers.grantReadAccess(fileUri)
                    mimeType = MimeTypes.getMimeType(AppSupport.getExtension(fileUri))
                    resolved = true
                } catch (e: Throwable) {
                    AppLogger.log("${e.message}giveUriPermission Error ")
                } finally {
                    // This runs whether or not inference succeeded. When grantReadAccess returned
                    // false or threw, read access is revoked again, and a failed revoke is only
                    // logged.
                    if (!alreadyGranted) {
                        try {
                            PlatformHelpers.revokeReadAccess(fileUri)
                        } catch (e: Throwable) {
                            Log.e("App", "revokeUriPermission Error ", e)
                        }
                    }
                }
                // If the try failed, the extension lookup is retried outside it, so a second
                // failure propagates to the caller.
                if (!resolved) {
                    mimeType = MimeTypes.getMimeType(AppSupport.getExtension(fileUri))
                }
            }
            val viewIntent = newIntent.setDataAndType(fileUri, mimeType)
            val chooser = Intent.createChooser(viewIntent, chooserTitle)
            // The chooser starts only from a live Activity, from a Fragment whose activity is
            // alive, or from another Context. Any other object, including null, is silently
            // ignored.
            if (chooser != null) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (context is Activity) {
                    if (!context.isFinishing && !context.isDestroyed) {
                        context.startActivity(chooser)
                    }
                } else if (context is Fragment) {
                    val activity = context.activity
                    if (activity != null
                        && !activity.isFinishing
                        && !activity.isDestroyed
                    ) {
                        context.startActivity(chooser)
                    }
                } else if (context is Context) {
                    context.startActivity(chooser)
                }
            }
        }

        @JvmStatic
        fun copyCursorIfWindowed(db: RoomDatabase, orig: SupportSQLiteQuery, maybeCopy: Boolean): Cursor {
            val candidate = db.query(orig, null)
            if (!maybeCopy || candidate !is AbstractWindowedCursor) {
                return candidate
            }

            val windowCursor = candidate
            val rowCount = windowCursor.count
            // With no window yet, info equals the row count, so the check below returns the cursor
            // uncopied.
            val info = if (windowCursor.hasWindow()) {
                windowCursor.window.numRows
            } else {
                rowCount
            }
            // A window that holds every row needs no copy. With 5000 rows and a 2000-row window,
            // all 5000 rows are copied into a MatrixCursor.
            if (info >= rowCount) {
                return candidate
            }

            // use closes the original cursor after copying, including when an unknown column type
            // throws IllegalStateException.
            return candidate.use {
                MatrixCursor(candidate.columnNames, candidate.count).also { result ->
                    while (candidate.moveToNext()) {
                        val row = arrayOfNulls<Any>(candidate.columnCount)
                        for (i in 0 until it.columnCount) {
                            // Each cell keeps its SQLite type: integers become Long, floats become
                            // Double, text becomes String, and blobs become byte arrays.
                            row[i] = when (it.getType(i)) {
                                Cursor.FIELD_TYPE_NULL -> null
                                Cursor.FIELD_TYPE_INTEGER -> it.getLong(i)
                                Cursor.FIELD_TYPE_FLOAT -> it.getDouble(i)
                                Cursor.FIELD_TYPE_STRING -> it.getString(i)
                                Cursor.FIELD_TYPE_BLOB -> it.getBlob(i)
                                else -> throw IllegalStateException()
                            }
                        }
                        result.addRow(row)
                    }
                }
            }
        }

        @JvmStatic
        fun channelToLinear(i: Int): Float {
            // Maps a 0-255 sRGB channel to linear light on a 0-100 scale. 255 gives 100. 10 gives
            // 0.0392, which is below the 0.04045 cutoff, so the result is 0.0392 / 12.92 * 100 ≈
            // 0.30.
            val f = i.toFloat() / 255f
            return (if (f <= 0.04045f) {
                f / 12.92f
            } else {
                ((f + 0.055f) / 1.055f).pow(2.4f)
            }) * 100f
        }

        @JvmStatic
        fun lstarToArgb(y: Float): Int {
            // L* below 1 clamps to opaque black and L* above 99 clamps to opaque white, without
            // converting.
            if (y < 1f) {
                return -0x1000000
            }

            if (y > 99f) {
                return -0x1
            }

            // For L* = 50, fy = 66/116 ≈ 0.569 and fy³ ≈ 0.1842, which is above 0.008856. All
            // three factors are therefore 0.1842, and the XYZ values become about 17.51, 18.42 and
            // 20.06, in proportion to the white point.
            val fy = (y + 16f) / 116f
            val fx = fy * fy * fy
            val xYz: Float
            if (fx > 0.008856452f) {
                xYz = fx
            } else {
                xYz = (116f * fy - 16f) / 903.2963f
            }
            val yYz: Float
            // Y uses the cube form above L* 8 and the linear form y / 903.2963 at or below it.
            if (y > 8f) {
                yYz = fy * fy * fy
            } else {
                yYz = y / 903.2963f
            }
            val fz = fy * fy * fy
            val z: Float
            if (fz > 0.008856452f) {
                z = fz
            } else {
                z = (116f * fy - 16f) / 903.2963f
            }
            val kX = xYz * WHITE_POINT_D65[0]
            val kY = yYz * WHITE_POINT_D65[1]
            val kZ = z * WHITE_POINT_D65[2]
            return ColorConversions.argbFromXyz(kX, kY, kZ)
        }

        /**
         * Gives the Y of L* = 50 on the 0-100 scale: (66/116)³ · 100 ≈ 18.42, which matches what
         * lstarToArgb computes for 50.
         */
        @JvmStatic
        fun getMidLuminance() = ((50f + 16.0) / 116.0).pow(3.0).toFloat() * 100f
    }
}
