/*
 * Turns a media3 Subtitle timeline into CuesWithTiming for a parser's output options.
 * findEventIndex locates the first event at or after the start time, and emitCueAt emits one
 * event's cues spanning up to the next event. emitCuesForSeek combines them: it splits the cue
 * active at the start time and, when all cues are wanted, appends the earlier ones afterwards.
 */
package unnamed;

import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.Subtitle;

import java.util.List;

public abstract class CueEventUtils {
   public static int findEventIndex(Subtitle cueTimeline, long time) {
      int index;
      // the minimum long + 1 marks an unset time
      if (time == -9223372036854775807L) {
         index = 0;
      } else {
         // getNextEventTimeIndex gives the first event strictly after time, or -1 past the end.
         // Stepping back one when the previous event equals time makes the result the first event
         // at or after time. With events 0, 100 and 200, time 100 gives 1, time 150 gives 2 and
         // time 250 gives 3.
         index = cueTimeline.getNextEventTimeIndex(time);
         int nextIndex = index;
         if (index == -1) {
            nextIndex = cueTimeline.getEventTimeCount();
         }

         index = nextIndex;
         if (nextIndex > 0) {
            if (cueTimeline.getEventTime(nextIndex - 1) == time) {
               index = nextIndex - 1;
            } else {
               index = nextIndex;
            }
         }
      }

      return index;
   }

   public static void emitCueAt(Subtitle cueTimeline, int index, Consumer<CuesWithTiming> cueConsumer) {
      long eventTime = cueTimeline.getEventTime(index);
      List cues = cueTimeline.getCues(eventTime);
      if (!cues.isEmpty()) {
         // Non-empty cues at the last event have no next event to end them, so they are rejected
         // here.
         if (index == cueTimeline.getEventTimeCount() - 1) {
            throw new IllegalStateException();
         }

         long nextEventTime = cueTimeline.getEventTime(index + 1);
         long currentEventTime = cueTimeline.getEventTime(index);
         // Events that share a time give a zero span and are skipped.
         if (nextEventTime - currentEventTime > 0L) {
            cueConsumer.accept(new CuesWithTiming(cues, eventTime, nextEventTime - currentEventTime));
         }
      }

   }

   public static void emitCuesForSeek(Subtitle cueTimeline, SubtitleParser.OutputOptions options, Consumer<CuesWithTiming> cueConsumer) {
      int startIndex = findEventIndex(cueTimeline, options.startTimeUs);
      int firstIndex = 0;
      long time = options.startTimeUs;
      boolean emittedPartial;
      int index;
      if (time != -9223372036854775807L && startIndex < cueTimeline.getEventTimeCount()) {
         List cues = cueTimeline.getCues(options.startTimeUs);
         time = cueTimeline.getEventTime(startIndex);
         // the cue active at the start time is cut to begin there
         if (!cues.isEmpty() && options.startTimeUs < time) {
            cueConsumer.accept(new CuesWithTiming(cues, options.startTimeUs, time - options.startTimeUs));
            emittedPartial = true;
         } else {
            emittedPartial = false;
         }
      } else {
         emittedPartial = false;
      }

      for(index = startIndex; index < cueTimeline.getEventTimeCount(); ++index) {
         emitCueAt(cueTimeline, index, cueConsumer);
      }

      if (options.outputAllCues) {
         if (emittedPartial) {
            // The event before startIndex holds the cue that was split, so it stays out of the
            // full loop and only its head before the start time is emitted below.
            index = startIndex - 1;
         } else {
            index = startIndex;
         }

         for(startIndex = firstIndex; startIndex < index; ++startIndex) {
            emitCueAt(cueTimeline, startIndex, cueConsumer);
         }

         if (emittedPartial) {
            // the part of the split cue before the start time
            List partialCues = cueTimeline.getCues(options.startTimeUs);
            time = cueTimeline.getEventTime(index);
            cueConsumer.accept(new CuesWithTiming(partialCues, cueTimeline.getEventTime(index), options.startTimeUs - time));
         }
      }

   }
}
