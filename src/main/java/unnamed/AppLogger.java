/*
 * Logs messages at Android-style priority levels, but only while ContextProvider2.instance reports
 * enabled. The debug, info and error entry points put a decoded separator between a non-empty tag
 * and the message, then pass level 3, 4 or 6 to logChunked. logChunked caps each logged call at
 * 3072 characters, and logByLevel maps the level to the matching Logger2 call under a decoded tag.
 */
package unnamed;

public final class AppLogger {
   public static final AppLogger instance = new AppLogger();
   public static final String tag = XorCipher.decodeToString(new byte[]{}, new byte[] {});

   public final void debug(String tag, String message) {
      XorCipher.decodeToString(new byte[]{}, new byte[] {});
      XorCipher.decodeToString(new byte[]{}, new byte[] {});
      if (ContextProvider2.instance.isEnabled()) {
         // An empty tag sends the message unchanged, with no separator.
         this.logChunked(3, tag.length() != 0 ? tag + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + message : message);
      }
   }

   public final void error(String tag, String message) {
      XorCipher.decodeToString(new byte[]{}, new byte[] {});
      XorCipher.decodeToString(new byte[]{}, new byte[] {});
      if (ContextProvider2.instance.isEnabled()) {
         this.logChunked(6, tag.length() != 0 ? tag + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + message : message);
      }
   }

   public final void info(String tag, String message) {
      XorCipher.decodeToString(new byte[]{}, new byte[] {});
      XorCipher.decodeToString(new byte[]{}, new byte[] {});
      if (ContextProvider2.instance.isEnabled()) {
         this.logChunked(4, tag.length() != 0 ? tag + XorCipher.decodeToString(new byte[]{}, new byte[]{}) + message : message);
      }
   }

   /**
    * Levels 2 to 6 go to Logger2 v, d, i, w and e; any other level is dropped silently.
    */
   public final void logByLevel(int level, String message) {
      switch (level) {
         case 2:
            Logger2.v(XorCipher.decodeToString(new byte[]{}, new byte[] {}), message);
            break;
         case 3:
            Logger2.d(XorCipher.decodeToString(new byte[]{}, new byte[] {}), message);
            break;
         case 4:
            Logger2.i(XorCipher.decodeToString(new byte[]{}, new byte[] {}), message);
            break;
         case 5:
            Logger2.w(XorCipher.decodeToString(new byte[]{}, new byte[] {}), message);
            break;
         case 6:
            Logger2.e(XorCipher.decodeToString(new byte[]{}, new byte[] {}), message);
      }

   }

   public final void logChunked(int level, String message) {
      if (ContextProvider2.instance.isEnabled()) {
         // A message of 5000 characters logs its first 3072 through logByLevel and prints the
         // other 1928 to standard output with no level or tag.
         if (message.length() < 3072) {
            this.logByLevel(level, message);
         } else {
            String firstChunk = message.substring(0, 3072);
            XorCipher.decodeToString(new byte[]{}, new byte[] {});
            this.logByLevel(level, firstChunk);
            String remaining = message.substring(3072);
            XorCipher.decodeToString(new byte[]{}, new byte[] {});
            System.out.print(remaining);
         }
      }
   }
}
