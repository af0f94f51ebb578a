/*
 * Supplies the time zone id and language code, so callers can swap in a source other than the
 * default.
 */
package app.locale;

public interface SystemLocaleInfo {

	String getTimeZoneId();

	String getLanguage2();

}
