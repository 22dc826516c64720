package unnamed

/**
 * The download dialog's answer (SearchRequestTask builds it from the dialog's fields): the files,
 * the folder under Downloads ("" the Downloads folder itself), filesOnly (the dialog's choice 3),
 * whether to remember the folder, and the new file name (null: the name the file came with).
 */
data class DownloadChoice(
    @JvmField val items: List<*>,
    @JvmField val folder: String,
    @JvmField val filesOnly: Boolean,
    @JvmField val remember: Boolean,
    @JvmField val fileName: String?,
)
