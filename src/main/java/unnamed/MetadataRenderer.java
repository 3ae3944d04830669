/*
 * Reads metadata samples for playback, decodes them, and hands each result to a MetadataListener
 * once playback reaches its time. Each render pass alternates readAndDecode, which fills the
 * single pendingMetadata slot, with tryOutputPending, which empties that slot when it is due. The
 * pass loops for as long as output happens. Times are stored relative to streamOffsetUs, which
 * onStreamChanged sets and onReset clears. Delivery goes through a Handler on the output Looper
 * when one is given, otherwise directly on the calling thread.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
   public final MetadataListener output;
   public final Handler outputHandler;
   public final MetadataDecoderFactory decoderFactory;
   /**
    * When true, decoded metadata is delivered without waiting for its presentation time.
    */
   public final boolean outputImmediately;
   public final MetadataInputBuffer buffer;
   public MetadataDecoder decoder;
   /**
    * At most one decoded item waits here; reading stops until it is delivered.
    */
   public Metadata pendingMetadata;
   public boolean inputEnded;
   public boolean outputEnded;
   public long streamOffsetUs;
   public long subsampleOffsetUs;

   public MetadataRenderer(MetadataListener output, Looper outputLooper) {
      this((MetadataListener)output, outputLooper, MetadataDecoderFactory.DEFAULT);
   }

   public MetadataRenderer(MetadataListener output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
      this((MetadataListener)output, outputLooper, (MetadataDecoderFactory)decoderFactory, false);
   }

   public MetadataRenderer(MetadataListener output, Looper outputLooper, MetadataDecoderFactory decoderFactory, boolean outputImmediately) {
      // Track type 5 is C.TRACK_TYPE_METADATA.
      super(5);
      this.output = (MetadataListener)Assertions.checkNotNull(output);
      this.outputHandler = outputLooper == null ? null : Util.createHandler(outputLooper, this);
      this.decoderFactory = (MetadataDecoderFactory)Assertions.checkNotNull(decoderFactory);
      this.outputImmediately = outputImmediately;
      this.buffer = new MetadataInputBuffer();
      // C.TIME_UNSET until the first stream arrives; toRelativeTime rejects it.
      this.streamOffsetUs = -9223372036854775807L;
   }

   @Override
   public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
      this.decoder = this.decoderFactory.createDecoder(formats[0]);
      Metadata pending = this.pendingMetadata;
      if (pending != null) {
         // Re-bases the pending time onto the new offset: pending 100, old offset 1000 and new
         // offset 600 give 100 + 1000 - 600 = 500, the same absolute time 1100.
         this.pendingMetadata = pending.copyWithPresentationTimeUs(pending.presentationTimeUs + this.streamOffsetUs - offsetUs);
      }

      this.streamOffsetUs = offsetUs;
   }

   /**
    * Entries that carry wrapped metadata in a supported format are decoded through the shared
    * input buffer and unwrapped recursively. All other entries, including unsupported wrapped
    * ones, are added as they are. A wrapped payload that decodes to null adds nothing.
    */
   public final void collectEntries(Metadata metadata, List decodedEntries) {
      int i = 0;

      for(int length = metadata.length(); i < length; ++i) {
         Format wrappedFormat = metadata.get(i).getWrappedMetadataFormat();
         if (wrappedFormat != null && this.decoderFactory.supportsFormat(wrappedFormat)) {
            MetadataDecoder wrappedDecoder = this.decoderFactory.createDecoder(wrappedFormat);
            byte[] bytes = (byte[])Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
            this.buffer.clear();
            this.buffer.ensureSpaceForWrite(bytes.length);
            ((ByteBuffer)Util.castNonNull(this.buffer.data)).put(bytes);
            this.buffer.flip();
            Metadata inPlace = wrappedDecoder.decode(this.buffer);
            if (inPlace != null) {
               this.collectEntries(inPlace, decodedEntries);
            }
         } else {
            decodedEntries.add(metadata.get(i));
         }
      }

   }

   public final long toRelativeTime(long timeUs) {
      // Both the sample time and the stream offset must be set; for example, 3,000,000 with offset
      // 1,000,000 gives 2,000,000.
      Assertions.checkArgument(timeUs != -9223372036854775807L);
      Assertions.checkArgument(this.streamOffsetUs != -9223372036854775807L);
      return timeUs - this.streamOffsetUs;
   }

   public final void dispatchMetadata(Metadata metadata) {
      Handler handler = this.outputHandler;
      if (handler != null) {
         // Message code 1 is the only one handleMessage accepts.
         Message message = handler.obtainMessage(1, metadata);
         message.sendToTarget();
      } else {
         this.emitMetadata(metadata);
      }

   }

   public final void emitMetadata(Metadata metadata) {
      this.output.onMetadata(metadata);
   }

   public final boolean tryOutputPending(long positionUs) {
      boolean outputMetadata = false;
      Metadata pending = this.pendingMetadata;
      // Due when its relative time is at or before the current position, after the position is
      // converted with the same offset.
      if (pending != null && (this.outputImmediately || pending.presentationTimeUs <= this.toRelativeTime(positionUs))) {
         this.dispatchMetadata(this.pendingMetadata);
         this.pendingMetadata = null;
         outputMetadata = true;
      }

      // Output ends only once input has ended and nothing is left waiting.
      if (this.inputEnded && this.pendingMetadata == null) {
         this.outputEnded = true;
      }

      // Returning true makes render try another read in the same pass.
      return outputMetadata;
   }

   public final void readAndDecode() {
      // Reads at most one sample per call, and only while nothing is waiting.
      if (!this.inputEnded && this.pendingMetadata == null) {
         this.buffer.clear();
         FormatHolder formatHolder = this.getFormatHolder();
         int result = this.readSource(formatHolder, this.buffer, 0);
         switch (result) {
            // -5 is C.RESULT_FORMAT_READ: only the format's subsample offset is kept, for later
            // buffers.
            case -5:
               Format format = (Format)Assertions.checkNotNull(formatHolder.format);
               this.subsampleOffsetUs = format.subsampleOffsetUs;
               return;
            // -4 is C.RESULT_BUFFER_READ; any other result leaves the state unchanged.
            case -4:
               if (this.buffer.isEndOfStream()) {
                  this.inputEnded = true;
               } else {
                  // Samples earlier than the last reset position are read and dropped without
                  // decoding.
                  if (this.buffer.timeUs >= this.getLastResetPositionUs()) {
                     MetadataInputBuffer inputBuffer = this.buffer;
                     inputBuffer.subsampleOffsetUs = this.subsampleOffsetUs;
                     inputBuffer.flip();
                     Metadata metadata = ((MetadataDecoder)Util.castNonNull(this.decoder)).decode(this.buffer);
                     if (metadata != null) {
                        Metadata metadataThis = metadata;
                        List decodedEntries = (List)(new ArrayList(metadata.length()));
                        this.collectEntries(metadataThis, decodedEntries);
                        // A sample whose entries all unwrap to nothing leaves no pending item.
                        if (!decodedEntries.isEmpty()) {
                           this.pendingMetadata = new Metadata(this.toRelativeTime(this.buffer.timeUs), decodedEntries);
                        }
                     }

                     return;
                  }
               }
         }

      }
   }

   @Override
   public int supportsFormat(Format format) {
      // Supported formats report 4 (handled) when unencrypted, cryptoType 0, and 2 (unsupported
      // DRM) otherwise; unsupported ones report 0.
      return this.decoderFactory.supportsFormat(format) ? RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2) : RendererCapabilities.create(0);
   }

   @Override
   public String getName() {
      return "MetadataRenderer";
   }

   @Override
   public boolean handleMessage(Message msg) {
      switch (msg.what) {
         case 1:
            this.emitMetadata((Metadata)msg.obj);
            return true;
         default:
            throw new IllegalStateException();
      }
   }

   @Override
   public boolean isEnded() {
      return this.outputEnded;
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void onReset() {
      this.pendingMetadata = null;
      this.decoder = null;
      this.streamOffsetUs = -9223372036854775807L;
   }

   @Override
   public void render(long positionUs, long elapsedRealtimeUs) {
      // Loops read then output until a pass delivers nothing, so several due samples can be
      // delivered in one call.
      boolean shouldContinue = true;

      do {
         if (!shouldContinue) {
            return;
         }

         this.readAndDecode();
         shouldContinue = this.tryOutputPending(positionUs);
      } while(true);
   }

   @Override
   public void onPositionReset(long positionUs, boolean joining) {
      // Clears the end flags so reading resumes after a seek; the decoder and stream offset are
      // kept.
      this.pendingMetadata = null;
      this.inputEnded = false;
      this.outputEnded = false;
   }
}
