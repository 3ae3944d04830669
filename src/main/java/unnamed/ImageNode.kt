package unnamed

/** The DivKit entity of ImageTemplate; only named as the template's type. */
class ImageNode
