package unnamed

/** The DivKit entity that ElementTemplateResolver makes from a TemplateModel; it carries nothing. */
class Element
