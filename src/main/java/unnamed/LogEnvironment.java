/*
 * Log environments with fixed protobuf numbers, which getNumber hands to the Firebase proto
 * encoder.
 */
package unnamed;

public enum LogEnvironment implements com.google.firebase.encoders.proto.ProtoEnum {
  LOG_ENVIRONMENT_UNKNOWN(0),
  LOG_ENVIRONMENT_AUTOPUSH(1),
  LOG_ENVIRONMENT_STAGING(2),
  LOG_ENVIRONMENT_PROD(3);

  public final int value;

  LogEnvironment(int value) {
    this.value = value;
  }

  @Override
  public int getNumber() {
    return this.value;
  }
}
