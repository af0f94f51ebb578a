package stream

import net.sf.sevenzipjbinding.ExtractAskMode
import net.sf.sevenzipjbinding.ISequentialOutStream
import net.sf.sevenzipjbinding.SevenZipException
import net.sollelor.app.utils.ArchiveExtractor

// Takes one archive entry's data as 7-Zip hands it out: extracted entries go into the file the
// callback opened for them, skipped or tested ones go nowhere. Once the extraction is to stop
// (stopRequested), it refuses the data, and that ends the extraction.
class ProgressOutStream(
    private val extractor: ArchiveExtractor,
    private val extractAskMode: ExtractAskMode?,
    private val callback: ArchiveExtractor.ExtractCallback,
) : ISequentialOutStream {

    @Throws(SevenZipException::class)
    override fun write(data: ByteArray): Int {
        if (extractor.stopRequested) throw SevenZipException("Extraction stopped")
        if (extractAskMode == ExtractAskMode.EXTRACT) callback.outputStream?.write(data)
        return data.size
    }
}
