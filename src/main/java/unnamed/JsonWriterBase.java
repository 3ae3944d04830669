/*
 * Forwards typed values to a JsonWriter. Byte, short, int and long all go through writeLong, while
 * double, float and boolean are written as their String.valueOf text through writeRawString. The
 * enabled flag starts true; enable, disable, deactivate and setEnabled only change it, and none of
 * the write methods here read it. onBegin and onEnd do nothing in this class.
 */
package unnamed;

public class JsonWriterBase {
    public boolean enabled;
    public final JsonWriter writer;

    public JsonWriterBase(JsonWriter writer) {
        this.writer = writer;
        enabled = true;
    }

    public final boolean isEnabled() { return enabled; }

    public void enable() { enabled = true; }

    public void disable() { enabled = false; }

    public void deactivate() { enabled = false; }

    public void writeByte(byte value) {
        writer.writeLong(value);
    }

    public final void writeChar(char value) {
        writer.writeChar(value);
    }

    public void writeDouble(double value) {
        writer.writeRawString(String.valueOf(value));
    }

    public void writeFloat(float value) {
        writer.writeRawString(String.valueOf(value));
    }

    public void writeInt(int value) {
        writer.writeLong(value);
    }

    public void writeLong(long value) {
        writer.writeLong(value);
    }

    public final void writeRawString(String value) {
        writer.writeRawString(value);
    }

    public void writeShort(short value) {
        writer.writeLong(value);
    }

    public void writeBoolean(boolean value) {
        writer.writeRawString(String.valueOf(value));
    }

    public void writeString(String value) {
        writer.writeString(value);
    }

    public final void setEnabled(boolean enabled) { this.enabled = enabled; }

    public void onBegin() {}

    public void onEnd() {}
}
