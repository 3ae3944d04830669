package unnamed;

import android.os.UserHandle;

import java.util.List;

/** The device's user profiles and their serial numbers. */
public interface UserProfileSource {
    List<UserHandle> getUserProfiles();

    long getSerialNumber(UserHandle user);
}
