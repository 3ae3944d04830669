package unnamed

/** A value that IntWrapper holds as an int. */
interface ColorValue2
