package unnamed;

import androidx.fragment.app.strictmode.Violation;

import androidx.fragment.app.Fragment;

/**
 * {@link FragmentViolation} reported when the target fragment of a fragment is requested.
 */
public final class TargetFragmentNotFoundException extends Violation {
  /**
   * The message embeds the fragment's string form to show which fragment made the request.
   */
  public TargetFragmentNotFoundException(Fragment fragment) {
    super(fragment, "Attempting to get target fragment from fragment " + fragment);
  }
}
