/*
 * Holds the devices keyed by device ID as read from and written to JSON; it starts as an empty
 * immutable map.
 */
package com.tallerel.packhub.infrastructure.repository.device;

import com.tallerel.packhub.domain.device.Device;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class Devices {
  private Map<String, Device> devices = Map.of();
}
