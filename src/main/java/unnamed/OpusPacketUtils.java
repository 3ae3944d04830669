/*
 * Reads fields from Opus header bytes and from Ogg page buffers, and converts sample counts at 48
 * kHz to nanoseconds and frame lengths to sample counts. framePacket bundles a header with its
 * pre-skip and seek pre-roll, each encoded as 8 native-order bytes. getFrameDuration is the shared
 * core: the packet and page helpers pick a TOC byte and the byte after it, treating a missing
 * second byte as 0, and then scale the microsecond result to samples.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public abstract class OpusPacketUtils {

   /**
    * Returns three arrays in order: the header itself, the pre-skip in nanoseconds, and a fixed
    * 3840-sample pre-roll, which is 80,000,000 ns.
    */
   public static List framePacket(byte[] pcmPayload) {
      long preSkip = samplesToNanos(getPreSkip(pcmPayload));
      long seekPreRoll = samplesToNanos(3840L);
      List list = new ArrayList<>(3);
      list.add(pcmPayload);
      list.add(longToBytes(preSkip));
      list.add(longToBytes(seekPreRoll));
      return list;
   }

   /**
    * Multiplying before dividing keeps precision; for example 312 samples gives 312,000,000,000 /
    * 48000 = 6,500,000 ns.
    */
   public static long samplesToNanos(long samples) {
      return samples * 1000000000L / 48000L;
   }

   /**
    * Native byte order, so the 8 bytes differ between little- and big-endian hosts.
    */
   public static byte[] longToBytes(long value) {
      ByteBuffer buffer = ByteBuffer.allocate(8);
      ByteOrder order = ByteOrder.nativeOrder();
      buffer = buffer.order(order).putLong(value);
      return buffer.array();
   }

   public static int getChannelCount(byte[] packet) {
      return packet[9] & 255;
   }

   /**
    * Little-endian 16-bit value from bytes 10 and 11; bytes 0x38 and 0x01 give 0x0138 = 312.
    */
   public static int getPreSkip(byte[] packet) {
      int high = (packet[11] & 255) << 8;
      return packet[10] & 255 | high;
   }

   public static long getPacketDuration(byte[] packet) {
      byte first = packet[0];
      byte second;
      if (packet.length > 1) {
         second = packet[1];
      } else {
         second = (byte)0;
      }

      return getFrameDuration(first, second);
   }

   // Frame count from the TOC code bits times the frame length (in microseconds) selected by the config.
   public static long getFrameDuration(byte frame0, byte frame1) {
      int toc = frame0 & 255;
      // Code 0 means one frame, codes 1 and 2 mean two, and code 3 takes the count from the low
      // six bits of the second byte.
      int code = frame0 & 3;
      int frameCount;
      if (code != 0) {
         frameCount = 2;
         if (code != 1 && code != 2) {
            frameCount = frame1 & 63;
         }
      } else {
         frameCount = 1;
      }

      int config = toc >> 3;
      int bandwidth = config & 3;
      // For TOC 0xFC, config is 31 and bandwidth is 3, so the frame is 2500 << 3 = 20,000 µs; code
      // 0 makes the result 20,000.
      return (long)frameCount * (config >= 16 ? 2500 << bandwidth : config >= 12 ? 10000 << (config & 1) : bandwidth == 3 ? 60000 : 10000 << bandwidth);
   }

   public static boolean isWithinTolerance(long actual, long expected) {
      // The threshold is 80,000,000 / 1000 = 80,000, and only an excess over expected is checked,
      // so an actual below expected always passes.
      return actual - expected <= samplesToNanos(3840L) / 1000L;
   }

   public static int getFirstPacketSamples(ByteBuffer pageData) {
      byte first = pageData.get(0);
      byte second;
      if (pageData.limit() > 1) {
         second = pageData.get(1);
      } else {
         second = (byte)0;
      }

      // Converts microseconds to 48 kHz samples; 20,000 µs gives 960.
      return (int)(getFrameDuration(first, second) * 48000L / 1000000L);
   }

   public static int getPacketSampleCount(ByteBuffer pageData) {
      int headerLength = getHeaderLength(pageData);
      // The packet starts after the skipped header bytes, the 27-byte page header and that page's
      // segment table, whose length is at headerLength + 26.
      int packetStart = pageData.get(headerLength + 26) + 27 + headerLength;
      byte second;
      if (pageData.limit() - packetStart > 1) {
         second = pageData.get(packetStart + 1);
      } else {
         second = (byte)0;
      }

      return (int)(getFrameDuration(pageData.get(packetStart), second) * 48000L / 1000000L);
   }

   /**
    * Returns 0 unless bit 2 of byte 5 is set. Otherwise it adds the lacing values of the first
    * page's segment table to 28, then adds the next page's lacing values to another 28.
    */
   public static int getHeaderLength(ByteBuffer pageData) {
      int headerFlag = pageData.get(5) & 2;
      int index = 0;
      if (headerFlag == 0) {
         return 0;
      } else {
         byte numSegments = pageData.get(26);
         int packetSize = 28;
         int pageSize = 28;

         for (int segment = 0; segment < numSegments; ++segment) {
            pageSize += pageData.get(segment + 27);
         }

         byte numPacketSegments = pageData.get(pageSize + 26);

         for (; index < numPacketSegments; ++index) {
            packetSize += pageData.get(pageSize + 27 + index);
         }

         return pageSize + packetSize;
      }
   }
}
