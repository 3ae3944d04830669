package unnamed

import android.content.Context
import android.view.ViewGroup

/**
 * ViewGroup, хранящий пул [RippleView] и связывающий их с [Trigger].
 */
class PoolViewGroup(context: Context) : ViewGroup(context) {

    /**
     * Пул (list) из всех созданных RippleView (не более [poolSize]).
     */
    private val pool = mutableListOf<RippleView>()

    /**
     * Индекс следующего RippleView в пуле, которые будут [acquire].
     */
    private var nextIndex: Int = 0

    /**
     * Свободные RippleView, которые можно отдать при [acquire].
     */
    private val available = mutableListOf<RippleView>()

    /**
     * Хранилище, которое связывает каждое Индикацию ([Trigger]) с соответствующим RippleView.
     */
    private val mapping = IndicationRippleMap()

    private val poolSize = 5

    init {
        clipChildren = false
        RippleView(context).also {
            addView(it)
            pool.add(it)
            available.add(it)
            nextIndex = 1
        }

        setTag(R.id.hide_in_inspector_tag, true)
    }

    /**
     * Освобождает RippleView, связанный с заданным [Trigger]:
     * сбрасывает его в исходное состояние и возвращает в список свободных.
     */
    fun release(indication: Trigger) {
        indication.fire()

        mapping.getRippleFor(indication)?.also {
            it.reset()
            mapping.removeIndication(indication)
            available.add(it)
        }
    }

    /**
     * Возвращает [RippleView], связанный с заданным [Trigger].
     * Если его нет, берет свободный или следующий из пула (создавая новый при необходимости)
     * и связывает его с [Trigger].
     */
    fun acquire(indication: Trigger): RippleView {
        mapping.getRippleFor(indication)?.also {
            return it
        }

        val ripple = available.removeFirstOrNull() ?: run {
            val newRipple = if (nextIndex <= pool.lastIndex) {
                pool[nextIndex].also { reused ->
                    mapping.getIndicationFor(reused)?.also {
                        it.fire()
                        mapping.removeIndication(it)
                        reused.reset()
                    }
                }
            } else {
                RippleView(context).also {
                    addView(it)
                    pool.add(it)
                }
            }

            if (nextIndex < poolSize - 1) {
                nextIndex += 1
            } else {
                nextIndex = 0
            }
            newRipple
        }

        return ripple.also {
            mapping.putIndication(indication, it)
        }
    }

    /**
     * Пустая реализация.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    /**
     * Всегда устанавливает нулевой размер.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(0, 0)

    /**
     * Запрос макета игнорируется.
     */
    override fun requestLayout() = Unit
}
