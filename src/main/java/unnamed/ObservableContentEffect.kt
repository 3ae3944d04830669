/*
 * A Ktor client hook that lets a transform replace outgoing request content. install casts its
 * parent argument to the transform function and passes it to subscribe. subscribe adds a phase
 * right after Render and intercepts it there.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelinePhase

public object ObservableContentEffect : ClientHook<Any?> {

    override fun install(event: HttpClient, parent: Any?) {
        @Suppress("UNCHECKED_CAST")
        subscribe(event, parent as suspend (Any?, OutgoingContent) -> OutgoingContent?)
    }

    public fun subscribe(event: HttpClient, transform: suspend (Any?, OutgoingContent) -> OutgoingContent?) {
        val state = PipelinePhase("ObservableContent")

        // Placed after Render, so the body has already been rendered into OutgoingContent when the
        // transform sees it.
        event.requestPipeline.insertPhaseAfter(HttpRequestPipeline.Render, state)
        event.requestPipeline
            .intercept(
                phase = state,
                block = { value: Any ->
                    // Only content values are passed on to the transform
                    val content = value as? OutgoingContent
                        ?: return@intercept

                    val obj = context
                    val output = transform(obj, content)
                        ?: return@intercept

                    proceedWith(output)
                },
            )
    }

}
