package app.iterable

// The app's own class (not the standard library's): the ranges of input
// between the delimiters that getNextMatch finds (as index and length from a start index); the
// last range runs to the end of the input.
class DelimitedRanges(
    private val input: CharSequence,
    private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?,
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        // Where the next range starts; -1 after the last one
        private var start = 0

        override fun hasNext(): Boolean = start >= 0

        override fun next(): IntRange {
            if (start < 0) throw NoSuchElementException()
            val match = getNextMatch(input, start)
            if (match == null) {
                val last = start until input.length
                start = -1
                return last
            }
            val range = start until match.first
            start = match.first + match.second
            return range
        }
    }
}
