package unnamed

/** The DivKit entity of DivTemplateBox; only named as the template's type. */
class DivBox
