/*
 * Lazily splits input into the ranges that lie between delimiter matches reported by getNextMatch.
 * getNextMatch returns the index and length of the next match at or after a search position, or
 * null when none is left. The iterator computes one range ahead and caches it, so hasNext can be
 * called any number of times before next.
 */
package kotlin.text

private class b_2(private val input: CharSequence, private val startIndex: Int, private val limit: Int, private val getNextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            }
            else {
                // A positive limit caps the number of ranges. With limit 2 and a one-char match at
                // index 1 of "a,b,c", the first range is 0..0 and the second is 2..4, with the
                // rest left unsplit. counter only grows when limit > 0.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                }
                else {
                    val match = getNextMatch(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    }
                    else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // After an empty match the search moves one position on, so the same empty
                        // match is not found again forever.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()
            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            nextState = -1
            return result as IntRange
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }
}
