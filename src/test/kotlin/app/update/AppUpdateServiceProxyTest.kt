/*
 * Checks the binder plumbing for the app-update service. A call made on AppUpdateServiceProxy is
 * packed into a Parcel, passed to the stub's transact and unpacked into requestUpdateInfo on the
 * service. RecordingService keeps the last arguments so they can be compared. The second test
 * calls transact directly, once with a code the stub does not handle and once with
 * Binder.INTERFACE_TRANSACTION.
 */
package app.update

import android.app.Application
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import com.google.android.play.core.appupdate.UpdateInfoCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateServiceProxyTest {

    /**
     * Keeps the arguments of the last request; requestUpdateInfo is the only method it overrides.
     */
    private class RecordingService : AppUpdateServiceStub() {
        var packageName: String? = null
        var params: Bundle? = null
        var callback: UpdateInfoCallback? = null

        override fun requestUpdateInfo(packageName: String, params: Bundle, callback: UpdateInfoCallback) {
            this.packageName = packageName
            this.params = params
            this.callback = callback
        }
    }

    @Test
    fun theProxyPassesARequestThroughTheBinderToTheService() {
        val service = RecordingService()
        val callback = UpdateInfoCallback()

        AppUpdateServiceProxy(service).requestUpdateInfo(
            "net.example", Bundle().apply { putInt("playcore.version.code", 11) }, callback)

        assertEquals("net.example", service.packageName)
        assertEquals(11, service.params!!.getInt("playcore.version.code"))
        // The proxy hands the callback through as the very same object, not an equal one.
        assertSame(callback, service.callback)
    }

    @Test
    fun unknownCallsAreRefusedAndSystemCallsAnswered() {
        val service = RecordingService()

        val unknown = Parcel.obtain()
        unknown.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService")
        // The stub does not handle code 5, so transact returns false even with a correct interface
        // token.
        assertFalse(service.transact(5, unknown, null, 0))

        val reply = Parcel.obtain()
        service.transact(Binder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0)
        // Rewinds the reply so that the descriptor the stub wrote is read from its start.
        reply.setDataPosition(0)
        assertEquals("com.google.android.play.core.appupdate.protocol.IAppUpdateService",
            reply.readString())
    }
}
