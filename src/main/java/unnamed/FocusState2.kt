/*
 * Lists four focus states and maps each to FocusStatus flags: only Inactive is not active, and
 * only Active and Captured are focused.
 */
package unnamed

enum class FocusState2 : FocusStatus {
  Active,
  ActiveParent,
  Captured,
  Inactive;

  override val isActive: Boolean
    get() = when (this) {
      Captured -> true
      Active -> true
      ActiveParent -> true
      Inactive -> false
    }

  override val isFocused: Boolean
    get() = when (this) {
      Captured -> true
      Active -> true
      ActiveParent -> false
      Inactive -> false
    }
}
