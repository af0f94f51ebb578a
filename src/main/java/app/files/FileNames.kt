package app.files

import java.io.File

// The part of the file's name after its last dot ("" when there is none): what a search entry
// (app.collections.ScanFileEntry) is told apart by when its thumbnail or icon is chosen.
fun File.fileName(): String = extension
