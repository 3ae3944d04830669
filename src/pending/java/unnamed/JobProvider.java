package unnamed;

public interface JobProvider {

    Callback3 getJob();
}
