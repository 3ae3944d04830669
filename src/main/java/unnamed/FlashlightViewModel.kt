package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The screen's own switch of the torch: [state] is on while it holds the torch lit; it lets go when the screen ends. */
class FlashlightViewModel(lifecycle: Lifecycle, private val controller: FlashlightController) : DefaultLifecycleObserver {
    private val on = MutableLiveData(false)

    val state: LiveData<Boolean>
        get() = on

    init {
        lifecycle.addObserver(this)
    }

    fun toggle() {
        val next = on.value != true
        on.value = next
        if (next) controller.turnOn() else controller.turnOff()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (on.value == true) toggle()
    }
}
