package call

import com.cysator.duha.module.live.viewmodel.ConverState
import java.util.concurrent.CopyOnWriteArrayList

/** The stage of the current call, shared by the call view model and its host activity. */
object ConversationStateManager {
    @Volatile
    var state = ConverState.NORMAL
        private set
    private val listeners = CopyOnWriteArrayList<(ConverState) -> Unit>()

    /** notify = false changes the state without telling the listeners (the first state of a screen). */
    fun setState(state: ConverState, notify: Boolean = true) {
        this.state = state
        if (notify) listeners.forEach { it(state) }
    }

    fun addListener(listener: (ConverState) -> Unit) { listeners.add(listener) }

    fun removeListener(listener: (ConverState) -> Unit) { listeners.remove(listener) }
}
