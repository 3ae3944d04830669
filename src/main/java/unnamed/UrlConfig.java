package unnamed;

/** A request's URL settings, as BaseUrlProvider names them (only named). */
public interface UrlConfig {
    interface Request {
    }
}
