/*
 * A zero-argument function that finishes the held UnZipActivity and returns Unit.
 */
package app.unzip.task

import kotlin.jvm.internal.Lambda
import net.sollelor.app.ui.unzip.UnZipActivity

class FinishActivityLambda(val activity: UnZipActivity) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        activity.finish()
        return Unit
    }
}
