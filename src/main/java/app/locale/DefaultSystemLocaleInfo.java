package app.locale;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.TimeZone;

/**
 * A implementation that uses default system {@link Locale} and {@link TimeZone}
 */
public final class DefaultSystemLocaleInfo implements SystemLocaleInfo {

	@Override
	@NonNull
	public final String getTimeZoneId() {
		return TimeZone.getDefault().getID();
	}

	@Override
	@NonNull
	public final String getLanguage2() {
		return Locale.getDefault().getLanguage();
	}

}
