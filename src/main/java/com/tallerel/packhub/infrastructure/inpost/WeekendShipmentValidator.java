/*
 * Combines the time window, a remote point lookup and the point rules to decide whether the
 * weekend service is available for a named point.
 */
package com.tallerel.packhub.infrastructure.inpost;

import com.google.common.base.Strings;
import com.tallerel.packhub.domain.inpost.InpostPoint;

import org.springframework.stereotype.Component;

@Component
public class WeekendShipmentValidator {

  private final ShipxPointClient pointClient;
  private final WeekendWindowValidator windowValidator;
  private final WeekendPointValidator pointValidator;

  public WeekendShipmentValidator(
      ShipxPointClient pointClient,
      WeekendWindowValidator windowValidator,
      WeekendPointValidator pointValidator) {
    this.pointClient = pointClient;
    this.windowValidator = windowValidator;
    this.pointValidator = pointValidator;
  }

  public boolean canUseWeekendService(String pointName) {
    if (Strings.isNullOrEmpty(pointName)) return false;

    // The local checks run first, so the remote ShipX call happens only when there is a name and
    // the window is open; exceptions from that call reach the caller.
    if (!windowValidator.isWeekendWindowOpen()) return false;

    InpostPoint point = pointClient.getPoint(pointName);
    return pointValidator.isPointEligible(point);
  }
}
