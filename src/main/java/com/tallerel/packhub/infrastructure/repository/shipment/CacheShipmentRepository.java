/*
 * Serves carrier accounts and box sizes from fixed, immutable maps built once in the constructor,
 * so nothing is read from storage. getCarrierAccount is a direct lookup. getBox walks up the
 * carrier account parent chain until it reaches an account that has its own box table. The two
 * maps are independent: DPD_COURIER, INPOST_LOCKER_WEEKEND and NONE have a CarrierAccount but no
 * box table, so they can get boxes only through a parent, if getParent yields one.
 */
package com.tallerel.packhub.infrastructure.repository.shipment;

import static com.tallerel.packhub.domain.shipment.BoxDimension.A;
import static com.tallerel.packhub.domain.shipment.BoxDimension.B;
import static com.tallerel.packhub.domain.shipment.BoxDimension.C;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.DHL;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.DPD_COURIER;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.DPD_LOCKER;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.INPOST_COURIER;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.INPOST_LOCKER;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.INPOST_LOCKER_WEEKEND;
import static com.tallerel.packhub.domain.shipment.CarrierAccountId.NONE;

import com.tallerel.packhub.domain.shipment.Box;
import com.tallerel.packhub.domain.shipment.BoxDimension;
import com.tallerel.packhub.domain.shipment.CarrierAccount;
import com.tallerel.packhub.domain.shipment.CarrierAccountId;
import com.tallerel.packhub.domain.shipment.CarrierAccountMethod;
import com.tallerel.packhub.domain.shipment.ShipmentRepository;

import java.util.Map;
import java.util.Optional;

import org.springframework.stereotype.Repository;

@Repository
public class CacheShipmentRepository implements ShipmentRepository {

  /**
   * Keyed first by carrier account, then by dimension; an account absent from the outer map has no
   * box table of its own.
   */
  private final Map<CarrierAccountId, Map<BoxDimension, Box>> boxes;
  private final Map<CarrierAccountId, CarrierAccount> carrierAccounts;

  public CacheShipmentRepository() {
    boxes = initBoxes();
    carrierAccounts = initCarrierAccounts();
  }

  @Override
  public CarrierAccount getCarrierAccount(CarrierAccountId carrierAccountId) {
    // An id with no entry yields null rather than an exception, so callers must check the result.
    return carrierAccounts.get(carrierAccountId);
  }

  @Override
  public Optional<Box> getBox(CarrierAccountId carrierAccountId, BoxDimension boxDimension) {
    // Only an account with its own table answers here. If that table lacks the dimension, the
    // result is empty and the parent is not consulted. For example, INPOST_LOCKER with C returns
    // the Box(C, 41, 38, 64, 25) entry.
    if (boxDimension != null && boxes.containsKey(carrierAccountId)) {
      return Optional.ofNullable(boxes.get(carrierAccountId).get(boxDimension));
    }
    // A null dimension skips the table lookup and falls through to here, so the recursion climbs
    // to the top of the chain and ends empty.
    if (carrierAccountId.hasParent()) {
      return getBox(carrierAccountId.getParent(), boxDimension);
    }
    return Optional.empty();
  }

  private Map<CarrierAccountId, CarrierAccount> initCarrierAccounts() {
    // Map.of rejects duplicate keys when it is built, so listing an id twice makes construction of
    // this repository fail.
    return Map.of(
        DPD_LOCKER, CarrierAccount.of(DPD_LOCKER, CarrierAccountMethod.of("default", "Domyślna")),
        DPD_COURIER, CarrierAccount.of(DPD_COURIER, CarrierAccountMethod.of("default", "Domyślna")),
        INPOST_LOCKER, CarrierAccount.of(INPOST_LOCKER, CarrierAccountMethod.of("inpost_locker_standard", "Paczkomatowa Standardowa")),
        INPOST_LOCKER_WEEKEND, CarrierAccount.of(INPOST_LOCKER_WEEKEND, CarrierAccountMethod.of("inpost_locker_standard", "Paczkomatowa Standardowa")),
        INPOST_COURIER, CarrierAccount.of(INPOST_COURIER, CarrierAccountMethod.of("inpost_courier_standard", "Kurier Standard")),
        DHL, CarrierAccount.of(DHL, CarrierAccountMethod.of("package", "DHL")),
        NONE, CarrierAccount.of(NONE, CarrierAccountMethod.of("none", "Brak"))
    );
  }

  private Map<CarrierAccountId, Map<BoxDimension, Box>> initBoxes() {
    // INPOST_COURIER, INPOST_LOCKER and DHL carry identical tables; only DPD_LOCKER has different
    // sizes.
    return Map.of(
        INPOST_COURIER, Map.of(
            A, new Box(A, 8, 38, 64, 25),
            B, new Box(B, 19, 38, 64, 25),
            C, new Box(C, 41, 38, 64, 25)),
        INPOST_LOCKER, Map.of(
            A, new Box(A, 8, 38, 64, 25),
            B, new Box(B, 19, 38, 64, 25),
            C, new Box(C, 41, 38, 64, 25)),
        DPD_LOCKER, Map.of(
            A, new Box(A, 11, 44, 59, 20),
            B, new Box(B, 24, 44, 59, 20),
            C, new Box(C, 50, 44, 59, 20)),
        DHL, Map.of(
            A, new Box(A, 8, 38, 64, 25),
            B, new Box(B, 19, 38, 64, 25),
            C, new Box(C, 41, 38, 64, 25))
    );
  }
}
