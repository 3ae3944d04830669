/*
 * Encoder that turns a value into a String or writes it straight to a Writer.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

public interface ObjectEncoder {
	String encode(Object value);

	void writeTo(Object value, Writer writer) throws IOException;
}
