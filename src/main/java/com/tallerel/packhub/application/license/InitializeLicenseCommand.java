/*
 * Client key and optional warehouse name for initialization. The short constructor leaves the name
 * null.
 */
package com.tallerel.packhub.application.license;

import com.tallerel.packhub.domain.license.ClientKey;
import com.tallerel.packhub.domain.settings.WarehouseName;

public record InitializeLicenseCommand(ClientKey clientKey, WarehouseName warehouseName) {

    public InitializeLicenseCommand(ClientKey clientKey) {
        this(clientKey, null);
    }
}
