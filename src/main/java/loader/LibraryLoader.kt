package loader

import android.content.Context
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

// Sets up the key-value store's library again, at the app's files folder (MiscUtil's default
// store); the store is opened afterwards by its id.
class LibraryLoader {
    fun load(context: Context, rootDir: String) {
        MMKV.initialize(context, context.filesDir.absolutePath + rootDir, null, MMKVLogLevel.LevelInfo)
    }
}
