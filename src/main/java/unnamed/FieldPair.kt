package unnamed

/** The DivKit entity that FieldPairTemplate is the template of (only named as its type; no member is called). */
class FieldPair
