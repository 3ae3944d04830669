/*
 * Reads a sequence of ByteBuffers as one InputStream without changing their positions. The
 * constructor counts the buffers and moves to the first one. Both read methods take bytes from the
 * current buffer, from its backing array when it has one and otherwise through MemoryAccess at its
 * address. advance switches to the next buffer when currentPosition reaches the limit, and
 * currentIndex equal to bufferCount marks the end of the stream.
 */
package unnamed;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;

public class ByteBufferInputStream extends InputStream {
   public Iterator<ByteBuffer> bufferIterator;
   public ByteBuffer currentBuffer;
   /**
    * Index of the current buffer, which equals bufferCount once every buffer is consumed; with two
    * buffers it goes 0, 1, 2.
    */
   public int currentIndex;
   public int currentPosition;
   public int bufferCount;
   public long currentAddress;
   public boolean hasArray;
   public byte[] array;
   public int arrayOffset;

   public int read() {
      if (this.currentIndex == this.bufferCount) {
         return -1;
      } else {
         int i;
         if (this.hasArray) {
            i = this.array[this.currentPosition + this.arrayOffset] & 255;
            this.advance(1);
            return i;
         } else {
            i = MemoryAccess.getByte(this.currentPosition + this.currentAddress) & 255;
            this.advance(1);
            return i;
         }
      }
   }

   public int read(byte[] data, int offset, int length) {
      if (this.currentIndex == this.bufferCount) {
         return -1;
      } else {
         // A read stops at the current buffer's limit, so it may return fewer bytes than asked.
         // With 3 bytes left here and a length of 6 it returns 3, and the next call continues in
         // the following buffer.
         int remaining = this.currentBuffer.limit() - this.currentPosition;
         int read;
         if (length > remaining) {
            read = remaining;
         } else {
            read = length;
         }

         int backupPos;
         if (this.hasArray) {
            System.arraycopy(this.array, this.currentPosition + this.arrayOffset, data, offset, read);
            this.advance(read);
            return read;
         } else {
            // The buffer's own position is saved and restored, so the bulk get leaves the caller's
            // buffer as it was.
            backupPos = this.currentBuffer.position();
            ((Buffer) this.currentBuffer).position(this.currentPosition);
            this.currentBuffer.get(data, offset, read);
            ((Buffer) this.currentBuffer).position(backupPos);
            this.advance(read);
            return read;
         }
      }
   }

   public ByteBufferInputStream(Iterable<ByteBuffer> buffers) {
      this.bufferIterator = buffers.iterator();

      for (ByteBuffer byteBuffer : buffers) {
         this.bufferCount++;
      }

      this.currentIndex = -1;
      // With no buffers, currentIndex ends at 0, which equals bufferCount, so every read returns
      // -1.
      if (!this.advanceBuffer()) {
         this.currentBuffer = com.explorestack.protobuf.x.d;
         this.currentIndex = 0;
         this.currentPosition = 0;
         this.currentAddress = 0L;
      }

   }

   public final boolean advanceBuffer() {
      ++this.currentIndex;
      if (!this.bufferIterator.hasNext()) {
         return false;
      } else {
         this.currentBuffer = this.bufferIterator.next();
         this.currentPosition = this.currentBuffer.position();
         if (this.currentBuffer.hasArray()) {
            this.hasArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
         } else {
            this.hasArray = false;
            this.currentAddress = MemoryAccess.getAddress(this.currentBuffer);
            this.array = null;
         }

         return true;
      }
   }

   public final void advance(int amount) {
      this.currentPosition += amount;
      if (this.currentPosition == this.currentBuffer.limit()) {
         this.advanceBuffer();
      }

   }
}
