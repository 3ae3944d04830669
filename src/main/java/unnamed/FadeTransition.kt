package unnamed

/** DivKit's fade transition, which Transition holds; no field of it is read. */
class FadeTransition
