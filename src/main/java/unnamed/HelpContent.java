package unnamed;

public interface HelpContent {
}
