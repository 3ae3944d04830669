package unnamed

/** The DivKit entity that FieldsTemplate is the template of (only named as its type; no member is called). */
class Fields
