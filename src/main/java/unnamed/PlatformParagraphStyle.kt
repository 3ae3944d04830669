/*
 * Holds two paragraph options, an emoji matching mode and a font padding flag, compared by value;
 * merging never mixes fields, since a non-null argument replaces this style whole.
 */
package unnamed

import androidx.compose.ui.text.EmojiSupportMatch

/**
 * 段落样式
 */
class PlatformParagraphStyle constructor(
  internal val emojiSupportMatch: EmojiSupportMatch = EmojiSupportMatch.Default,
  internal val includeFontPadding: Boolean = false
) {

  /**
   * Keeps the emoji mode at its default, so PlatformParagraphStyle(true) equals
   * PlatformParagraphStyle(EmojiSupportMatch.Default, true).
   */
  constructor(includeFontPadding: Boolean) : this(EmojiSupportMatch.Default, includeFontPadding)

  companion object {
    val default = PlatformParagraphStyle()
  }

  /**
   * Returns other whenever it is non-null, even if it holds only defaults.
   */
  fun merge(other: PlatformParagraphStyle?): PlatformParagraphStyle =
    other ?: this

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlatformParagraphStyle) return false

    if (includeFontPadding != other.includeFontPadding) return false
    if (emojiSupportMatch != other.emojiSupportMatch) return false

    return true
  }

  override fun hashCode(): Int {
    var result = includeFontPadding.hashCode()
    result = 31 * result + emojiSupportMatch.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlatformParagraphStyle(includeFontPadding=$includeFontPadding, " +
            "emojiSupportMatch=$emojiSupportMatch)"
  }
}
