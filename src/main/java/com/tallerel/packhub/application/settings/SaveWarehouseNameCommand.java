/*
 * Warehouse name to store. SaveWarehouseNameHandler requires it to be non-null.
 */
package com.tallerel.packhub.application.settings;

import com.tallerel.packhub.domain.settings.WarehouseName;

public record SaveWarehouseNameCommand(WarehouseName warehouseName) {
}
