/*
 * Chooses what an ImageView shows for a file row from the file's extension: a fixed drawable for
 * most types, or a centre-cropped Glide thumbnail for image-like ones. The companion also holds
 * static helpers: flag-gated URL decoding, a depth counter that never goes below zero, a
 * MotionEvent source test, two collection-to-array copiers and a Room builder that rejects blank
 * names. Companion fields are process-wide static state, and logEnabled and urlDecodeDisabled
 * together decide whether logDecode decodes anything. The class itself serves Gson as an
 * ObjectConstructor, handing out a new sorted concurrent map on each call.
 */
package app

import app.helper.MiscUtils
import android.content.Context
import android.net.Uri
import android.view.MotionEvent
import android.widget.ImageView
import androidx.room.Room
import androidx.room.RoomDatabase
import app.helper.MiscUtils.Companion.xorToString
import app.image.CenterCropTransformation
import com.bumptech.glide.request.RequestOptions
import app.target.FileIconListenerType
import app.target.FileIconTarget
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.google.gson.internal.ObjectConstructor
import com.photobackup.restore.device.image.contacts.recovery.R
import java.net.URLDecoder
import java.util.Arrays
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Gson calls construct whenever it needs a fresh instance of a type registered with this
 * constructor, so each deserialised value gets its own empty map and no state is shared between
 * results.
 */
open class FileIconLoader : ObjectConstructor<Any> {

