package app

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat as CoreContentInfo

// The app's own builders of content handed to a view (Android 12's receive-content path and the
// older one): both give AndroidX's ContentInfoCompat.
object ContentInfoCompat {
    abstract class Builder(clip: ClipData, source: Int) {
        private val builder = CoreContentInfo.Builder(clip, source)

        fun setLinkUri(uri: Uri?): Builder = apply { builder.setLinkUri(uri) }

        fun setExtras(extras: Bundle?): Builder = apply { builder.setExtras(extras) }

        fun build(): CoreContentInfo = builder.build()
    }

    class Api31Builder(clip: ClipData, source: Int) : Builder(clip, source)

    class LegacyBuilder(clip: ClipData, source: Int) : Builder(clip, source)
}
