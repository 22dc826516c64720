package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

// Compile placeholder for helper A's EditorStateData, the Workspace record (drop at merge): the
// fields helper C's classes read, decoding only.
class EditorStateData(@JvmField val id: String?, @JvmField val name: String?, @JvmField val webViewFlag: Boolean) {
    companion object {
        fun serializer(): KSerializer<EditorStateData> = object : KSerializer<EditorStateData> {
            override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Workspace")
            override fun deserialize(decoder: Decoder): EditorStateData {
                val o = (decoder as JsonDecoder).decodeJsonElement() as JsonObject
                return EditorStateData(o["id"]?.jsonPrimitive?.content, o["name"]?.jsonPrimitive?.content,
                    o["webViewFlag"]?.jsonPrimitive?.boolean ?: false)
            }
            override fun serialize(encoder: Encoder, value: EditorStateData) = throw IllegalStateException("placeholder")
        }
    }
}
