/*
 * Supplies Notification.Builder instances on request.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
   Notification.Builder createBuilder();
}
