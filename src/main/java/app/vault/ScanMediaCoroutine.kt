package app.vault

import android.net.Uri
import android.provider.MediaStore
import app.helper.MiscUtils

// pickerMode: 1 = images, 2 = videos, 3 = audio, anything else = other files
fun VaultFragment.queryMediaFiles() = when (pickerMode) {
    2 -> {
        val eksp = projection
        val videoScheme: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        VaultFragment.queryVaultFiles(this, eksp, videoScheme, 2)
    }

    3 -> {
        val eksp = projection
        val audioScheme: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        VaultFragment.queryVaultFiles(this, eksp, audioScheme, 3)
    }

    1 -> {
        val eksp = projection
        val cursor: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        VaultFragment.queryVaultFiles(this, eksp, cursor, 1)
    }

    else -> {
        /**
         * 查询杂项类型
         */
        val cursor: Array<String> = emptyArray()
        val eksp = projection
        val uri: Uri = MediaStore.Files.getContentUri(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))

        val content: VaultFragment = this
        content.queryFiles(eksp, cursor, uri, MiscUtils.xorToString(byteArrayOf(), byteArrayOf()), 4)
    }
}
