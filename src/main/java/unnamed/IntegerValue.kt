package unnamed

/** The DivKit entity that PairTemplate is the template of (only named as its type; no member is called). */
class IntegerValue
