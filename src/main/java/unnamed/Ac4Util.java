/*
 * Reads and writes AC-4 sync frame headers. writeSyncHeader builds a 7-byte header whose 16-bit
 * size field holds the 0xFFFF escape, followed by a 24-bit size. createAudioFormat derives a
 * Format from one rate bit. parseSyncFrame decodes a bit-level header into a SyncFrame with the
 * total frame size and the samples per frame. parseFrameSamples peeks 16 bytes into a BitBuffer
 * for parseSyncFrame, which relies on readVariableBits and SAMPLE_RATE_TABLE, and getFrameSize
 * applies the same size rules to raw bytes.
 */
package unnamed;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class Ac4Util {
   /**
    * Indexed by the 4-bit frame rate index and holds 14 values for indices 0 to 13; parseSyncFrame
    * gives 0 samples for any index it does not map.
    */
   public static final int[] SAMPLE_RATE_TABLE = {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

   /**
    * Resizes data to 7 bytes and writes two fixed bytes, then 0xFFFF, then frameSize as 24-bit
    * big-endian. For example, 0x012345 ends with 0x01, 0x23, 0x45, which getFrameSize reads back
    * as 0x012345 + 7.
    */
   public static void writeSyncHeader(int frameSize, ParsableByteArray data) {
      data.reset(7);
      byte[] dataBytes = data.getData();
      dataBytes[0] = -84;
      dataBytes[1] = 64;
      dataBytes[2] = -1;
      dataBytes[3] = -1;
      dataBytes[4] = (byte)(frameSize >> 16 & 0xff);
      dataBytes[5] = (byte)(frameSize >> 8 & 0xff);
      dataBytes[6] = (byte)(frameSize & 0xff);
   }

   /**
    * Skips one byte and tests bit 5 of the next: a byte of 0x20 gives 48000 Hz, and 0x00 gives
    * 44100 Hz; the channel count is always 2.
    */
   public static Format createAudioFormat(ParsableByteArray data, String trackId, String language, DrmInitData drmInitData) {
      data.skipBytes(1);
      boolean highRate = ((data.readUnsignedByte() & 32) >> 5) == 1;
      int sampleRate = highRate ? 48000 : 44100;
      return new Format.Builder().setId(trackId).setSampleMimeType("audio/ac4").setChannelCount(2).setSampleRate(sampleRate).setDrmInitData(drmInitData).setLanguage(language).build();
   }

   /**
    * Copies 16 bytes and then restores the position, so the caller's buffer is left where it was;
    * fewer than 16 remaining bytes makes ByteBuffer.get throw.
    */
   public static int parseFrameSamples(ByteBuffer buffer) {
      byte[] headerDataBuffer = new byte[16];
      int startPosition = buffer.position();
      buffer.get(headerDataBuffer);
      ((Buffer) buffer).position(startPosition);
      BitBuffer headerBitBuffer = new BitBuffer(headerDataBuffer);
      Ac4Util.SyncFrame frame = parseSyncFrame(headerBitBuffer);
      return frame.frameSamples;
   }

   /**
    * The size is read from 16 bits, or from 24 more bits after the 0xFFFF escape, and the header
    * length (4 or 7) is added, plus 2 for sync word 44097. For example, a size field of 256 with
    * sync word 44097 gives 262.
    */
   public static Ac4Util.SyncFrame parseSyncFrame(BitBuffer data) {
      int syncWord = data.readBits(16);
      int frameSize = data.readBits(16);
      int headerSize;
      if(frameSize == 0xffff) {
         frameSize = data.readBits(24);
         headerSize = 7;
      } else {
         headerSize = 4;
      }

      frameSize += headerSize;
      if(syncWord == 44097) {
         frameSize += 2;
      }

      int bitstreamVersion = data.readBits(2);
      if(bitstreamVersion == 3) {
         bitstreamVersion += readVariableBits(data, 2);
      }

      int sequenceCounter = data.readBits(10);
      // The 3-bit field is read only when the flag bit is set, and 2 bits are skipped only when it
      // is nonzero, so the bit order matters.
      if(data.readBit() && data.readBits(3) > 0) {
         data.skipBits(2);
      }

      int frameRateMultiplier = data.readBit() ? 48000 : 44100;
      int frameRateFraction = data.readBits(4);
      int frameSamples;
      // At 44100 only index 13 maps to a table value; at 48000 indices 0 to 13 do; every other
      // case yields 0 samples.
      switch (frameRateMultiplier) {
        case 44100:
          if(frameRateFraction == 13) {
            frameSamples = SAMPLE_RATE_TABLE[frameRateFraction];
          } else {
            frameSamples = 0;
          }
          break;
        case 48000:
          if(frameRateFraction < SAMPLE_RATE_TABLE.length) {
            frameSamples = SAMPLE_RATE_TABLE[frameRateFraction];
            // For some frame rate indices the frame length alternates with the sequence counter.
            switch (sequenceCounter % 5) {
              case 1:
              case 3:
                if(frameRateFraction == 3 || frameRateFraction == 8) {
                  frameSamples++;
                }
                break;
              case 2:
                if(frameRateFraction == 8 || frameRateFraction == 11) {
                  frameSamples++;
                }
                break;
              case 4:
                if(frameRateFraction == 3 || frameRateFraction == 8 || frameRateFraction == 11) {
                  frameSamples++;
                }
                break;
              default:
                break;
            }
          } else {
            frameSamples = 0;
          }
          break;
        default:
          frameSamples = 0;
      }

      // bitstreamVersion is stored in the field named streamCount, and the sampleRate field
      // receives the 44100 or 48000 choice.
      return new Ac4Util.SyncFrame(bitstreamVersion, 2, frameRateMultiplier, frameSize, frameSamples);
   }

   /**
    * Returns -1 below 7 bytes; otherwise it reads the size from bytes 2 and 3, the sync word being
    * passed separately, with the same escape and +2 rule as parseSyncFrame.
    */
   public static int getFrameSize(byte[] data, int syncWord) {
      int length = data.length;
      if(length < 7) {
         return -1;
      } else {
         int headerSize = 7;
         int frameSize = (data[2] & 255) << 8 | data[3] & 255;
         if(frameSize == 0xffff) {
            frameSize = (data[4] & 255) << 16 | (data[5] & 255) << 8 | data[6] & 255;
         } else {
            headerSize = 4;
         }

         if(syncWord == 44097) {
            headerSize += 2;
         }

         return frameSize + headerSize;
      }
   }

   /**
    * Each round adds nBits; a set continuation bit adds 1 and shifts left. With nBits 2 and bits
    * 10, 1, 01, 0, the value is 2, then 3, then 12, then 13.
    */
   public static int readVariableBits(BitBuffer data, int nBits) {
      int value = 0;

      do {
         value += data.readBits(nBits);
         if(!data.readBit()) {
            break;
         }

         ++value;
         value <<= nBits;
      } while(true);

      return value;
   }

   public static final class SyncFrame {

      public final int streamCount;
      public final int channelCount;
      public final int sampleRate;
      public final int frameSize;
      public final int frameSamples;

      public SyncFrame(int streamCount, int channelCount, int sampleRate, int frameSize, int frameSamples) {
         this.streamCount = streamCount;
         this.channelCount = channelCount;
         this.sampleRate = sampleRate;
         this.frameSize = frameSize;
         this.frameSamples = frameSamples;
      }
   }
}
