package unnamed

/** Case 16: a byte as two lower-case hex digits. */
class MappingLambda(@JvmField val kind: Byte) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = when (kind.toInt()) {
        16 -> "%02x".format(value)
        else -> error("MappingLambda case $kind is not written")
    }
}
