/*
 * Captures a platform StatusBarNotification's key, shortcut id, count and the sorted keys of its
 * attached Person objects. Two instances are equal when their keys are equal.
 */
package unnamed;

import android.app.Notification;
import android.app.Person;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class StatusBarNotificationInfo {
    public final String key;
    public final String shortcutId;
    public int number;
    @NonNull
    public final String[] personKeys;

    private StatusBarNotificationInfo(String key, String shortcutId, int number, String[] personKeys) {
        this.key = key;
        this.shortcutId = shortcutId;
        // Counts below 1, including 0, are raised to 1.
        this.number = Math.max(1, number);
        this.personKeys = personKeys;
    }

    /**
     * Get notification keys.
     */
    public static List<String> getKeys(@NonNull List<StatusBarNotificationInfo> notificationInfoList) {
        // Keeps the input order, and duplicate keys are kept.
        List<String> list = new ArrayList<>(notificationInfoList.size());
        for (StatusBarNotificationInfo statusBarNotificationInfo : notificationInfoList) {
            list.add(statusBarNotificationInfo.key);
        }
        return list;
    }

    /**
     * Drops people with null keys and sorts the rest, so the result does not depend on list order.
     * Null or empty input returns the shared Handlers.EMPTY_STRING_ARRAY.
     */
    private static String[] extractPersonKeys(@Nullable ArrayList<Person> list) {
        if (list != null && !list.isEmpty()) {
            return list.stream().filter(person -> person.getKey() != null)
                    .map(Person::getKey).sorted().toArray(String[]::new);
        }
        return Handlers.EMPTY_STRING_ARRAY;
    }

    public static StatusBarNotificationInfo fromStatusBarNotification(StatusBarNotification statusBarNotification) {
        // The person list comes from the notification extras; Bundle.getParcelableArrayList
        // returns null when the key is absent, which extractPersonKeys handles.
        Notification rawNotification = statusBarNotification.getNotification();
        return new StatusBarNotificationInfo(
                statusBarNotification.getKey(),
                rawNotification.getShortcutId(),
                rawNotification.number,
                extractPersonKeys(rawNotification.extras.getParcelableArrayList(XorCipher.decodeToString(new byte[]{}, new byte[]{}))));
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StatusBarNotificationInfo)) {
            return false;
        }

        // Counts, shortcut ids and person keys play no part in the comparison.
        return ((StatusBarNotificationInfo) obj).key.equals(this.key);
    }
}
