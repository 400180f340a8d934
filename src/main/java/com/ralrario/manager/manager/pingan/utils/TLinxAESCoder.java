/*
 * Encrypts and decrypts TLinx payload text with AES-CBC, using a string key. encrypt and decrypt
 * invert each other when both get the same key. Because every encryption draws a new IV,
 * encrypting the same text twice gives different hex.
 */
package com.ralrario.manager.manager.pingan.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * TLinx 业务数据加解密: AES/CBC/PKCS5Padding, 密钥为 open key 的 UTF-8 字节
 * (32 位即 AES-256); 密文 = 随机 16 字节 IV + 密文, 小写十六进制
 */
public class TLinxAESCoder {

	private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

	private static final SecureRandom RANDOM = new SecureRandom();

	public static String encrypt(String text, String key) throws Exception {
		// 16 bytes is the AES block size, which CBC requires for its IV.
		byte[] iv = new byte[16];
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// The key's UTF-8 bytes must total 16, 24 or 32, or init throws InvalidKeyException.
		// Multi-byte characters count as several bytes.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
		// PKCS5 padding always adds 1 to 16 bytes: a 5-byte text becomes 16 bytes, so with the IV
		// the output is 64 hex characters.
		byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : iv) {
			// Masking with 0xff treats the byte as unsigned, so -1 prints as "ff" rather than
			// "ffffffff".
			sb.append(String.format("%02x", b & 0xff));
		}
		for (byte b : body) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}

	public static String decrypt(String hex, String key) throws Exception {
		// Each byte comes from two hex characters; integer division drops an odd trailing
		// character.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		// Fewer than 16 decoded bytes makes IvParameterSpec throw. A wrong key usually shows up as
		// BadPaddingException from doFinal.
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(bytes, 0, 16));
		return new String(cipher.doFinal(Arrays.copyOfRange(bytes, 16, bytes.length)), StandardCharsets.UTF_8);
	}
}
