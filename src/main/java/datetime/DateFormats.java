package datetime;

import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

public final class DateFormats {
    /**
     * Long date with short time, in the default locale.
     */
    public static DateTimeFormatter dateTimeFormatter() {
        return DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG, FormatStyle.SHORT);
    }
}
