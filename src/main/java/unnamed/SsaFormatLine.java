/*
 * Records the column positions of the start, end, style and text fields of an SSA/ASS "Format:"
 * line, together with the total field count.
 */
package unnamed;

import com.google.common.base.Ascii;

import android.text.TextUtils;

import io.bidmachine.media3.common.util.Assertions;

/**
 * Represents information parsed from an SSA/ASS format line.
 */
public final class SsaFormatLine {

  public final int startIndex;
  public final int endIndex;
  /**
   * Stays -1 when the format line has no style column.
   */
  public final int styleIndex;
  public final int textIndex;
  public final int fieldCount;

  public SsaFormatLine(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }

  public static SsaFormatLine parseFormat(String formatLine) {
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    // Drops the 7-character "Format:" prefix and splits on commas. For example, "Format: Layer,
    // Start, End, Style, Text" gives start 1, end 2, style 3, text 4 and fieldCount 5.
    String[] fields = TextUtils.split(formatLine.substring(7), ",");
    int start = -1;
    int end = -1;
    int style = -1;
    int text = -1;
    for (int i = 0; i < fields.length; i++) {
      // Names are trimmed and lowercased before matching, so " START" counts as start. A repeated
      // name keeps its last index.
      switch (Ascii.toLowerCase(fields[i].trim())) {
        case "start":
          start = i;
          break;
        case "end":
          end = i;
          break;
        case "style":
          style = i;
          break;
        case "text":
          text = i;
          break;
        default:
          // Ignore unknown fields.
          break;
      }
    }
    // Returns null unless start, end and text were all found; style may remain -1.
    return start != -1 && end != -1 && text != -1
        ? new SsaFormatLine(start, end, style, text, fields.length)
        : null;
  }
}
