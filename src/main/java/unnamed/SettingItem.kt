package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A row of a settings list: its icon (0 for none), title, row type and what a click does. */
class SettingItem(
    val iconRes: Int = 0,
    title: String = "",
    val type: Int = 1,
    val isArrowVisible: Boolean = true,
    val onClick: (() -> Unit)? = null,
) : MultiItemEntity {
    private var title: String = title

    fun getTitle(): String = title

    fun setTitle(value: String) {
        title = value
    }

    override fun getItemType(): Int = type
}
