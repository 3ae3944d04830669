/*
 * Wraps a Bundle in an Android ClearCredentialStateRequest.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public abstract class CredentialUtils {

    public static ClearCredentialStateRequest createClearCredentialRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }
}
