package unnamed

/** FeedSource's load options (only named: no member is called). */
class LoadOptions
