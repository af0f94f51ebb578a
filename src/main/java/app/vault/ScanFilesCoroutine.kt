package app.vault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultFragment.scanFilesInBackground() {
    // Media is queried off the main thread, the list is refreshed afterwards
    var obj = withContext(Dispatchers.IO) { queryMediaFiles() }
    vaultFiles = obj
    setupRecyclerView()
}
