package unnamed;

/** A full-screen listener that is also told when the user earned the reward. */
public interface RewardedAdListener extends FullScreenAdListener {
    void onUserEarnedReward();
}
