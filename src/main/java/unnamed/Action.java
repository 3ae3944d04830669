package unnamed;

public interface Action {
    /**
     * Perform according to logic defined in the implementing class.
     */
    void perform();
}
