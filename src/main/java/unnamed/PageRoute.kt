package unnamed

// A settings page's route, named by the page's title.
class PageRoute(val title: String)
