package unnamed;

/** What every AdMob loader tells its caller about one load. */
public interface BaseAdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode, String message);

    void onAdOpened();

    void onAdClicked();

    void onAdClosed();
}
