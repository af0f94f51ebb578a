/*
 * Reads and unpacks archives through the 7-Zip-JBinding library. listEntries opens the file at
 * archivePath, keeps the input stream and IInArchive in fields, and groups every entry into lists
 * keyed by parent path. extract then uses those same fields to unpack chosen entries into a
 * directory and closes them, so listEntries must run before each extract. ExtractCallback turns
 * each entry into a file under the destination and reports progress through a callback that takes
 * an integer type code. It also checks the shared stopRequested flag.
 */
package net.sollelor.app.utils

import app.helper.MiscUtils
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.RandomAccessFile
import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ExtractOperationResult
import net.sf.sevenzipjbinding.IArchiveExtractCallback
import net.sf.sevenzipjbinding.IArchiveOpenCallback
import net.sf.sevenzipjbinding.ICryptoGetTextPassword
import net.sf.sevenzipjbinding.IInArchive
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.PropID
import net.sf.sevenzipjbinding.SevenZip
import net.sf.sevenzipjbinding.SevenZipException
import net.sf.sevenzipjbinding.impl.RandomAccessFileInStream
import stream.ProgressOutStream

class ArchiveExtractor {
    // path of the archive file opened by listEntries
    var archivePath = ""
    /**
     * Read by getStream and setCompleted: while it is set, getStream clears destDir instead of
     * creating files and no progress is reported.
     */
    var stopRequested = false
    /**
     * True only while extract is inside the library's extract call.
     */
    var extracting = false
    /**
     * Opened by listEntries and closed by extract, but not set back to null, so after an extract
     * it refers to a closed archive.
     */
    var archive: IInArchive? = null
    var fileStream: RandomAccessFileInStream? = null

