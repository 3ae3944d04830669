/*
 * Holds four display strings for a label and builds them from an AdConfig2 or a
 * ConfigStore.Section plus text supplied by the caller.
 */
package unnamed

class LabelInfo2(val title: String, val subtitle: String, val description: String, val text: String) {

  /**
   * Falls back to title when text is empty, so text "" with title "Ads" gives "Ads".
   */
  fun getLabel(): String = if (!text.isNullOrEmpty()) text else title

  companion object Factory {

    @JvmStatic
    fun fromConfig(config: AdConfig2, text: String): LabelInfo2 {
      return LabelInfo2(title = config.title, subtitle = config.subtitle, description = config.description, text = text)
    }

    @JvmStatic
    fun fromItem(item: ConfigStore.Section, text: String): LabelInfo2 {
      // Uses the slug as subtitle and the first item's description, or an empty string when items
      // is empty.
      return LabelInfo2(title = item.title, subtitle = item.slug, description = item.items.firstOrNull()?.description ?: "", text = text)
    }
  }

  /**
   * Interleaves title, subtitle, description and getLabel() with decoded separator strings.
   */
  override fun toString(): String = "${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$title${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$subtitle${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}$description${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}${getLabel()}${XorCipher.decodeToString(byteArrayOf(), byteArrayOf())}"
}
