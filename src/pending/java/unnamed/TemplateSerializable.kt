package unnamed

interface TemplateSerializable : Density2
