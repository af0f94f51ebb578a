package app

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestListener
import java.io.File
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ImageLoader() : ViewCallback {

    constructor(variant: Int) : this()

    companion object {
        @JvmField
        val REMOVED_TASK = kotlinx.coroutines.internal.Symbol("REMOVED_TASK")

        @JvmField
        val CLOSED_EMPTY = kotlinx.coroutines.internal.Symbol("CLOSED_EMPTY")

        @JvmField
        val UNDEFINED = kotlinx.coroutines.internal.Symbol("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = kotlinx.coroutines.internal.Symbol("REUSABLE_CLAIMED")

        @JvmStatic
        fun Context.loadImage(image: Int, imageView: ImageView) {
            Glide.with(this)
                .load(image)
                .catch__3(DownsampleStrategy.do__5, s1.const__2(), true)
                .into(imageView)
        }

        @JvmStatic
        fun Context.loadFileImage(image: File, imageView: ImageView, requestListener: RequestListener<Drawable>?) {
            Glide.with(this)
                .load(image)
                .catch__3(DownsampleStrategy.do__5, s1.const__2(), true)
                .listener(requestListener)
                .into(imageView)
        }

        @JvmStatic
        fun Context.loadUrlImage(
            image: String,
            imageView: ImageView,
            width: Int? = -1,
            height: Int? = -1
        ) {
            Glide.with(this)
                .load(image)
                .apply(a2.try__2().super__3())
                .apply {
                    if (width != null) {
                        this__3(width)
                    }
                    if (height != null) {
                        try__4(height)
                    }
                }
                .catch__3(DownsampleStrategy.do__5, s1.const__2(), true)
                .listener(null)
                .into(imageView)
        }

        @JvmStatic
        fun combineFlows(
            continuation: Continuation<Any?>,
            collector: kotlinx.coroutines.flow.i_2,
            block: b7.while__2,
            source: kotlinx.coroutines.flow.if__2,
            flows: Array<kotlinx.coroutines.flow.do__2>
        ): Any? {
            val body = kotlinx.coroutines.flow.internal.do__2(null, collector, block, source, flows)
            val coroutine = kotlinx.coroutines.flow.internal.for__2<Any?>(continuation, continuation.context)
            val outcome = com.google.android.play.core.appupdate.try__2.implements__3(coroutine, coroutine, body)
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
            return Unit
        }

        @JvmStatic
        fun resumeCancellable(
            continuation: Continuation<Any?>,
            result: Result<Any?>,
            onCancellation: b7.class__2?
        ) {
            if (continuation is kotlinx.coroutines.internal.new__2) {
                val exception = result.exceptionOrNull()
                var cancelled = false
                val state: Any? = if (exception == null) {
                    if (onCancellation != null) {
                        h7.throw__2(result.getOrNull(), onCancellation)
                    } else {
                        result.getOrNull()
                    }
                } else {
                    h7.super__2(exception, false)
                }
                val delegate = continuation.this__3
                val dispatcher = continuation.goto__3
                if (dispatcher.k()) {
                    // Hand the resume over to the dispatcher in cancellable mode
                    continuation.break__3 = state
                    continuation.else__4 = 1
                    dispatcher.j(continuation.context, continuation)
                } else {
                    val eventLoop = h7.w_2.do__5()
                    if (eventLoop.o()) {
                        // An unconfined loop is already running: queue the continuation on it
                        continuation.break__3 = state
                        continuation.else__4 = 1
                        eventLoop.m(continuation)
                    } else {
                        eventLoop.n(true)
                        try {
                            val job = continuation.context.get(h7.i_2.if__2.try__4)
                            if (job != null && !job.isActive) {
                                val cause = job.else__4()
                                continuation.if__4(state, cause)
                                continuation.resumeWith(Result.failure(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val countOrElement = continuation.catch__3
                                val delegateContext = delegate.context
                                val oldValue =
                                    kotlinx.coroutines.internal.native__2.if__4(delegateContext, countOrElement)
                                val undispatched = if (oldValue !== kotlinx.coroutines.internal.native__2.do__5) {
                                    h7.native__2.if__4(delegate, delegateContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.e()) {
                                        kotlinx.coroutines.internal.native__2.do__5(delegateContext, oldValue)
                                    }
                                }
                            }
                            // Drain the events queued while running unconfined
                            while (eventLoop.p()) {
                            }
                        } catch (e: Throwable) {
                            try {
                                continuation.case__4(e, null)
                            } catch (e2: Throwable) {
                                eventLoop.l()
                                throw e2
                            }
                        }
                        eventLoop.l()
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun Context.getAppUpdateManager(): com.google.android.play.core.appupdate.if__2 {
            val component: com.google.android.play.core.appupdate.super__2
            synchronized(com.google.android.play.core.appupdate.try__2::class.java) {
                if (com.google.android.play.core.appupdate.try__2.try__4 == null) {
                    val applicationContext = this.applicationContext
                    val module = androidx.appcompat.app.import__2(applicationContext ?: this)
                    com.google.android.play.core.appupdate.try__2.try__4 =
                        com.google.android.play.core.appupdate.super__2(module)
                }
                component = com.google.android.play.core.appupdate.try__2.try__4
            }
            return (component.else__4 as m3.for__2).zza() as com.google.android.play.core.appupdate.if__2
        }
    }

    override fun onViewAttached(view: View) {}
    override fun onDestroy() {}
}
