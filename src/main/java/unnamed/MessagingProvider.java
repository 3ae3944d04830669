/*
 * Hands out the FirebaseMessaging instance from FirebaseMessaging.getInstance().
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public abstract class MessagingProvider {

    public final static FirebaseMessaging getMessaging(FirebaseApp app) {
        return FirebaseMessaging.getInstance();
    }


}
