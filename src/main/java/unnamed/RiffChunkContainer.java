/*
 * Parses a run of little-endian chunk headers (type, size) from a byte array into an immutable
 * list of typed children, recursing into nested containers. Each chunk is parsed under a temporary
 * limit at its end, after which the position jumps to that end and the outer limit is restored, so
 * a child parser that reads only part of its chunk does not move the next header. A header chunk
 * updates a value that is handed to the sized chunks after it.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.ParsableByteArray;

import java.util.Iterator;

public final class RiffChunkContainer implements Typed {
    public final int type;
    public final ImmutableList children;

    public RiffChunkContainer(int type, ImmutableList children) {
        this.type = type;
        this.children = children;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public static Typed createChunk(int chunkType, int headerValue, ParsableByteArray data) {
        Object chunk;
        switch (chunkType) {
            case 1718776947:
                chunk = SizedChunk.read(headerValue, data);
                break;
            case 1751742049:
                chunk = SimpleChunk.read(data);
                break;
            case 1752331379:
                chunk = HeaderChunk.read(data);
                break;
            case 1852994675:
                chunk = StringPayload.read(data);
                break;
            // An unknown type yields null, which parseContainer drops instead of adding.
            default:
                chunk = null;
        }

        return (Typed) chunk;
    }

    public static RiffChunkContainer parseContainer(int type, ParsableByteArray data) {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        int savedLimit = data.limit();
        // Stays -2 until a header chunk is seen, so a sized chunk that comes before any header
        // receives -2.
        int headerValue = -2;

        // A header needs more than 8 bytes left, so a trailing fragment of 8 bytes or fewer is
        // ignored.
        while (data.bytesLeft() > 8) {
            int chunkType = data.readLittleEndianInt();
            int chunkSize = data.readLittleEndianInt();
            int chunkEnd = chunkSize + data.getPosition();
            data.setLimit(chunkEnd);
            Object chunk;
            // 1414744396 is a nested container chunk
            if (chunkType == 1414744396) {
                // The first four bytes of a nested container are its own type; its children are
                // then parsed within the current chunk's limit.
                chunk = parseContainer(data.readLittleEndianInt(), data);
            } else {
                chunk = createChunk(chunkType, headerValue, data);
            }

            if (chunk != null) {
                if (((Typed) chunk).getType() == 1752331379) {
                    headerValue = ((HeaderChunk) chunk).getValue();
                }

                builder.add(chunk);
            }

            data.setPosition(chunkEnd);
            // Restoring the saved limit after each chunk keeps the next header readable past the
            // end of the chunk just parsed.
            data.setLimit(savedLimit);
        }

        return new RiffChunkContainer(type, builder.build());
    }

    /**
     * Returns the first child whose class is exactly childClass, so subclasses do not match;
     * returns null when there is none.
     */
    public Typed findChildOfType(Class childClass) {
        Iterator iterator = this.children.iterator();

        Typed child;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            child = (Typed) iterator.next();
        } while (child.getClass() != childClass);

        return child;
    }
}
