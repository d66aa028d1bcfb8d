/*
 * Encrypts and decrypts strings with one AES key fetched when the service is built. encrypt
 * prepends a random IV to the GCM output and Base64-encodes both, and decrypt splits that same
 * layout back apart.
 */
package com.tallerel.packhub.infrastructure.security;

import com.tallerel.packhub.domain.security.CryptoService;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.springframework.stereotype.Component;

/**
 * AES-GCM with the key of the local keystore. The cipher text is Base64 of a fresh 12-byte IV
 * followed by the encrypted bytes.
 */
@Component
public class AesCryptoService implements CryptoService {

  private static final String TRANSFORMATION = "AES/GCM/NoPadding";
  private static final int IV_LENGTH = 12;
  /**
   * GCM appends a 16-byte tag, so encrypting "abc" gives 3 + 16 = 19 bytes; with the 12-byte IV
   * that makes 31, which Base64 turns into 44 characters.
   */
  private static final int TAG_BITS = 128;

  private final SecretKey key = new KeyStoreProvider().loadKey();
  private final SecureRandom random = new SecureRandom();

  @Override
  public String encrypt(String plainText) {
    try {
      byte[] iv = new byte[IV_LENGTH];
      random.nextBytes(iv);
      // A new Cipher per call, since Cipher objects are not thread-safe and this one service is
      // shared.
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, iv));
      byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
      return Base64.getEncoder().encodeToString(
          ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array());
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Cannot encrypt", e);
    }
  }

  @Override
  public String decrypt(String cipherText) {
    try {
      byte[] data = Base64.getDecoder().decode(cipherText);
      Cipher cipher = Cipher.getInstance(TRANSFORMATION);
      cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
      // A wrong key or altered data fails the tag check with a GeneralSecurityException, reported
      // as IllegalStateException; malformed Base64 fails earlier with IllegalArgumentException,
      // which is not wrapped.
      return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Cannot decrypt", e);
    }
  }
}
