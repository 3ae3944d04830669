package unnamed

import dev.kdrag0n.colorkt.Color

/** A colour a BucketedValueTable holds (a colorkt Color): IntWrapper's ARGB int, or a Hct of a reference table. */
interface ColorValue2 : Color
