package unnamed

// Stores the option selected by key into one of three preference entries of the
// store, chosen by kind.
class PreferenceUpdater(
    private val kind: Byte,
    private val viewModel: BookmarkMessenger,
    private val key: Int,
) {
    suspend fun run(): Any? {
        when (kind.toInt()) {
            // key is used as an entry position; a value outside the entries throws
            // IndexOutOfBoundsException.
            0 -> (viewModel.store as PreferenceStore).indexedChoice.sendEnumValue(IndexedChoice.entries[key])
            1 -> (viewModel.store as PreferenceStore).indexedMode.sendEnumValue(IndexedMode.entries[key])
            else -> {
                val entry = (viewModel.store as PreferenceStore).codedChoice
                // Here key is matched against each entry's code, not its position; no match throws
                // NoSuchElementException.
                val e = CodedChoice.entries.first { it.code == key }
                entry.sendEnumValue(e)
            }
        }
        return Unit
    }
}
