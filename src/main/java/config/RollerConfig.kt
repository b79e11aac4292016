// Number of reels in the Show slot machine.
package config

object RollerConfig {
    fun rollerCount(): Int = 3
}
