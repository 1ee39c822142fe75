package app.sse2

import app.diag.DiagRequest
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SubscribeCoroutine(
    val url: String,
    val service: SseClient,
    val subscription: DiagRequest,
    val listener: SseListener,
    val eventTypes: List<Class<out Any>>,
) {

    suspend fun subscribe(scope: CoroutineScope) = scope.launch(
        context = Dispatchers.IO
    ) {
        var reader: BufferedReader? = null
        var opened: HttpURLConnection? = null
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            opened = connection
            // Both limits are 10 s; a stream that sends no line for 10 s throws and ends in the
            // catch below.
            connection.connectTimeout = 10000
            connection.readTimeout = 10000

            withContext(Dispatchers.IO) {
                connection.connect()
            }

            // The connection map is shared across subscriptions, so writes are made under its
            // lock.
            synchronized(service.activeConnections) {
                service.activeConnections.put(subscription.topic(), connection)
            }

            listener.onConnect()

            reader = BufferedReader(InputStreamReader(connection.inputStream, Charsets.UTF_8))
            // Runs while this topic stays registered, so removing it elsewhere stops the
            // subscription after the current event completes.
            while (service.activeConnections.containsKey(subscription.topic())) {
                // Skip lines until an "event:" line arrives.
                var eventName: String? = null
                while (true) {
                    // The end of the stream (null) ends the subscription like a dropped connection.
                    eventName = (reader.readLine() ?: throw SocketException("end of stream")).takeIf { it.startsWith(prefix = "event:") } ?: continue
                    break
                }
                // Wait for a "data:" line, then append following lines until the payload is valid.
                var data: String? = null
                while (true) {
                    if (data != null && SseClient.isValidPayload(service, data)) {
                        listener.onMessage(
                            SseClient.parseEvent(
                                service, eventName!!,
                                data,
                                eventTypes
                            )
                        )
                        break
                    } else {
                        val line = reader.readLine() ?: throw SocketException("end of stream")
                        data = if (data == null) {
                            line?.takeIf { it.startsWith(prefix = "data:") } ?: continue
                        } else {
                            // Continuation lines are joined with no separator, e.g. "data:{\"a\":"
                            // then "1}" becomes "data:{\"a\":1}".
                            data + line
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            listener.awaitConnected()
        } catch (e: Exception) {
            listener.awaitConnected()
        } finally {
            reader?.close()
            // Runs on normal exit and on failure, so this stream's connection is always released; a newer
            // stream of the same topic (one screen after another, or new bands) keeps its own.
            service.activeConnections.remove(subscription.topic(), opened)
            opened?.disconnect()
        }
    }

}