    /**
     * A new instance is made for each extract call; the library calls getStream and then
     * setOperationResult for each entry, so currentFile and outputStream always refer to the
     * latest entry.
     */
    inner class ExtractCallback(
        val archive: IInArchive,
        val destDir: File,
        val password: String?,
        val progressCallback: (progressType: Int, completed: Long, total: Long) -> Unit
    ) :
        IArchiveExtractCallback, ICryptoGetTextPassword {

        /**
         * Only set for file entries; closed in setOperationResult.
         */
        var outputStream: FileOutputStream? = null

        var totalSize = 0L

        var currentFile: File? = null

        @Throws(SevenZipException::class)
        override fun getStream(index: Int, extractAskMode: ExtractAskMode?): ISequentialOutStream {

            val path = archive.getStringProperty(index, PropID.PATH)
            val isDir = archive.getProperty(index, PropID.IS_FOLDER) as Boolean

            if (stopRequested) {
                try {
                    FileUtils.deleteAllInDir(destDir)
                } catch (e: Exception) {
                }
            } else {
                // Only EXTRACT mode creates anything on disk; other modes still get a
                // ProgressOutStream but no target file.
                when (extractAskMode) {
                    ExtractAskMode.EXTRACT -> {
                        // resolveEntryFile throws for paths that leave destDir, which aborts the
                        // whole extraction.
                        currentFile = resolveEntryFile(path)
                        if (isDir) {
                            FileUtils.createOrExistsDir(currentFile)
                        } else {
                            // The parent folder is created first because createNewFile fails when
                            // its directory is missing.
                            FileUtils.createOrExistsDir(currentFile?.parentFile)
                            currentFile!!.createNewFile()
                            outputStream = FileOutputStream(currentFile)
                        }
                    }
                    else -> {
                    }
                }
            }

            return ProgressOutStream(this@ArchiveExtractor, extractAskMode, this)
        }

        @Throws(SevenZipException::class)
        private fun resolveEntryFile(path: String?): File {
            // A null path maps to destDir itself, which passes the check below.
            val target = File(destDir.path, path ?: "")
            try {
                val base = destDir.canonicalFile
                val resolved = target.canonicalFile
                // The separator is appended so that a sibling such as /d/outX is not accepted for
                // base /d/out; an entry "../x" resolves to /d/x and is rejected.
                if (resolved == base || resolved.path.startsWith(base.path + File.separator)) {
                    return target
                }
            } catch (e: java.io.IOException) {
                throw SevenZipException("Cannot resolve entry path: $path", e)
            }
            throw SevenZipException("Entry path is outside the destination directory: $path")
        }

        /**
         * Progress type codes: 1 sets the total, 2 gives bytes done, 3 marks the end, and 4 marks
         * a failure.
         */
        override fun setTotal(total: Long) {
            totalSize = total
            progressCallback(1, 0, total)
        }

        override fun setCompleted(completeValue: Long) {
            if (!stopRequested) {
                progressCallback(2, completeValue, totalSize)
                // Type 3 is sent whenever the completed count has reached the total, right after
                // the type 2 report.
                if (completeValue >= totalSize) {
                    progressCallback(3, 0, 0)
                }
            }
        }

        override fun prepareOperation(extractAskMode: ExtractAskMode?) {
        }

        @Throws(SevenZipException::class)
        override fun setOperationResult(extractOperationResult: ExtractOperationResult?) {
            // Directories have no stream, so the stream is only closed for file entries.
            if (extractOperationResult == ExtractOperationResult.OK) {
                currentFile?.let {
                    if (!it.isDirectory) {
                        CloseUtils.closeIO(outputStream)
                    }
                }
            } else {
                // The partly written file is removed before the error is raised.
                currentFile?.delete()
                CloseUtils.closeIO(outputStream)
                // Wrong password and data errors throw without a type 4 report; other failures
                // send type 4 first.
                if (extractOperationResult == ExtractOperationResult.WRONG_PASSWORD || ExtractOperationResult.DATAERROR == extractOperationResult) {
                    throw SevenZipException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()))
                }
                progressCallback(4, 0, totalSize)
                throw SevenZipException(MiscUtils.xorToString(byteArrayOf(), byteArrayOf()) + extractOperationResult)
            }
        }

        override fun cryptoGetTextPassword(): String {
            return password ?: ""
        }
    }

    fun extract(
        items: ArrayList<FileItem>,
        password: String?,
        destDirPath: String,
        progressCallback: (progressType: Int, completed: Long, total: Long) -> Unit
    ) {
        // Local copies let the null checks smart-cast the mutable fields.
        val archive = archive
        val fileStream = fileStream
        if (archive == null || fileStream == null) {
            // Reports failure when listEntries has not opened an archive.
            progressCallback(4, 0, 0)
        } else {
            extracting = true
            FileUtils.createOrExistsDir(File(destDirPath))
            // Only each item's archive index is passed on, so the items must come from the latest
            // listEntries call.
            val indices = items.run {
                val list = ArrayList<Int>()
                for (item in this) {
                    list.add(item.index)
                }
                list
            }.toIntArray()
            // false asks for real extraction rather than test mode.
            archive.extract(
                indices,
                false,
                ExtractCallback(archive, File(destDirPath), password, progressCallback)
            )
            // Closed after each run, so extracting again needs a new listEntries call.
            archive.close()
            fileStream.close()
        }
        extracting = false
    }

    /**
     * Supplies the password when the archive headers are encrypted; open progress is ignored.
     */
    class OpenCallback(val password: String?) :
        IArchiveOpenCallback, ICryptoGetTextPassword {

        override fun setTotal(files: Long?, bytes: Long?) {
            bytes?.toLong()
        }

        override fun setCompleted(files: Long?, bytes: Long?) {}

        override fun cryptoGetTextPassword(): String {
            return password ?: ""
        }
    }

    class EntryComparator : Comparator<FileItem> {

        // directories first
        override fun compare(o1: FileItem, o2: FileItem): Int {
            // Arguments are swapped so true sorts first: a directory o1 against a file o2 gives
            // compareValues(false, true) = -1. Equal kinds return 0, so the stable sort keeps
            // their archive order.
            return compareValues(o2.isDirectory, o1.isDirectory)
        }
    }

    @Throws(FileNotFoundException::class, SevenZipException::class)
    fun listEntries(
        openPassword: String?
    ): HashMap<String, ArrayList<FileItem>> {
        val rs = HashMap<String, ArrayList<FileItem>>()
        // read again (with a password): the archive read before is let go first
        archive?.close()
        // Both the archive and its stream are closed before the fields are replaced.
        fileStream?.close()
        val file = File(archivePath)
        val mode = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
        fileStream = RandomAccessFileInStream(
            RandomAccessFile(file, mode)
        )

        archive =
            SevenZip.openInArchive(null, fileStream, OpenCallback(openPassword))

        val numberOfItems = archive!!.numberOfItems

        for (i in 0 until numberOfItems) {
            val itemFullPath = archive!!.getStringProperty(i, PropID.PATH)
            val isDirectory = archive!!.getProperty(i, PropID.IS_FOLDER) as Boolean
            val size = archive!!.getProperty(i, PropID.SIZE) as Long

            // The trailing slash means a directory's own key in rs ends with a slash.
            val path =
                if (isDirectory) "$itemFullPath/"
                else itemFullPath

            // The position i is kept so that extract can request this entry by index.
            val item = FileItem(path, isDirectory, size, index = i)

            val parentKey = getParentPath(path)
            val rootKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())

            // Root-level items go into the root list. In both branches a directory also gets its
            // own empty list, so empty folders still have a key.
            when (parentKey) {
                rootKey -> {
                    if (rs[parentKey] == null) rs[parentKey] = arrayListOf(item)
                    else rs[parentKey]!!.add(item)

                    // create directory key if empty
                    if (isDirectory && rs[path] == null)
                        rs[path] = arrayListOf()

                }
                else -> {

                    // if file is a folder, create empty key for itself
                    if (isDirectory && rs[path] == null)
                        rs[path] = arrayListOf()

                    // if parent key of folder or file is not exist put new empty key
                    if (rs[parentKey] == null)
                        rs[parentKey] = arrayListOf()

                    // put item to parent key in entries table
                    rs[parentKey]?.add(item)
                }
            }
        }

        // When nothing was placed under the root key, a root list is built holding one directory
        // item of size 0. It is named after a key whose parent is the root. Because rs is a
        // HashMap, which such key is chosen depends on iteration order.
        if (rs.isNotEmpty() && rs[MiscUtils.xorToString(byteArrayOf(), byteArrayOf())] == null) {
            val rootKey = MiscUtils.xorToString(byteArrayOf(), byteArrayOf())
            val firstRootKey = rs.keys.firstOrNull { getParentPath(it) == rootKey }
            if (firstRootKey != null) {
                rs[rootKey] = arrayListOf(
                    FileItem(firstRootKey, true, 0, -1)
                )
            }
        }

        // Lists with more than one item are sorted so that directories come before files.
        for (r in rs.entries) {
            if (r.value.size > 1) {
                r.value.sortWith(EntryComparator())
            }
        }

        // Maps each parent path to its direct children; each directory path found also has a key.
        return rs
    }

}
