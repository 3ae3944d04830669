/*
 * Exposes an ID and a token as Play services Tasks; getToken takes a forceRefresh flag.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TokenProvider {
   Task getId();

   Task getToken(boolean forceRefresh);
}
