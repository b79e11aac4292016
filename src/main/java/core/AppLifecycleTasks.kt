// The home screen's background work switch: started when MainActivity is created, stopped when it is destroyed (no tasks yet).
package core

object AppLifecycleTasks {
    fun start() {}

    fun stop() {}
}
