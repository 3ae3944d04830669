/*
 * Creates one extractor track per closed-caption format and forwards caption sample data to those
 * tracks. createTracks must run before consumeSamples. The outputs array is sized from the format
 * list at construction, but its entries stay null until createTracks fills them, in the same order
 * as the formats.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.CeaUtil;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.TrackOutput;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;

import java.util.List;

public final class ClosedCaptionTrackSet {
    public final List closedCaptionFormats;
    public final TrackOutput[] outputs;

    public ClosedCaptionTrackSet(List closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
        outputs = new TrackOutput[closedCaptionFormats.size()];
    }

    public void consumeSamples(long pesTimeUs, ParsableByteArray sampleData) {
        CeaUtil.consume(pesTimeUs, sampleData, outputs);
    }


    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            // A new id is generated for every caption format, so each format gets a track of its
            // own.
            idGenerator.generateNewId();
            TrackOutput output = extractorOutput.track(idGenerator.getTrackId(), 3);
            Format originalCloseCaptionFormat = (Format) closedCaptionFormats.get(i);
            String captionMimeType = originalCloseCaptionFormat.sampleMimeType;
            // Only CEA-608 and CEA-708 MIME types are accepted; any other type fails the check and
            // stops track creation partway, leaving later outputs null.
            Assertions.checkArgument(
                    "application/cea-608".equals(captionMimeType) || "application/cea-708".equals(captionMimeType),
                    "Invalid closed caption MIME type provided: " + captionMimeType);
            String formatId = originalCloseCaptionFormat.id;
            // A format without its own id takes the generator's current format id.
            if (formatId == null) {
                formatId = idGenerator.getFormatId();
            }
            // The format written to the track keeps only the MIME type, selection flags, language,
            // accessibility channel and initialization data of the given format, plus the chosen
            // id.
            output.format(
                    new Format.Builder()
                            .setId(formatId)
                            .setSampleMimeType(captionMimeType)
                            .setSelectionFlags(originalCloseCaptionFormat.selectionFlags)
                            .setLanguage(originalCloseCaptionFormat.language)
                            .setAccessibilityChannel(originalCloseCaptionFormat.accessibilityChannel)
                            .setInitializationData(originalCloseCaptionFormat.initializationData)
                            .build());
            outputs[i] = output;
        }
    }
}
