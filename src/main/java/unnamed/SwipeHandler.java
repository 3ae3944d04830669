package unnamed;

/** The state of one swipe of a swipe touch controller: how fast its release settles, and whether it is over. */
public class SwipeHandler {
    private float animationProgress = 1f;
    private boolean finished;

    /** How many times faster than its plain duration the release's settle animation plays. */
    public void setAnimationProgress(float factor) {
        animationProgress = factor;
    }

    public float getAnimationProgress() {
        return animationProgress;
    }

    /** Whether the swipe has ended in a state. */
    public boolean isFinished() {
        return finished;
    }

    void finish() {
        finished = true;
    }
}