    companion object {

        @JvmField
        @Volatile
        var fileIconTarget: FileIconTarget? = null

        @JvmField
        @Volatile
        var fileIconListener: FileIconListenerType? = null

        /**
         * Gate for logDecode: while false, logDecode returns at once and decodeUrl is never
         * reached through it.
         */
        @JvmField
        var logEnabled = false

        /**
         * When true, decodeUrl still does its blank check but then skips URLDecoder entirely.
         */
        @JvmField
        var urlDecodeDisabled = false

        /**
         * Plain shared counter; decrementDepth lowers it but, through its own guard, never takes
         * it below zero.
         */
        @JvmField
        var depth = 0

        /**
         * Zero-length array returned by toObjectArray for empty input; it has no slots to
         * overwrite, so one instance can be handed to every caller.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        // Picks an icon by file extension; image types are loaded as centre-cropped thumbnails.
        @JvmStatic
        fun loadFileIcon(context: Context?, imageView: ImageView, itemPath: String?, fileUri: Uri?) {

            // The when below compares this value with ==, so matching is case-sensitive and exact;
            // nothing trims or lower-cases it first.
            val extension: String = FileUtils.getFileExtension(itemPath)

            // Labels are evaluated from top to bottom and the first one equal to extension wins,
            // so a later branch whose label equals an earlier one can never run; an extension that
            // matches no label falls to else and gets cw.
            when (extension) {

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    // Inside each branch a second decoded string is compared again; only when it
                    // also equals extension is the branch's own drawable set, otherwise the view
                    // gets cw, the same result as the else case.
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        // setImageResource replaces the view's current drawable synchronously on
                        // the calling thread, so this must run on the main thread like any view
                        // update.
                        imageView.setImageResource(R.drawable.ct)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.cu)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.cv)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.dj)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d4)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.cy)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.cz)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        // context!! throws NullPointerException when context is null, and only on
                        // the Glide branches; the drawable-only branches ignore context. The image
                        // comes from fileUri, not itemPath. CENTER_OUTSIDE decodes the bitmap at
                        // least as large as the target in both dimensions, so the crop never
                        // upscales, and d1 shows until the load completes.
                        Glide.with(context!!)
                            .load(fileUri)
                            .apply(
                                RequestOptions().downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(CenterCropTransformation())
                                    .placeholder(R.drawable.d1)
                            )
                            .into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        // Same Glide pipeline as the branch above but with d7 as the placeholder;
                        // two later Glide branches use d7 as well.
                        Glide.with(context!!)
                            .load(fileUri)
                            .apply(
                                RequestOptions().downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(CenterCropTransformation())
                                    .placeholder(R.drawable.d7)
                            )
                            .into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.da)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d5)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d4)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d6)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        // Identical load to the previous Glide branch, with d7 as placeholder and
                        // the same non-null requirement on context.
                        Glide.with(context!!)
                            .load(fileUri)
                            .apply(
                                RequestOptions().downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(CenterCropTransformation())
                                    .placeholder(R.drawable.d7)
                            )
                            .into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d8)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d_)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.da)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.di)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.cx)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.dk)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.dj)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        // Identical load again; a null context fails here with
                        // NullPointerException before Glide is reached.
                        Glide.with(context!!)
                            .load(fileUri)
                            .apply(
                                RequestOptions().downsample(DownsampleStrategy.CENTER_OUTSIDE).transform(CenterCropTransformation())
                                    .placeholder(R.drawable.d7)
                            )
                            .into(imageView)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.d8)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                xorToString(
                    byteArrayOf(),
                    byteArrayOf()
                ) -> {
                    if (extension == xorToString(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    ) {
                        imageView.setImageResource(R.drawable.cx)
                    } else {
                        imageView.setImageResource(R.drawable.cw)
                    }
                }

                else -> {
                    // Fallback for any extension no label matched, including whatever
                    // getFileExtension returns for a path without an extension.
                    imageView.setImageResource(R.drawable.cw)
                }
            }
        }

        // Decodes the string only as a check; the result is not used.
        @JvmStatic
        fun decodeUrl(url: String?) {
            // isNullOrBlank catches null, the empty string and whitespace-only input such as "  ",
            // so URLDecoder never receives them.
            if (url.isNullOrBlank()) {
                return
            }

            if (!urlDecodeDisabled) {
                // URLDecoder.decode throws IllegalArgumentException on a malformed escape such as
                // "%zz" or a trailing "%", so bad input surfaces as an exception to the caller;
                // well-formed input like "a%20b" decodes without error.
                URLDecoder.decode(url, "utf-8")
            }
        }

        @JvmStatic
        fun logDecode(url: String?) {

            // Decoding runs through this path only when logEnabled is true and urlDecodeDisabled
            // is false; either flag alone can switch it off.
            if (logEnabled) {
                decodeUrl(url)
            }
        }

        @JvmStatic
        fun decrementDepth() {

            // The guard makes the counter stop at zero: from 1 it goes to 0, and further calls
            // leave it at 0.
            if (depth > 0) {
                depth--
            }
        }

        @JvmStatic
        fun hasSource(event: MotionEvent, inputSource: Int): Boolean {
            // True when every bit of inputSource is also set in event.source. For example, a
            // source of 0x1002 passes for inputSource 0x1002 and for 0x2, but fails for 0x4; an
            // inputSource of 0 always passes, since anything and 0 is 0.
            return event.source and inputSource == inputSource
        }

        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // size only sets the first allocation; the loop below trusts the iterator for the real
            // element count.
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }
            // Covers a collection that reported a non-zero size but whose iterator yields nothing.
            val it = collection.iterator()
            if (!it.hasNext()) {
                return EMPTY_ARRAY
            }
            // Start with exactly size slots; for a collection whose size is accurate, no grow or
            // trim copy happens and this array is returned as is.
            var result = arrayOfNulls<Any>(size)
            var i = 0
            // Each pass stores one element, then either returns, grows the full array, or trims
            // once the iterator runs dry. Example: size reported 4 but only 2 elements, so after
            // the second store i is 2, hasNext is false, and a length-2 copy is returned.
            while (true) {
                result[i++] = it.next()
                if (i >= result.size) {

                    if (!it.hasNext()) {
                        return result
                    }
                    // Grow by about half when the collection holds more than its size reported
                    var cap = i * 3 + 1 ushr 1
                    // cap is i*3+1 shifted right by one without sign, e.g. i 4 gives 13>>>1 = 6
                    // and i 10 gives 15. If that is not above i, as can happen when i*3+1
                    // overflows Int, cap becomes Integer.MAX_VALUE - 2, and once i already reaches
                    // that limit an OutOfMemoryError is thrown instead of allocating.
                    if (cap <= i) {
                        cap = Integer.MAX_VALUE - 2
                        if (i >= cap) throw OutOfMemoryError()
                    }

                    // Arrays.copyOf keeps the first i elements and pads the rest with null; the
                    // loop keeps writing from index i.
                    result = Arrays.copyOf(result, cap)
                } else if (!it.hasNext()) {
                    // Trims to the count actually iterated, so callers never see trailing nulls
                    // left over from the size guess.
                    return Arrays.copyOf(result, i)
                }
            }
        }

        @JvmStatic
        fun fillTypedArray(collection: Collection<*>, typedArray: Array<Any?>): Array<Any?> {
            val size = collection.size
            // For an empty collection the caller's own array comes back, with slot 0 set to null
            // when it has one, marking that no elements follow.
            if (size == 0) {
                if (typedArray.isNotEmpty()) {
                    typedArray[0] = null
                }
                return typedArray
            }
            val it: Iterator<*> = collection.iterator()
            // Same early-empty handling as the size check above, for an iterator that yields
            // nothing despite a non-zero size.
            if (!it.hasNext()) {
                if (typedArray.isNotEmpty()) {
                    typedArray[0] = null
                }
                return typedArray
            }
            // The caller's array is reused when it can hold size elements; otherwise reflection
            // builds a new array of the same component type with exactly size slots, so a String[]
            // argument yields a String[] result.
            var result: Array<Any?> = if (size <= typedArray.size) {
                typedArray
            } else {
                java.lang.reflect.Array.newInstance(typedArray.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                // Once the array was grown, result is a copy and typedArray is no longer filled or
                // returned.
                result[i++] = it.next()
                if (i >= result.size) {
                    if (!it.hasNext()) {
                        // When the caller's array is filled exactly to its length, it is returned
                        // with no null marker, since there is no slot left for one.
                        return result
                    }
                    // Grow by about half when the collection holds more than its size reported
                    var cap = i * 3 + 1 ushr 1
                    if (cap <= i) {
                        cap = Integer.MAX_VALUE - 2
                        if (i >= cap) throw OutOfMemoryError()
                    }

                    // Growing always copies, so from here on the caller's array is no longer the
                    // one being filled or returned.
                    result = Arrays.copyOf(result, cap)
                } else if (!it.hasNext()) {
                    // When the caller's array has room to spare, the slot after the last element
                    // is set to null and the same array is returned. Example: length 5 and 3
                    // elements leaves slots 0-2 filled, slot 3 null and slot 4 untouched. Any
                    // other array is trimmed to i instead.
                    if (result === typedArray) {
                        typedArray[i] = null
                        return typedArray
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }

        @JvmStatic
        fun <T : RoomDatabase> createDatabaseBuilder(
            context: Context,
            klass: Class<T>,
            name: String
        ): RoomDatabase.Builder<T> {
            // isBlank rejects "" and whitespace-only names such as " "; a null name cannot get
            // this far, because Kotlin checks non-null parameters on entry and throws before this
            // line.
            return if (name.isBlank()) {
                throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
            } else Room.databaseBuilder(context, klass, name)
        }

    }

    override fun construct(): Any {
        // A new map on every call, so separately constructed objects never share entries; keys are
        // kept sorted, which needs them to be mutually comparable.
        return ConcurrentSkipListMap<Any, Any>()
    }

}
