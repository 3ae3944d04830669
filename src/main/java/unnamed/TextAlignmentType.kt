package unnamed

/** A DivKit text alignment, as DivTemplateBox's expression field holds it; only named as the field's type. */
class TextAlignmentType
