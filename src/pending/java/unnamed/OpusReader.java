/*
 * Reads the setup packets of an Ogg Opus stream and converts audio packet durations to granule
 * units for the StreamReader base. readHeaders builds the format from the identification header,
 * with the sample rate fixed at 48000 and the channel count and init data taken from OpusUtil. It
 * then merges comments from the comment packet into that format as metadata. A packet that matches
 * neither prefix returns false. The existing format and the commentsRead flag make each header
 * take effect once, until reset(true) clears commentsRead.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.common.Format;
import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.common.util.Assertions;
import io.bidmachine.media3.common.util.ParsableByteArray;
import io.bidmachine.media3.extractor.OpusUtil;
import io.bidmachine.media3.extractor.VorbisUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Parses Ogg Opus data.
 */
public final class OpusReader extends StreamReader {
  public static final byte[] opusSignature = new byte[] {};
  public static final byte[] commentSignature = new byte[] {};

  public boolean commentsRead;

  // There are two types of packets we need to care a lot about
  //  1. The header, which is the first packet of every stream. It tells us channel count and codec
  // info
  //  2. The comment packet, which contains metadata

  @Override
  public long preparePayload(ParsableByteArray packet) {
    // OpusUtil gives the packet's duration in microseconds, and convertTimeToGranule turns that
    // into the granule count returned.
    return convertTimeToGranule(OpusUtil.getPacketDurationUs(packet.getData()));
  }

  @Override
  public boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
      throws ParserException {
    if (matchesPrefix(packet, opusSignature)) { 
       // Copies only up to limit(), because the backing array can be longer than the valid packet
       // bytes.
       byte[] headerBytes = Arrays.copyOf(packet.getData(), packet.limit());

      int channelCount = OpusUtil.getChannelCount(headerBytes);
      List<byte[]> initializationData = OpusUtil.buildInitializationData(headerBytes);
      // A second identification header is ignored, and the first format built is kept.
      if (setupData.format != null) {
        return true;
      }

      Format format =
          new Format.Builder()
              .setContainerMimeType("audio/ogg")
              .setSampleMimeType("audio/opus")
              .setChannelCount(channelCount)
              .setSampleRate(48000)
              .setInitializationData(initializationData)
              .build();
      setupData.format = format;
      return true;

   	} else if (matchesPrefix(packet, commentSignature)) {
      // The identification header must have set the format first, or this throws
      // IllegalStateException.
      Assertions.checkStateNotNull(setupData.format);
      if (commentsRead) {
        return true;
      }
      commentsRead = true;

      // The prefix is skipped here, so the comment parser is told there is no metadata header to
      // read.
      packet.skipBytes(commentSignature.length);

      VorbisUtil.CommentHeader vorbisComments =
          VorbisUtil.readVorbisCommentHeader(
              packet, /* hasMetadataHeader= */ false, /* hasFramingBit= */ false);
      ImmutableList<String> comments = ImmutableList.copyOf(vorbisComments.comments);

      Metadata metadata = VorbisUtil.parseVorbisComments(comments);
      // When no metadata is found, the format is left unchanged but the packet still counts as a
      // header.
      if (metadata == null) {
        return true;
      }

      // The new comment metadata comes first, and any entries the format already had are appended
      // after it.
      setupData.format =
          setupData.format.buildUpon().setMetadata(metadata.copyWithAppendedEntriesFrom(setupData.format.metadata))
              .build();
      return true;

    } else {
      // This is unidentifiable, probably garbage data.
      Assertions.checkStateNotNull(setupData.format);
      // Returning false tells the caller that header reading is over. Even so, a format must
      // already exist.
      return false;
    }
  }

  public static boolean matchesOpusHead(ParsableByteArray header) {
    if (matchesPrefix(header, opusSignature)) { 
       return true;
    }
    return false;
  }

  public static boolean matchesPrefix(ParsableByteArray packet, byte[] target) {
    // A packet shorter than the target returns false without reading anything.
    if (packet.bytesLeft() < target.length) {
      return false;
    }

    int startPosition = packet.getPosition();
    byte[] packetData = new byte[target.length];
    packet.readBytes(packetData, 0, target.length);
    // Restores the read position, so a check leaves the packet exactly where it was for the next
    // parse.
    packet.setPosition(startPosition);

    if (Arrays.equals(packetData, target)) {
      return true;
    }
    return false;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    // Only a reset that includes header data allows a comment packet to be applied again.
    if (headerData) {
      commentsRead = false;
    }
  }
}
