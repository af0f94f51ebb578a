package app.collections

import app.helper.MiscUtils
import com.blankj.utilcode.util.GsonUtils
import net.sollelor.app.utils.MiscUtil

/**
 * Stored scan file list, loaded once and cached.
 */
internal object ScanFileStore {
    private val KEY_MAP_W = byteArrayOf()

    private val KEY_MAP_B = byteArrayOf()

    private var loaded = false
    val cache = ArrayList<String>()

    /**
     * Load the stored entries on the first call; later calls return the cached list.
     */
    fun loadScanFiles(): ArrayList<String> {
        if (loaded) return cache
        loaded = true
        val raw = MiscUtil.getString(MiscUtils.xorToString(KEY_MAP_W, KEY_MAP_B), null)
        if (raw != null) {
            val list = GsonUtils.fromJson<List<String>>(raw, StringListHolder().type)
            cache.clear()
            cache.addAll(list)
        }
        return cache
    }

    /**
     * Put [name] first in the stored entries (once) and store the list.
     */
    fun addScanFile(name: String) {
        val list = loadScanFiles()
        list.remove(name)
        list.add(0, name)
        MiscUtil.putString(MiscUtils.xorToString(KEY_MAP_W, KEY_MAP_B), GsonUtils.toJson(list))
    }

}
