package unnamed;

public interface ErrorFilter extends Callback3 {
   boolean accepts(Throwable throwable);

   boolean isEnabled();
}
