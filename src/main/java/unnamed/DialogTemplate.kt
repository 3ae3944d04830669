package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of DivKit's popup mode (Popup): the template of its non-modal or modal mode. */
sealed class DialogTemplate : EntityTemplate<Popup> {
    val type: String
        get() = when (this) {
            is NonModal -> "non_modal"
            is Modal -> "modal"
        }

    val value: Any
        get() = when (this) {
            is NonModal -> content
            is Modal -> content
        }

    class NonModal(val content: NonModalTemplate) : DialogTemplate()
    class Modal(val content: ModalTemplate) : DialogTemplate()
}
