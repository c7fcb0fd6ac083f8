/*
 * Drives truncate over each supported ChronoUnit from one fixed Thursday, then checks week starts,
 * a refused unit and the console output of main. Each unit must reset every finer field to its
 * lowest value, and weeks go back to the configured first day, Monday for the default factory or a
 * null day. main runs with System.out swapped for an in-memory buffer, restored in finally so a
 * failure cannot leave later tests writing into the buffer.
 */
package io.toro.martini.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import org.junit.jupiter.api.Test;

class CalendarDateTimeConverterTest {

    // a Thursday
    private static final LocalDateTime TIME = LocalDateTime.of(2024, 2, 29, 23, 59, 59, 987654321);

    /**
     * Each test instance gets its own converter from the no-argument factory.
     */
    private final CalendarDateTimeConverter converter = CalendarDateTimeConverter.create();

    @Test
    void truncatesToStartOfEachUnit() {
        assertEquals(TIME, converter.truncate(TIME, ChronoUnit.NANOS));
        // Millis keeps 987 of the 987654321 nanoseconds as whole milliseconds and drops the rest.
        assertEquals(LocalDateTime.of(2024, 2, 29, 23, 59, 59, 987000000), converter.truncate(TIME, ChronoUnit.MILLIS));
        assertEquals(LocalDateTime.of(2024, 2, 29, 23, 59, 59), converter.truncate(TIME, ChronoUnit.SECONDS));
        assertEquals(LocalDateTime.of(2024, 2, 29, 23, 59), converter.truncate(TIME, ChronoUnit.MINUTES));
        assertEquals(LocalDateTime.of(2024, 2, 29, 23, 0), converter.truncate(TIME, ChronoUnit.HOURS));
        assertEquals(LocalDateTime.of(2024, 2, 29, 0, 0), converter.truncate(TIME, ChronoUnit.DAYS));
        // From Thursday the 29th, a Monday-start week steps back three days to the 26th.
        assertEquals(LocalDateTime.of(2024, 2, 26, 0, 0), converter.truncate(TIME, ChronoUnit.WEEKS));
        assertEquals(LocalDateTime.of(2024, 2, 1, 0, 0), converter.truncate(TIME, ChronoUnit.MONTHS));
        assertEquals(LocalDateTime.of(2024, 1, 1, 0, 0), converter.truncate(TIME, ChronoUnit.YEARS));
    }

    @Test
    void weeksStartOnGivenDayOrMondayForNull() {
        final CalendarDateTimeConverter sunday = CalendarDateTimeConverter.create(DayOfWeek.SUNDAY);
        // With Sunday-start weeks, Thursday the 29th steps back four days to Sunday the 25th.
        assertEquals(LocalDateTime.of(2024, 2, 25, 0, 0), sunday.truncate(TIME, ChronoUnit.WEEKS));
        // A time already on the first day keeps its date and only loses its clock time.
        assertEquals(LocalDateTime.of(2024, 2, 25, 0, 0),
                sunday.truncate(LocalDateTime.of(2024, 2, 25, 10, 0), ChronoUnit.WEEKS));
        // A null first day falls back to Monday, giving the same result as the default converter.
        assertEquals(LocalDateTime.of(2024, 2, 26, 0, 0),
                CalendarDateTimeConverter.create(null).truncate(TIME, ChronoUnit.WEEKS));
    }

    @Test
    void rejectsUnsupportedUnit() {
        // MICROS is not among the handled units and is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> converter.truncate(TIME, ChronoUnit.MICROS));
    }

    @Test
    void mainPrintsOneLinePerUnit() {
        final PrintStream out = System.out;
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            CalendarDateTimeConverter.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // String.split drops trailing empty strings, so a final line separator adds no empty entry
        // to the count.
        final String[] lines = buffer.toString().split(System.lineSeparator());
        final String[] units = {"Nanos", "Millis", "Seconds", "Minutes", "Hours", "Days", "Weeks", "Months", "Years"};
        assertEquals(units.length, lines.length);
        for (int i = 0; i < units.length; i++) {
            // Only the first space-separated word of each line is checked, in order from finest to
            // coarsest unit.
            assertEquals(units[i], lines[i].split(" ")[0]);
        }
    }
}
