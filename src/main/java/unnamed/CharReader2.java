package unnamed;

/**
 * Reads characters into a range of a buffer.
 */
public interface CharReader2 {
   /**
    * Fills cbuf from index off, covering at most len characters.
    */
   int read(char cbuf[], int off, int len);
}
