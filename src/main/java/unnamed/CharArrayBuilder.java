/*
 * Growable char buffer that starts with a given array as its content and appends one char at a
 * time; build returns a copy trimmed to the used length.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends PrimitiveList {
	public char[] chars;
	public int length;

	public CharArrayBuilder(char[] array) {
		this.chars = array;
		this.length = array.length;
		// Guarantees room for at least 10 chars. An array that is already longer is kept as it is.
		this.ensureCapacity(10);
	}

	@Override
	public void ensureCapacity(int requestedSize) {
		char[] current = this.chars;
		if (current.length < requestedSize) {
			// Grows to at least double the current capacity. For example, capacity 10 with a
			// request for 11 yields 20.
			this.chars = Arrays.copyOf(current, kotlin.ranges.RangesKt.coerceAtLeast(requestedSize, current.length * 2));
		}
	}

	@Override
	public int getPosition() {
		return this.length;
	}

	public final void append(char value) {
		PrimitiveList.ensureCapacity$default(this, 0, 1, null);
		char[] current = this.chars;
		int position = this.getPosition();
		this.length = position + 1;
		current[position] = value;
	}

	@Override
	public char[] build() {
		return Arrays.copyOf(this.chars, this.getPosition());
	}
}
