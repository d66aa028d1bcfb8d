/*
 * Decides whether a parcel point can take weekend collection: it must be a parcel locker, open
 * around the clock, and list the end-of-week collection function.
 */
package com.tallerel.packhub.infrastructure.inpost;

import com.tallerel.packhub.domain.inpost.InpostPoint;

import org.springframework.stereotype.Component;

@Component
public class WeekendPointValidator {

  public boolean isPointEligible(InpostPoint point) {
    if (point == null) return false;

    // Type and function matches ignore case, and a null list counts as no match.
    boolean isParcelLocker =
        point.type() != null
            && point.type().stream()
                .anyMatch(t -> "parcel_locker".equalsIgnoreCase(t));

    boolean is247 = point.location247();

    boolean supportsWeekend =
        point.functions() != null
            && point.functions().stream()
                .anyMatch(f -> "end_of_week_collection".equalsIgnoreCase(f));

    return isParcelLocker && is247 && supportsWeekend;
  }
}
