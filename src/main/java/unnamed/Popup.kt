package unnamed

/** DivKit's popup mode: non-modal or modal. */
sealed class Popup {
    class NonModal(val content: NonModalMode) : Popup()
    class Modal(val content: ModalMode) : Popup()
}
