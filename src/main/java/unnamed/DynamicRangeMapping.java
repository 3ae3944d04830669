/*
 * Maps numeric camera2 dynamic-range profile ids to CameraX DynamicRange values and back. The
 * static block fills both maps once, when the class loads. getProfile reads the id-to-range map.
 * findSupportedProfile walks the ids listed for a range and returns the first one that a device's
 * DynamicRangeProfiles reports as supported.
 */
package unnamed;

import androidx.camera.core.DynamicRange;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DynamicRangeMapping {
   /**
    * Keyed by camera2 profile id; the filled ids are 1, 2, 4 and 8, one per range.
    */
   public static final Map<Long, DynamicRange> idToProfile = new HashMap();
   /**
    * The order of each list is the order in which findSupportedProfile tries the ids.
    */
   public static final Map<DynamicRange, List<Long>> profileToIds = new HashMap<>();

   static {
      long profileId = 1L;
      DynamicRange profile = DynamicRange.SDR;
      idToProfile.put(profileId, profile);
      profileToIds.put(profile, Collections.singletonList(profileId));
      profileId = 2L;
      idToProfile.put(profileId, DynamicRange.HLG_10_BIT);
      profileToIds.put(idToProfile.get(profileId), Collections.singletonList(profileId));
      profileId = 4L;
      profile = DynamicRange.HDR10_10_BIT;
      idToProfile.put(profileId, profile);
      profileToIds.put(profile, Collections.singletonList(profileId));
      profileId = 8L;
      profile = DynamicRange.HDR10_PLUS_10_BIT;
      idToProfile.put(profileId, profile);
      profileToIds.put(profile, Collections.singletonList(profileId));
      // Dolby Vision ids come from these lists. With an empty list the loop adds nothing to
      // idToProfile, while profileToIds still maps the range to that empty list.
      List<Long> ids = Arrays.asList(new Long[]{});

      Long id;
      Iterator iterator;
      for(iterator = ids.iterator(); iterator.hasNext(); idToProfile.put(id, DynamicRange.DOLBY_VISION_10_BIT)) {
         id = (Long)iterator.next();
      }

      profileToIds.put(DynamicRange.DOLBY_VISION_10_BIT, ids);
      ids = Arrays.asList(new Long[]{});

      for(iterator = ids.iterator(); iterator.hasNext(); idToProfile.put(id, DynamicRange.DOLBY_VISION_8_BIT)) {
         id = (Long)iterator.next();
      }

      profileToIds.put(DynamicRange.DOLBY_VISION_8_BIT, ids);
   }

   /**
    * Returns null for an id with no entry, such as 3.
    */
   public static DynamicRange getProfile(long profileId) {
      return (DynamicRange)idToProfile.get(profileId);
   }

   /**
    * Returns null when the range has no entry or none of its ids is supported; for HDR10 it checks
    * only id 4.
    */
   public static Long findSupportedProfile(DynamicRange profile, DynamicRangeProfiles profiles) {
      List ids = (List)profileToIds.get(profile);
      if (ids != null) {
         Set supportedProfiles = profiles.getSupportedProfiles();
         Iterator iterator = ids.iterator();

         while(iterator.hasNext()) {
            Long id = (Long)iterator.next();
            // The set holds boxed Longs, so contains matches on the Long id from the list.
            if (supportedProfiles.contains(id)) {
               return id;
            }
         }
      }

      return null;
   }


}
