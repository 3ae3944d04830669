package unnamed;

/** Mapper of a module the app's mappers depend on; its layouts are not part of this program. */
public class SearchResultBinding extends LibraryBinderMapper {
}
