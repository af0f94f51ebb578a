/*
 * Picks a MediaStore collection from pickerMode and returns the result of the matching query. The
 * last argument of each query matches the type codes 1 to 4 that VaultListUpdater counts by
 * fileType.
 */
package app.vault

import android.net.Uri
import android.provider.MediaStore
import app.helper.MiscUtils

// pickerMode: 1 = images, 2 = videos, 3 = audio, anything else = other files
fun VaultFragment.queryMediaFiles() = when (pickerMode) {
    // Videos are tagged with code 2, the same number as the selected mode.
    2 -> {
        val videoScheme: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        VaultFragment.queryVaultFiles(this, projection, videoScheme, 2)
    }

    3 -> {
        val audioScheme: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        VaultFragment.queryVaultFiles(this, projection, audioScheme, 3)
    }

    1 -> {
        val imageScheme: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        VaultFragment.queryVaultFiles(this, projection, imageScheme, 1)
    }

    else -> {
        /**
         * 查询杂项类型
         */
        val selectionArgs: Array<String> = emptyArray()
        val uri: Uri = MediaStore.Files.getContentUri(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))

        // Any pickerMode outside 1 to 3 lands here and goes through queryFiles rather than
        // queryVaultFiles, tagged with code 4.
        queryFiles(projection, selectionArgs, uri, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 4)
    }
}
