/*
 * Stores devices in a JSON settings file, collectors.json under the user settings path, and serves
 * all reads from an in-memory snapshot loaded once at construction. Writers take the write lock,
 * build the new map, write it to disk with each non-blank secret encrypted, and then swap in a
 * snapshot that holds the decrypted secrets. Readers take the read lock, so they never run during
 * a write.
 */
package com.tallerel.packhub.infrastructure.repository.device;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.tallerel.packhub.domain.device.Device;
import com.tallerel.packhub.domain.device.DeviceRepository;
import com.tallerel.packhub.domain.device.DeviceStatus;
import com.tallerel.packhub.domain.security.CryptoService;
import com.tallerel.packhub.infrastructure.repository.common.AtomicJsonFileWriter;
import com.tallerel.packhub.infrastructure.repository.common.SettingsPathResolver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Slf4j
@Repository
public class FileDeviceRepository implements DeviceRepository {
  private final ObjectMapper objectMapper;
  private final CryptoService cryptoService;
  private final Path filePath;

  // In-memory snapshot of devices. Replaced atomically on save.
  private final AtomicReference<Devices> snapshot = new AtomicReference<>(new Devices());

  // Read lock guards reads; write lock guards write/update/remove operations.
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final Lock readLock = lock.readLock();
  private final Lock writeLock = lock.writeLock();

  @Autowired
  public FileDeviceRepository(ObjectMapper objectMapper, CryptoService cryptoService) {
    // The production path comes from SettingsPathResolver, so the file sits in the per-user
    // application directory.
    this(objectMapper, cryptoService, SettingsPathResolver.resolve("collectors.json"));
  }

  @VisibleForTesting
  FileDeviceRepository(ObjectMapper objectMapper, CryptoService cryptoService, Path filePath) {
    this.objectMapper = objectMapper;
    this.cryptoService = cryptoService;
    this.filePath = filePath;
    // The snapshot is filled before the bean is used. A missing file keeps the empty map, and a
    // read error stops the start, so that no later save overwrites the stored devices.
    loadFromFile();
  }

  @Override
  public Optional<Device> getDeviceById(String deviceId) {
    // Lookups are by exact ID in the snapshot; an unknown ID gives an empty Optional.
    Preconditions.checkNotNull(deviceId);
    readLock.lock();
    try {
      return Optional.ofNullable(snapshot.get().getDevices().get(deviceId));
    } finally {
      readLock.unlock();
    }
  }

  @Override
  public Device saveDevice(Device device) {
    Preconditions.checkNotNull(device);
    Preconditions.checkNotNull(device.getDeviceId());
    writeLock.lock();
    try {
      Map<String, Device> currentDevices = snapshot.get().getDevices();
      // Copy current devices to a mutable map and replace/add the device
      Map<String, Device> newDevices = new HashMap<>(currentDevices);
      newDevices.remove(device.getDeviceId());
      newDevices.put(device.getDeviceId(), device);
      // Map.copyOf makes the stored map immutable, so the snapshot map can change only through
      // another save.
      saveDevices(Map.copyOf(newDevices)); // Replace the entire map in a single atomic write
      return device;
    } finally {
      writeLock.unlock();
    }
  }

  @Override
  public List<Device> getDevices(Optional<DeviceStatus> status) {
    readLock.lock();
    try {
      // With a status, only devices whose status equals it are returned; with an empty Optional,
      // all devices are returned. Both results are new unmodifiable lists.
      return status
          .map(
              deviceStatus ->
                  snapshot.get().getDevices().values().stream()
                      .filter(d -> d.getStatus() == deviceStatus)
                      .toList())
          .orElseGet(() -> snapshot.get().getDevices().values().stream().toList());
    } finally {
      readLock.unlock();
    }
  }

  @Override
  public void updateDevice(String deviceId, Consumer<Device> update) {
    Preconditions.checkNotNull(deviceId);
    Preconditions.checkNotNull(update);
    writeLock.lock();
    try {
      // The device is changed in place inside the current snapshot, and the whole map, including
      // that change, is then persisted.
      Device device = snapshot.get().getDevices().get(deviceId);
      if (device == null) {
        // An unknown ID fails rather than creating a device; saveDevice is the way to add one.
        throw new NoSuchElementException("Device not found");
      }
      update.accept(device);
      saveDevices(snapshot.get().getDevices());
    } finally {
      writeLock.unlock();
    }
  }

  @Override
  public void removeDevice(String deviceId) {
    Preconditions.checkNotNull(deviceId);
    writeLock.lock();
    try {
      Device device = snapshot.get().getDevices().get(deviceId);
      if (device == null) {
        // Removing an unknown ID is a no-op and writes nothing.
        return;
      }
      Map<String, Device> newDevices = new HashMap<>(snapshot.get().getDevices());
      newDevices.remove(deviceId);
      saveDevices(Map.copyOf(newDevices));
    } finally {
      writeLock.unlock();
    }
  }

  private void saveDevices(Map<String, Device> newDevices) {
    try {
      // Two holders are built: the plain one becomes the snapshot and the encrypted copy goes to
      // disk, so the snapshot keeps plain secrets.
      Devices devices = new Devices(newDevices);
      Devices toPersist = new Devices(encryptSecrets(newDevices));
      // If writing throws IOException, the snapshot stays on the previous map and the caller gets
      // a RuntimeException carrying it.
      AtomicJsonFileWriter.write(objectMapper, filePath, toPersist);
      // Update snapshot only after successful write
      snapshot.set(devices);
    } catch (IOException e) {
      throw new RuntimeException("Unable to save device to file: " + filePath, e);
    }
  }

  private void loadFromFile() {
    // A missing file leaves the empty default snapshot; secrets read from disk are decrypted
    // before use.
    if (Files.exists(filePath)) {
      try {
        Devices onDisk = objectMapper.readValue(filePath.toFile(), Devices.class);
        snapshot.set(new Devices(decryptSecrets(onDisk.getDevices())));
      } catch (IOException e) {
        throw new RuntimeException("Unable to load devices from file: " + filePath, e);
      }
    }
  }

  private Map<String, Device> encryptSecrets(Map<String, Device> devices) {
    Map<String, Device> result = new HashMap<>();
    // Each device is rebuilt with its secret encrypted; null or blank secrets are stored as they
    // are.
    devices.forEach((id, device) -> result.put(id, withSecret(device, encrypt(device.getSecret()))));
    return result;
  }

  private Map<String, Device> decryptSecrets(Map<String, Device> devices) {
    Map<String, Device> result = new HashMap<>();
    devices.forEach(
        (id, device) -> {
          try {
            result.put(id, withSecret(device, decrypt(device.getSecret())));
          } catch (Exception e) {
            log.error("Error decrypting device secret for device {}", id, e);
            result.put(id, withSecret(device, null));
          }
        });
    return result;
  }

  /**
   * Copies ID, status, both dates and name into a new Device with the given secret.
   */
  private Device withSecret(Device device, String secret) {
    return new Device(
        device.getDeviceId(),
        device.getStatus(),
        device.getAdditionDate(),
        device.getRegistrationDate(),
        device.getName(),
        secret);
  }

  private String encrypt(String value) {
    return isBlank(value) ? value : cryptoService.encrypt(value);
  }

  private String decrypt(String value) {
    return isBlank(value) ? value : cryptoService.decrypt(value);
  }

  private boolean isBlank(String value) {
    return value == null || value.isBlank();
  }
}
