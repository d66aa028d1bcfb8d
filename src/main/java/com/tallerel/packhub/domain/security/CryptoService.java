/*
 * Encrypts plain text into a cipher-text string and decrypts cipher text back into a string.
 */
package com.tallerel.packhub.domain.security;

public interface CryptoService {

    String encrypt(String plainText);

    String decrypt(String cipherText);
}
