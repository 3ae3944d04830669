package unnamed

/** A DivKit text background, as DivTemplateBox's expression field holds it; only named as the field's type. */
class TextBackground
