/*
 * Reports whether the current Warsaw time falls in the weekly window from Thursday 20:00 to Friday
 * 18:00, with both ends inclusive.
 */
package com.tallerel.packhub.infrastructure.inpost;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;

import org.springframework.stereotype.Component;

@Component
public class WeekendWindowValidator {

  private static final ZoneId ZONE = ZoneId.of("Europe/Warsaw");

  public boolean isWeekendWindowOpen() {
    Clock clock = Clock.systemDefaultZone();
    ZonedDateTime now = ZonedDateTime.now(clock).withZoneSameInstant(ZONE);

    // previousOrSame picks today on a Thursday. So Thursday 15:00 gives today at 20:00, and the
    // result is false. Friday 12:00 gives yesterday at 20:00 and today at 18:00, and the result is
    // true.
    ZonedDateTime thursday20 =
        now.with(TemporalAdjusters.previousOrSame(DayOfWeek.THURSDAY))
            .withHour(20).withMinute(0).withSecond(0).withNano(0);

    // The window ends on the Friday directly following that Thursday
    ZonedDateTime friday18 =
        thursday20.plusDays(1)
            .withHour(18).withMinute(0).withSecond(0).withNano(0);

    return !now.isBefore(thursday20) && !now.isAfter(friday18);
  }
}
