package unnamed

/** The extra drawing data an app loader may hold for an icon (AppLoader.getIconFor); the system loader holds none. */
class AppIcon
