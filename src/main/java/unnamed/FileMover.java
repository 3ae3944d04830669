/*
 * Moves a file to a new path through one shared stateless instance, replacing any file already at
 * the target.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileMover {
    public static final FileMover INSTANCE = new FileMover();

    /**
     * Returns true when the move succeeds; an IOException yields false, and its cause is not
     * passed on.
     */
    public final boolean move(File src, File target){
        try{
            Files.move(src.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        }catch(IOException e){
        }
        return false;
    }
}
