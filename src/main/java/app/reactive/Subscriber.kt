package app.reactive

/** The Reactive Streams subscriber that the drain loop feeds. */
typealias Subscriber = org.reactivestreams.Subscriber<Any>
