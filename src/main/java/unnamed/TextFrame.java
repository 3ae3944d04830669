/*
 * Reads every remaining byte of a ParsableByteArray as one string into an immutable frame whose
 * getType returns a fixed int.
 */
package unnamed;

import io.bidmachine.media3.common.util.ParsableByteArray;

public final class TextFrame implements Typed {

  public final String text;

  public static TextFrame parse(ParsableByteArray data) {
    return new TextFrame(data.readString(data.bytesLeft()));
  }

  public TextFrame(String text) {
    this.text = text;
  }

  @Override
  public int getType() {
    return 1852994675;
  }
}
