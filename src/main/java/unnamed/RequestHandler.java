/*
 * Base for handlers that turn an ImageContainer into a HandleResult.
 */
package unnamed;

public abstract class RequestHandler {

    public abstract HandleResult handle(ImageContainer data);

}
