/*
 * Two-value policy enum with no behaviour of its own; each constant names the choice it stands
 * for.
 */
package unnamed;

public enum OutOfQuotaPolicy {
   RUN_AS_NON_EXPEDITED_WORK_REQUEST,
   DROP_WORK_REQUEST;

   OutOfQuotaPolicy() {
   }
}
