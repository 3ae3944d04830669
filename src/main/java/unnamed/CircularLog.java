/*
 * Keeps a fixed-size ring of typed log entries that subclasses fill through logMessage, logInt and
 * logBoolean and print with dump. Every write goes through log, which either reuses the newest
 * slot for a repeated message or claims the slot at head and advances head modulo the array
 * length. Entries record the current session id, which stays 0 until newSessionId is called. dump
 * walks the ring from newest to oldest, so head is the shared cursor that both writing and
 * printing depend on.
 */
package unnamed;

import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public abstract class CircularLog {

    private final String tag;
    private final Entry[] entries;
    /**
     * Index of the next slot to write; the newest entry sits one slot before it, wrapping at the
     * array end.
     */
    private int head;
    private int sessionId;

    public CircularLog(String tag, int size) {
        this.tag = tag;
        entries = new Entry[size];
        head = 0;
    }

    private void log(int type, String message, float value) {
        int end = head;
        // Both indexes wrap backwards from head; with size 4 and head 2, last is 1 and secondLast
        // is 0. A size of 0 makes every modulo here throw ArithmeticException.
        int last = (entries.length + end - 1) % entries.length;
        int secondLast = (end + entries.length - 2) % entries.length;

        // When the two newest entries already carry this type and message, a third repeat reuses
        // the newest slot with a fresh value and time, and the count on the older one grows, so a
        // run of repeats occupies two slots instead of filling the ring.
        if (matches(entries[last], type, message) && matches(entries[secondLast], type, message)) {
            entries[last].update(type, message, value, sessionId);
            Entry.setCount(entries[secondLast], Entry.getCount(entries[secondLast]) + 1);
        } else {
            // Slots are created lazily and then reused, so after clear the ring refills without
            // keeping old entries.
            if (entries[head] == null) {
                entries[head] = new Entry();
            }
            entries[head].update(type, message, value, sessionId);
            head = (head + 1) % entries.length;
        }
    }

    /**
     * The null check comes first because slots not yet written, or cleared, are null.
     */
    private boolean matches(Entry entry, int type, String message) {
        return entry != null && Entry.getType(entry) == type
                && Entry.getMessage(entry).equals(message);
    }

    public void logMessage(String message) {
        log(0, message, 0.0f);
    }

    public void logInt(String message, int value) {
        // The int is stored as a float, so magnitudes above 2^24 can be rounded; 16777217 is kept
        // as 16777216.
        log(2, message, value);
    }

    public void logBoolean(String message, boolean value) {
        // The boolean is encoded in the type, 3 for true and 4 for false, so alternating values
        // never count as repeats of each other.
        log(value ? 3 : 4, message, 0.0f);
    }

    public void clear() {
        // Only nulls the slots; head keeps its position, so the next write continues from where
        // the ring stood.
        Arrays.setAll(entries, i -> null);
    }

    public void dump(String prefix, PrintWriter writer) {
        writer.println(prefix + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + tag + XorCipher.decodeToString(new byte[]{}, new byte[]{}));
        DateFormat df = new SimpleDateFormat(
                XorCipher.decodeToString(new byte[]{}, new byte[]{}), Locale.US);
        Date date = new Date();

        // Newest entry first
        for (int i = 0; i < entries.length; i++) {
            // Steps back from the newest slot; with size 4 and head 1 it visits indexes 0, 3, 2
            // and 1.
            Entry entry = entries[(head + entries.length - i - 1) % entries.length];
            if (entry == null) {
                continue;
            }
            // One Date object is reset for each entry rather than allocated per line.
            date.setTime(Entry.getTimestamp(entry));
            StringBuilder builder = new StringBuilder(prefix);
            builder.append(df.format(date));
            builder.append(Entry.getMessage(entry));
            // Type 0 from logMessage matches no case and prints only the message; type 2 prints
            // the value cast back to int.
            switch (Entry.getType(entry)) {
                case 1:
                    builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    builder.append(Entry.getValue(entry));
                    break;
                case 2:
                    builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    builder.append((int) Entry.getValue(entry));
                    break;
                case 3:
                    builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    break;
                case 4:
                    builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                    break;
            }

            // The count is only shown for an entry that absorbed repeats through the collapse in
            // log.
            if (Entry.getCount(entry) > 0) {
                builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
                builder.append(Entry.getCount(entry));
                builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{}));
            }

            builder.append(XorCipher.decodeToString(new byte[]{}, new byte[]{})).append(Entry.getSession(entry));
            writer.println(builder);
        }
    }

    public int newSessionId() {
        // Picks an id from 100 to 999 inclusive; entries logged after this carry it, earlier ones
        // keep theirs.
        sessionId = new Random().nextInt(900) + 100;
        return sessionId;
    }

    /**
     * Record for one ring slot; the private constructor leaves creation to CircularLog, and the
     * static accessors throw on a null entry, which is why callers check for null first.
     */
    public static class Entry {

        private String message;
        private long timestamp;
        private int type;
        private float value;
        private int session;
        private int count;

        private Entry() {
        }

        /**
         * Overwrites every field, stamps the current time and resets count to 0, so a reused slot
         * keeps nothing from its earlier entry.
         */
        public void update(int type, String message, float value, int session) {
            this.type = type;
            this.message = message;
            this.value = value;
            this.session = session;
            this.timestamp = System.currentTimeMillis();
            this.count = 0;
        }

        public static int getCount(Entry entry) {
            return entry.count;
        }

        public static String getMessage(Entry entry) {
            return entry.message;
        }

        public static float getValue(Entry entry) {
            return entry.value;
        }

        public static long getTimestamp(Entry entry) {
            return entry.timestamp;
        }

        public static int getSession(Entry entry) {
            return entry.session;
        }

        public static int getType(Entry entry) {
            return entry.type;
        }

        public static void setCount(Entry entry, int count) {
            entry.count = count;
        }

    }
}
