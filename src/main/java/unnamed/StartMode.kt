package unnamed

/** How a download starts, as StartEvent carries it (only named). */
interface StartMode
