package unnamed;

import java.util.List;

public abstract class CueEventUtils {
   public static int findEventIndex(CueTimeline2 cueTimeline, long time) {
      int index;
      // the minimum long + 1 marks an unset time
      if (time == -9223372036854775807L) {
         index = 0;
      } else {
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

   public static void emitCueAt(CueTimeline2 cueTimeline, int index, CueConsumer cueConsumer) {
      long eventTime = cueTimeline.getEventTime(index);
      List cues = cueTimeline.getCues(eventTime);
      if (!cues.isEmpty()) {
         if (index == cueTimeline.getEventTimeCount() - 1) {
            throw new IllegalStateException();
         }

         long nextEventTime = cueTimeline.getEventTime(index + 1);
         long currentEventTime = cueTimeline.getEventTime(index);
         if (nextEventTime - currentEventTime > 0L) {
            cueConsumer.accept(new Cue(cues, eventTime, nextEventTime - currentEventTime));
         }
      }

   }

   public static void emitCuesForSeek(CueTimeline2 cueTimeline, CueParser.OutputOptions options, CueConsumer cueConsumer) {
      int startIndex = findEventIndex(cueTimeline, options.startTime);
      int firstIndex = 0;
      long time = options.startTime;
      boolean emittedPartial;
      int index;
      if (time != -9223372036854775807L && startIndex < cueTimeline.getEventTimeCount()) {
         List cues = cueTimeline.getCues(options.startTime);
         time = cueTimeline.getEventTime(startIndex);
         // the cue active at the start time is cut to begin there
         if (!cues.isEmpty() && options.startTime < time) {
            cueConsumer.accept(new Cue(cues, options.startTime, time - options.startTime));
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
            index = startIndex - 1;
         } else {
            index = startIndex;
         }

         for(startIndex = firstIndex; startIndex < index; ++startIndex) {
            emitCueAt(cueTimeline, startIndex, cueConsumer);
         }

         if (emittedPartial) {
            // the part of the split cue before the start time
            List partialCues = cueTimeline.getCues(options.startTime);
            time = cueTimeline.getEventTime(index);
            cueConsumer.accept(new Cue(partialCues, cueTimeline.getEventTime(index), options.startTime - time));
         }
      }

   }
}
