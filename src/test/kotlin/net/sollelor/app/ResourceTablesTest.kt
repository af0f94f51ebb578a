package net.sollelor.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.photobackup.restore.device.image.contacts.recovery.R as AppR

// The build pins every name of the given id tables that the resources define to the table's number
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceTablesTest {

    @Test
    fun appIdsKeepTheTablesNumbers() {
        assertEquals(`R$id`.ALT, AppR.id.ALT)
        assertEquals(`R$id`.action_bar, AppR.id.action_bar)
    }

    @Test
    fun libraryCodeReadingAGivenTableFindsItsResource() {
        val res = ApplicationProvider.getApplicationContext<Application>().resources
        assertEquals("abc_action_mode_done",
            res.getResourceEntryName(tableValue("androidx.appcompat.R\$string", "abc_action_mode_done")))
        assertEquals("mtrl_dropdown_arrow",
            res.getResourceEntryName(tableValue("com.google.android.material.R\$drawable", "mtrl_dropdown_arrow")))
    }

    // The number a given table holds, read as library code reads it at run time
    private fun tableValue(table: String, name: String) = Class.forName(table).getField(name).getInt(null)
}
