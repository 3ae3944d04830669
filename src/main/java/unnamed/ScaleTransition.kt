package unnamed

/** DivKit's scale transition, which Transition holds; no field of it is read. */
class ScaleTransition
