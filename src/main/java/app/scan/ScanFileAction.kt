package app.scan

import app.filter.ValueFilter
import app.helper.MiscUtils
import com.vungle.warren.utility.try__2
import kotlinx.coroutines.Dispatchers

object ScanFileAction {
    @JvmStatic
    suspend fun execute(repository: FileScanner, fileType: String, fileName: String) {
        repository.allowedExtensions = when (fileType) {
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.firstCategoryExtensions
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.secondCategoryExtensions
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.thirdCategoryExtensions
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.defaultExtensions
            MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) -> ValueFilter.fourthCategoryExtensions
            else -> ValueFilter.defaultExtensions
        }

        val signatureFile = repository.dataDir + "/" + fileName
        try__2.package__3(Dispatchers.IO) {
            CreateScanAction.execute(signatureFile, fileType, repository)
        }
    }
}
