/*
 * Parses a subtitle "Format:" line into the column positions of the start, end, style and text
 * fields plus the total column count, so lines with that layout can be read by position.
 */
package unnamed;

import com.google.common.base.Ascii;
import androidx.media3.common.util.Assertions;

import android.text.TextUtils;

public final class SubtitleFormat {
	public final int startIndex;
	public final int endIndex;
	public final int styleIndex;
	public final int textIndex;
	public final int length;

	public SubtitleFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int length) {
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.styleIndex = styleIndex;
		this.textIndex = textIndex;
		this.length = length;
	}

	public static SubtitleFormat parse(String formatLine) {
		// Throws IllegalArgumentException unless the line starts with the prefix.
		Assertions.checkArgument(formatLine.startsWith("Format:"));
		String[] splits = TextUtils.split(formatLine.substring("Format:".length()), ",");
		int startTimeIndex = -1;
		int endTimeIndex = -1;
		int stylesIndex = -1;
		int textIndex = -1;
		for (int i = 0; i < splits.length; i++) {
			// Names are trimmed and lowercased before matching, so " Start" matches; if a name
			// repeats, its last position wins.
			switch (Ascii.toLowerCase(splits[i].trim())) {
				case "start":
					startTimeIndex = i;
					break;
				case "end":
					endTimeIndex = i;
					break;
				case "style":
					stylesIndex = i;
					break;
				case "text":
					textIndex = i;
					break;
				default:
					// Do nothing.
					break;
			}
		}
		// Style is optional and stays -1 when absent, while start, end and text are required, or
		// null is returned. For example, "Format: Layer, Start, End, Style, Text" gives start 1,
		// end 2, style 3, text 4, length 5.
		if (startTimeIndex != -1 && endTimeIndex != -1 && textIndex != -1) {
			return new SubtitleFormat(startTimeIndex, endTimeIndex, stylesIndex, textIndex, splits.length);
		} else {
			return null;
		}
	}
}
