/*
 * Encodes and decodes Base64 using the standard alphabet with '=' padding. encode turns each 3
 * bytes into 4 characters and adds a space after every 15 groups. decodeTo skips characters up to
 * and including space at the start of each group, so those spaces are harmless when the text is
 * decoded again.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
	public static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	public static void decodeTo(String s, OutputStream ops) throws IOException {
		int start = 0;
		int len = s.length();

		while(true) {
			// Whitespace is skipped only between groups of four, never inside one.
			while((start < len) && (s.charAt(start) <= ' ')) {
				start++;
			}

			if(start == len) {
				return;
			}

			// Needs four characters from start onward; a shorter tail throws
			// StringIndexOutOfBoundsException. Example "TWE=": 19<<18 + 22<<12 + 4<<6 = 5071104,
			// which yields the bytes 77 and 97 ("Ma") before the '=' stops decoding.
			int temp = (decodeChar(s.charAt(start)) << 18) + (decodeChar(s.charAt(start + 1)) << 12) + (decodeChar(s.charAt(start + 2)) << 6) + (decodeChar(s.charAt(start + 3)) << 0);
			ops.write((temp >> 16) & 255);
			if(s.charAt(start + 2) == '=') {
				return;
			}

			ops.write((temp >> 8) & 255);
			if(s.charAt(start + 3) == '=') {
				return;
			}

			ops.write(temp & 255);
			start += 4;
		}
	}

	/**
	 * '=' maps to 0, so padding adds no bits; any character outside the alphabet throws
	 * RuntimeException.
	 */
	public static int decodeChar(char c) {
		if((c >= 'A') && (c <= 'Z')) {
			return (c - 'A');
		}

		if((c >= 'a') && (c <= 'z')) {
			return (c - 'a' + 26);
		}

		if((c >= '0') && (c <= '9')) {
			return (c - '0' + 26 + 26);
		}

		switch(c) {
			case '+': { return 62; }
			case '/': { return 63; }
			case '=': { return 0; }
		}

		throw new RuntimeException("unexpected code: " + c);
	}

	/**
	 * A bad character or short input escapes as a RuntimeException; an IOException is rethrown as
	 * a RuntimeException without a message.
	 */
	public static byte[] decode(String src) {
		byte[] data = null;
		ByteArrayOutputStream ops = null;

		try {
			ops = new ByteArrayOutputStream();
			decodeTo(src, ops);
			data = ops.toByteArray();
		} catch(IOException e) {
			throw new RuntimeException();
		} finally {
			if(ops != null) {
				try {
					ops.close();
				} catch(Exception _e) {
					_e.printStackTrace();
				}
			}
		}

		return data;
	}

	public static String encode(byte[] data) {
		final char[] fixedExtra = new char[]{'='};
		final char[] fixedExtraExtra = new char[]{'=', '='};
		int len = data.length;
		StringBuffer sb = new StringBuffer((data.length * 3) / 2);
		// The loop handles whole triples only. For example, with len 5, last is 3, so one triple
		// is read, i ends at 3 == len-2, and the two-byte tail is written with one '='.
		int last = len - 2;
		int i = 0;
		int i0;
		int i1;
		int i2;

		int lineCount = 0;

		while(i < last) {
			i0 = data[i++] & 255;
			i1 = data[i++] & 255;
			i2 = data[i++] & 255;
			sb.append(alphabet[(i0 >> 2) & 63]);
			sb.append(alphabet[((i0 << 4) | (i1 >> 4)) & 63]);
			sb.append(alphabet[((i1 << 2) | (i2 >> 6)) & 63]);
			sb.append(alphabet[i2 & 63]);

			// a space after every 15 groups of four characters
			if(lineCount++ >= 14) {
				lineCount = 0;
				sb.append(" ");
			}
		}

		if(i == len - 2) {
			i0 = data[i] & 255;
			i1 = data[i + 1] & 255;
			sb.append(alphabet[(i0 >> 2) & 63]);
			sb.append(alphabet[((i0 << 4) | (i1 >> 4)) & 63]);
			sb.append(alphabet[(i1 << 2) & 63]);
			sb.append(fixedExtra);
		} else if(i == len - 1) {
			i0 = data[i] & 255;
			sb.append(alphabet[(i0 >> 2) & 63]);
			sb.append(alphabet[(i0 << 4) & 63]);
			sb.append(fixedExtraExtra);
		}

		return sb.toString();
	}
}
