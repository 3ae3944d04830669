/*
 * Parses WebVTT subtitle bytes into cues. It validates the header and skips to the first blank
 * line, then reads block by block: NOTE blocks are skipped, STYLE blocks feed the CSS parser, and
 * any other block is parsed as a cue. At end of input all cues are emitted together as one
 * WebvttSubtitle. Each block's type is found by reading its first line and then rewinding, so
 * every block parser starts on that line.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class WebvttDecoder implements SubtitleParser {

   public final WebvttCssParser cssParser;
   public final ParsableByteArray parsableBuffer;

   public WebvttDecoder() {
      this.parsableBuffer = new ParsableByteArray();
      this.cssParser = new WebvttCssParser();
   }

   /**
    * Returns 0 at end of input, 2 for a line that is exactly STYLE, 1 for a line starting with
    * NOTE and 3 otherwise, then restores the position. The loop runs once because every branch
    * sets a type.
    */
   public static int getNextBlockType(ParsableByteArray buffer) {
      int blockType = -1;
      int nextBlockPos = 0;
      while(blockType == -1) {
         nextBlockPos = buffer.getPosition();
         String line = buffer.readLine();
         if(line == null) {
            blockType = 0;
         } else if("STYLE".equals(line)) {
            blockType = 2;
         } else if(line.startsWith("NOTE")) {
            blockType = 1;
         } else {
            blockType = 3;
         }
      }

      buffer.setPosition(nextBlockPos);
      return blockType;
   }

   public static void skipBlock(ParsableByteArray buffer) {
      do {
         // readLine gives null at end of input and isEmpty treats null as empty, so this stops at
         // the first blank line or at the end.
         if(TextUtils.isEmpty(buffer.readLine())) {
            return;
         }
      } while(true);
   }

   @Override
   public void parse(byte[] bytes, int offset, int bytesLength, SubtitleParser.OutputOptions outputOptions, Consumer<CuesWithTiming> output) {
      // The limit is offset plus bytesLength and the position starts at offset, so only that slice
      // is read.
      this.parsableBuffer.reset(bytes, offset + bytesLength);
      this.parsableBuffer.setPosition(offset);
      List cssStyles = new ArrayList();

      try {
         WebvttParserUtil.validateWebvttHeaderLine(this.parsableBuffer);
      } catch (ParserException exception) {
         // Header errors surface as IllegalArgumentException wrapping the ParserException.
         throw new IllegalArgumentException(exception);
      }

      do {
         // Skips the remaining header lines; input that ends here yields an empty subtitle.
         if(TextUtils.isEmpty(this.parsableBuffer.readLine())) {
            List<WebvttCueInfo> cues = new ArrayList<>();

            while(true) {
               switch(getNextBlockType(this.parsableBuffer)) {
                  case 0:
                     CueEventUtils.emitCuesForSeek(new WebvttSubtitle(cues), outputOptions, output);
                     return;
                  case 1:
                     skipBlock(this.parsableBuffer);
                     break;
                  case 2:
                     // Styles must come before cues; once a cue has been collected, a STYLE block
                     // is rejected.
                     if(!cues.isEmpty()) {
                        throw new IllegalArgumentException("A style block was found after the first cue.");
                     }

                     // Consumes the STYLE line itself so the CSS parser starts on the rules.
                     this.parsableBuffer.readLine();
                     cssStyles.addAll(this.cssParser.parseBlock(this.parsableBuffer));
                     break;
                  case 3:
                     // The styles gathered so far apply to this cue, and a null result is dropped.
                     WebvttCueInfo cueInfo = WebvttCueParser.parseCue(this.parsableBuffer, cssStyles);
                     if(cueInfo != null) {
                        cues.add(cueInfo);
                     }
                     break;
               }
            }
         }
      } while(true);
   }

   @Override
   public int getCueReplacementBehavior() {
      return 1;
   }
}
