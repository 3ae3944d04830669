package unnamed;

/**
 * Callback interface for handling credentials request results
 */
public interface CredentialsCallback {
    /**
     * Called when credentials are successfully retrieved
     */
    void onCredentialsRequestSuccess(String emailOrPhone, String password);

    /**
     * Called when credentials request fails
     */
    void onCredentialsRequestFailed(String errorMessage);
}
