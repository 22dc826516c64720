package unnamed

/** A tab's priority: HIGH for the shown tab, LOW for tabs in the background. */
enum class Priority {
    HIGH,
    LOW,
}
