package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * What WebFilterBridge.page hands the element-hiding script ("ElementHidingBridge.Page"): the
 * page's selectors, and whether the script asks for generic ones by the page's classes and ids.
 */
class ElementHidingPage(@JvmField val generic: Boolean, @JvmField val selectors: List<String>) {

    /** The serializer's constructor: seen has bit 1 for selectors and bit 2 for generic; both are required. */
    constructor(seen: Int, selectors: List<*>?, generic: Boolean) : this(generic, required(seen, selectors))

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(lazy { ListSerializer(String.serializer()) }, null)

        @OptIn(InternalSerializationApi::class)
        @Suppress("UNCHECKED_CAST")
        private fun required(seen: Int, selectors: List<*>?): List<String> {
            if (seen and 3 != 3) throwMissingFieldException(seen, 3, ElementHidingPageSerializer.PageSerializer.descriptor)
            return selectors as List<String>
        }

        fun serializer(): KSerializer<ElementHidingPage> = ElementHidingPageSerializer.PageSerializer
    }
}

/** WebFilterBridge.page's collected selectors, and whether generic rules were included. */
class RuleResult(@JvmField val selectors: List<String>, @JvmField val includesGeneric: Boolean)
