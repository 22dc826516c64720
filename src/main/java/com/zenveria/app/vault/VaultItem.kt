package com.zenveria.app.vault

import kotlinx.serialization.Serializable
import unnamed.VaultItemType

/**
 * A file kept in the vault: its shown name, the encrypted copy's path in the vault folder and its
 * MIME type (which gives the grid's filter type).
 */
@Serializable
data class VaultItem(val name: String, val path: String, val mimeType: String?) {
    fun type(): VaultItemType = when {
        mimeType == null -> VaultItemType.OTHER
        mimeType.startsWith("video/") -> VaultItemType.VIDEO
        mimeType.startsWith("audio/") -> VaultItemType.AUDIO
        mimeType.startsWith("image/") -> VaultItemType.IMAGE
        else -> VaultItemType.OTHER
    }
}
