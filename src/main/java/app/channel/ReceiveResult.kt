package app.channel

// What a receive gives: the element, or, once the channel is closed and drained, its close marker
class ReceiveResult<out E>(@JvmField val element: E?, @JvmField val closed: ClosedChannel<*>?)
