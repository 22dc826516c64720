/*
 * Walks the control words of an open-addressing table in groups of eight slot bytes and emits each
 * occupied slot to the given collector. Variant 0 emits an Emitter that pairs a key with its
 * value, and every other variant emits the slot array element itself. The fields keep the current
 * group, slot and control word while the scan suspends in emit.
 */
package unnamed

class TableEntryCollector(
    private val source: Any,
    private val variant: Byte,
) {
    private var controlBytes: LongArray? = null
    private var lastIndex: Int = 0
    private var groupIndex: Int = 0
    private var groupSize: Int = 0
    private var slotIndex: Int = 0
    private var controlWord: Long = 0L
    private var collector: FlowCollector2? = null
    private var slots: Array<*>? = null

    suspend fun invokeSuspend(receiver: FlowCollector2) {
        collector = receiver
        val words: LongArray
        val entries: Array<*>
        when (variant) {
            0.toByte() -> {
                val table = (source as TableHolder).table
                words = table.controlBytes
                entries = table.keys
            }
            1.toByte() -> {
                val table = (source as TableHolder).table
                words = table.controlBytes
                entries = table.keys
            }
            2.toByte() -> {
                val map = (source as MapHolder).map
                words = map.controlBytes
                entries = map.slots
            }
            else -> {
                val data = (source as ArrayHolder).data as TableData
                words = data.controlBytes
                entries = data.values
            }
        }
        controlBytes = words
        slots = entries
        // The final control word is never scanned as a group, and an array with fewer than two
        // words makes lastIndex negative, so nothing is emitted.
        lastIndex = words.size - 2
        if (lastIndex < 0) return

        groupIndex = 0
        while (true) {
            controlWord = words[groupIndex]
            // Skip groups that hold no occupied slot.
            if (controlWord.inv() shl 7 and controlWord and -0x7f7f7f7f7f7f7f80L !=
                -0x7f7f7f7f7f7f7f80L
            ) {
                // The last group is scanned with one slot fewer.
                groupSize = if (groupIndex == lastIndex) 7 else 8
                var word = controlWord
                for (m in 0 until groupSize) {
                    // A control byte below 0x80 marks an occupied slot.
                    if (word and 255L < 128L) {
                        slotIndex = m
                        // The slot index is the group number times eight plus the byte position:
                        // for example, group 2 and byte 3 give slot 19.
                        val index = (groupIndex shl 3) + m
                        // For variant 0, the keys and values are read again from the table for
                        // each slot rather than taken from entries, so a key is always paired with
                        // the value at the same index.
                        if (variant == 0.toByte()) {
                            val table = (source as TableHolder).table
                            receiver.emit(Emitter(table.keys[index], table.values[index], 1.toByte()))
                        } else {
                            receiver.emit(entries[index])
                        }
                    }
                    word = word shr 8
                }
                // A seven-slot group only happens on the last group, so this break ends the scan
                // just as the check below would.
                if (groupSize != 8) break
            }
            if (groupIndex == lastIndex) break
            groupIndex++
        }
    }
}
