/*
 * Serializable data holding a title, a subtitle and a list of phrase groups.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class CategoryPayload(val title: String, val items: List<PhraseGroup>, val subtitle: String)
