package y3

/** Told when an on/off state changes. */
interface StateChangeListener {
    fun onStateChanged(state: Boolean)
}
