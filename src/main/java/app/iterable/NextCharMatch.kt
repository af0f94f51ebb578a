package app.iterable

class NextCharMatch(
    private val chars: CharArray,
    private val ignoreCase: Boolean
) : (CharSequence, Int) -> Pair<Int, Int>? {

    // Yields the position of the next matching char with a match length of 1, or null when none is left.
    override fun invoke(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val index = sequence.indexOfAny(chars, startIndex, ignoreCase)
        if (index < 0) {
            return null
        }
        return Pair(index, 1)
    }
}
