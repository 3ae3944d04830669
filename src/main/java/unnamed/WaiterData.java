package unnamed;

public interface WaiterData {
}
