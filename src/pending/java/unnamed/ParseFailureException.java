package unnamed;

public class ParseFailureException extends BaseException {

   public ParseFailureException(String message) {
      super(message);
   }
}
