package app.vault

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VaultFragment.scanFilesInBackground() {
    // Media is queried off the main thread, the list is refreshed afterwards
    vaultFiles = withContext(Dispatchers.IO) { queryMediaFiles() }
    setupRecyclerView()
}
