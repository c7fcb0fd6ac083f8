/*
 * Rounds a LocalDateTime down to the start of its enclosing calendar unit, from nanoseconds up to
 * years, with weeks starting on a configurable day. Instances come from the create factories,
 * which fall back to Monday when no day is given. truncate then applies a rule chosen by the unit.
 * main prints each supported unit for the current time.
 */
package io.toro.martini.utils;

import static java.time.temporal.ChronoUnit.DAYS;
import static java.time.temporal.ChronoUnit.HOURS;
import static java.time.temporal.ChronoUnit.MILLIS;
import static java.time.temporal.ChronoUnit.MINUTES;
import static java.time.temporal.ChronoUnit.MONTHS;
import static java.time.temporal.ChronoUnit.NANOS;
import static java.time.temporal.ChronoUnit.SECONDS;
import static java.time.temporal.ChronoUnit.WEEKS;
import static java.time.temporal.ChronoUnit.YEARS;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public final class CalendarDateTimeConverter {

    /**
     * Day on which each week begins for WEEKS truncation. It is never null, because create
     * substitutes Monday for a null argument.
     */
    private final DayOfWeek firstDayOfWeek;

    private CalendarDateTimeConverter() {
        this(DayOfWeek.MONDAY);
    }

    private CalendarDateTimeConverter(final DayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public static CalendarDateTimeConverter create(final DayOfWeek firstDayOfWeek) {
        if (firstDayOfWeek == null) {
            return new CalendarDateTimeConverter();
        } else {
            return new CalendarDateTimeConverter(firstDayOfWeek);
        }
    }

    public static CalendarDateTimeConverter create() {
        return new CalendarDateTimeConverter();
    }

    /**
     * Units up to DAYS use LocalDateTime's own truncation, while WEEKS, MONTHS and YEARS are
     * computed here; any other unit is rejected with IllegalArgumentException.
     */
    public LocalDateTime truncate(final LocalDateTime time, final ChronoUnit unit) {
        switch (unit) {
            case NANOS:
            case MILLIS:
            case SECONDS:
            case MINUTES:
            case HOURS:
            case DAYS:
                return time.truncatedTo(unit);
            case WEEKS:
                // with(day) moves to that weekday inside the Monday-to-Sunday week containing
                // time. With Sunday as first day, a Wednesday 10:00 becomes the following Sunday
                // 00:00, a positive gap, so the previous Sunday is returned. With Monday it
                // becomes that week's Monday 00:00, a negative or zero gap, returned as is.
                final LocalDateTime startOfWeek = time.with(firstDayOfWeek).truncatedTo(DAYS);
                final Duration duration = Duration.between(time, startOfWeek);
                // the first day of this week may lie ahead of the given time; step back a week then
                if (duration.isNegative() || duration.isZero()) {
                    return startOfWeek;
                } else {
                    return startOfWeek.minusWeeks(1L);
                }
            case MONTHS:
                // Day 1 of the same month, at midnight.
                return time.withDayOfMonth(1).truncatedTo(DAYS);
            case YEARS:
                // January 1 of the same year, at midnight.
                return LocalDateTime.of(time.getYear(), 1, 1, 0, 0, 0, 0);
            default:
                throw new IllegalArgumentException("Unsupported Chrono Unit '" + unit + "'");
        }
    }

    /**
     * Prints the current time truncated to every supported unit, with weeks starting on Monday.
     */
    public static void main(final String[] args) {
        final LocalDateTime localDateTime = LocalDateTime.now();
        final CalendarDateTimeConverter rounder = new CalendarDateTimeConverter();
        System.out.println(NANOS + " " + rounder.truncate(localDateTime, NANOS));
        System.out.println(MILLIS + " " + rounder.truncate(localDateTime, MILLIS));
        System.out.println(SECONDS + " " + rounder.truncate(localDateTime, SECONDS));
        System.out.println(MINUTES + " " + rounder.truncate(localDateTime, MINUTES));
        System.out.println(HOURS + " " + rounder.truncate(localDateTime, HOURS));
        System.out.println(DAYS + " " + rounder.truncate(localDateTime, DAYS));
        System.out.println(WEEKS + " " + rounder.truncate(localDateTime, WEEKS));
        System.out.println(MONTHS + " " + rounder.truncate(localDateTime, MONTHS));
        System.out.println(YEARS + " " + rounder.truncate(localDateTime, YEARS));
    }
}
