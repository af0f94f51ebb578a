/*
 * Loads images into ImageView targets with Glide, from a drawable resource id, a File or a URL
 * string, and fits each one with fitCenter. It also creates Play Core AppUpdateManager instances.
 * The companion carries coroutine plumbing as well: one method starts a flow combine in a
 * FlowCoroutine on the caller's thread and reports whether it suspended. The other resumes a
 * continuation through its dispatcher, through the thread's unconfined event loop, or directly on
 * the current thread. No helper keeps state between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PROPERTY_TYPE")

package app

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.internal.combineInternal
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlinx.coroutines.updateUndispatchedCompletion

class ImageLoader() : ViewCallback {

    /**
     * The variant argument is ignored, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(variant: Int) : this()

    companion object {
        // Each marker is a distinct object, so a reference check against one of them matches only
        // that marker and never an ordinary value.
        @JvmField
        val REMOVED_TASK = kotlinx.coroutines.internal.Symbol("REMOVED_TASK")

        @JvmField
        val CLOSED_EMPTY = kotlinx.coroutines.internal.Symbol("CLOSED_EMPTY")

        @JvmField
        val UNDEFINED = kotlinx.coroutines.internal.Symbol("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = kotlinx.coroutines.internal.Symbol("REUSABLE_CLAIMED")

        @JvmStatic
        fun loadImage(context: Context, image: Int, imageView: ImageView) {
            // Glide.with ties the request to the given context's lifecycle, and fitCenter scales
            // the image inside the view's bounds while keeping its aspect ratio.
            Glide.with(context)
                .load(image)
                .fitCenter()
                .into(imageView)
        }

        @JvmStatic
        fun loadFileImage(context: Context, image: File, imageView: ImageView, requestListener: RequestListener<Drawable>?) {
            // This works like loadImage but reads from a file, and the listener is told of success
            // or failure.
            Glide.with(context)
                .load(image)
                .fitCenter()
                .listener(requestListener)
                .into(imageView)
        }

        @JvmStatic
        fun loadUrlImage(
            context: Context,
            image: String,
            imageView: ImageView,
            placeholderRes: Int? = -1,
            errorRes: Int? = -1,
            // The callers pass a 32 here, which the loading does not use
            @Suppress("UNUSED_PARAMETER") flags: Int = 0
        ) {
            // Only a null resource skips the placeholder or error drawable. The default of -1 is
            // not null, so it reaches Glide as a resource id. listener(null) leaves the request
            // without a listener.
            Glide.with(context)
                .load(image)
                .apply(RequestOptions())
                .apply {
                    if (placeholderRes != null) {
                        placeholder(placeholderRes)
                    }
                    if (errorRes != null) {
                        error(errorRes)
                    }
                }
                .fitCenter()
                .listener(null)
                .into(imageView)
        }

        @JvmStatic
        fun combineFlows(
            continuation: Continuation<Any?>,
            collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
            block: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(Array<Any?>) -> Unit,
            source: () -> Array<Any?>?,
            flows: Array<kotlinx.coroutines.flow.Flow<Any?>>
        ): Any? {
            // The body runs combineInternal with collector as its receiver and passes flows,
            // source and block along unchanged.
            val body: suspend kotlinx.coroutines.CoroutineScope.() -> Any? = { collector.combineInternal(flows, source, block) }
            // The coroutine takes the caller's context and uses continuation as its completion, so
            // the outer caller is resumed when the combine ends.
            val coroutine = kotlinx.coroutines.flow.internal.FlowCoroutine<Any?>(continuation.context, continuation)
            // This runs body at once on the current thread until it first suspends or completes.
            val outcome = coroutine.startUndispatchedOrReturn(coroutine, body)
            // COROUTINE_SUSPENDED is passed up so the caller suspends too. A finished result is
            // dropped, and Unit is returned in its place.
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
            return Unit
        }

        // A DispatchedContinuation is dispatched, queued on an active unconfined loop, or resumed
        // here. Any other continuation just gets resumeWith.
        @JvmStatic
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        fun resumeCancellable(
            continuation: Continuation<Any?>,
            result: Result<Any?>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            if (continuation is kotlinx.coroutines.internal.DispatchedContinuation<Any?>) {
                val exception = result.exceptionOrNull()
                var cancelled = false
                // On success with onCancellation, the state is a CompletedWithCancellation that
                // carries the callback along with the value. A plain success stays the bare value,
                // and a failure becomes CompletedExceptionally. Only the queued paths and the
                // cancel step use this state; the direct resume below passes result itself.
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        kotlinx.coroutines.CompletedWithCancellation(result.getOrNull(), onCancellation)
                    } else {
                        result.getOrNull()
                    }
                } else {
                    kotlinx.coroutines.CompletedExceptionally(exception, false)
                }
                val delegate = continuation.continuation
                val dispatcher = continuation.dispatcher
                if (dispatcher.isDispatchNeeded(continuation.context)) {
                    // Hand the resume over to the dispatcher in cancellable mode
                    continuation._state = state
                    continuation.resumeMode = 1
                    dispatcher.dispatch(continuation.context, continuation)
                } else {
                    val eventLoop = kotlinx.coroutines.ThreadLocalEventLoop.eventLoop
                    if (eventLoop.isUnconfinedLoopActive) {
                        // An unconfined loop is already running: queue the continuation on it
                        continuation._state = state
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // This marks an unconfined loop as running on this thread, so nested
                        // resumes here take the branch above and are queued. Every exit path below
                        // decrements the count exactly once.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = continuation.context.get(kotlinx.coroutines.Job)
                            // If the job is no longer active, the resume becomes a cancellation:
                            // cancelCompletedResult receives the state, and then the continuation
                            // fails with the job's CancellationException.
                            if (job != null && !job.isActive) {
                                val cause = job.getCancellationException()
                                continuation.cancelCompletedResult(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val countOrElement = continuation.countOrElement
                                val delegateContext = delegate.context
                                // The delegate's thread context is installed for the resume and
                                // restored in finally. Restoring is skipped only when
                                // updateUndispatchedCompletion returned a completion whose
                                // clearThreadContext() is false.
                                val oldValue =
                                    kotlinx.coroutines.internal.updateThreadContext(delegateContext, countOrElement)
                                val undispatched = if (oldValue !== kotlinx.coroutines.internal.NO_THREAD_ELEMENTS) {
                                    delegate.updateUndispatchedCompletion(delegateContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        kotlinx.coroutines.internal.restoreThreadContext(delegateContext, oldValue)
                                    }
                                }
                            }
                            // Drain the events queued while running unconfined
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                // A failure while resuming or draining goes to
                                // handleFatalException. If that throws too, the use count is
                                // dropped before the rethrow.
                                continuation.handleFatalException(e, null)
                            } catch (e2: Throwable) {
                                eventLoop.decrementUseCount(true)
                                throw e2
                            }
                        }
                        eventLoop.decrementUseCount(true)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun getAppUpdateManager(context: Context): AppUpdateManager {
            // A new manager is created on every call.
            return AppUpdateManagerFactory.create(context)
        }
    }

    /**
     * Both ViewCallback callbacks do nothing.
     */
    override fun onViewAttached(view: View) {}
    override fun onDestroy() {}
}
