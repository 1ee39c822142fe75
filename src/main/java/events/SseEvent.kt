package events

/**
 * One event read from a live-data topic stream (SseClient.parseEvent): a published payload of the
 * request's reply class, an error, the host closing the topic, or text that could not be read.
 */
sealed class SseEvent {
    /** "publish": content is parsed into the reply class that the event id indexes. */
    class PublishEvent(val deviceId: String?, val eventId: Int, val content: Any) : SseEvent()

    class ErrorEvent(val eventId: Int, val message: String) : SseEvent()

    class CloseEvent(val eventId: Int, val reason: String) : SseEvent()

    /** Unknown event names and unreadable data. */
    class RawEvent(val text: String) : SseEvent()
}
