/*
 * Checks that the locale info reads the two-letter language of the JVM default locale and the id
 * of the default time zone.
 */
package app.locale

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

class DefaultSystemLocaleInfoTest {
    /**
     * Both defaults are process-wide, so they are saved when the instance is made and restored
     * after each test to keep other tests unaffected.
     */
    private val locale = Locale.getDefault()
    private val timeZone = TimeZone.getDefault()

    @After
    fun restore() {
        Locale.setDefault(locale)
        TimeZone.setDefault(timeZone)
    }

    @Test
    fun givesTheSystemLanguageAndTimeZone() {
        Locale.setDefault(Locale.FRANCE)
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))

        val info: SystemLocaleInfo = DefaultSystemLocaleInfo()

        assertEquals("fr", info.language2)
        assertEquals("Europe/Paris", info.timeZoneId)
    }
}
