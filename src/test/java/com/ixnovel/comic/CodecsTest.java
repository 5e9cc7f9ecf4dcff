/*
 * Known-answer and round-trip checks for the app's codecs: TripleDesCipher, Base64Codec,
 * StringDecoder, and the gzip and SHA-1 helpers on PayResultActivity.PayUtils. Each test calls the
 * static methods directly; setUp only gives AppContext the Robolectric application first.
 */
package com.ixnovel.comic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.alipay.sdk.app.PayResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import app.activity.bridge.StringDecoder;
import lib.pay.core.env.AppContext;
import util.crypto.Base64Codec;
import util.crypto.TripleDesCipher;

/** The app's codecs: Base64, 3DES, the string decoder, gzip and SHA-1. */
@RunWith(RobolectricTestRunner.class)
public class CodecsTest {
    @Before
    public void setUp() {
        AppContext.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tripleDesDecryptsWhatItEncryptedAndNotWithAnotherKey() {
        byte[] data = "chapter 7".getBytes(StandardCharsets.UTF_8);
        // The key is 24 characters long, the size of a three-key 3DES key.
        byte[] sealed = TripleDesCipher.encrypt("com.ixnovel.comic0000000", data, "chapter 7");
        // Nine bytes of text fill one 8-byte block and pad into a second, so the sealed result is
        // 16 bytes.
        assertEquals(16, sealed.length);
        assertArrayEquals(data, TripleDesCipher.decrypt("com.ixnovel.comic0000000", sealed, "x"));
        byte[] wrong = TripleDesCipher.decrypt("another.key.00000000000", sealed, "x");
        // A different key must either fail with null or give back something other than the text;
        // the check accepts both outcomes.
        assertEquals(false, wrong != null && Arrays.equals(data, wrong));
    }

    @Test
    public void base64KnownAnswers() {
        // Two bytes encode to three characters plus one = pad, and three bytes to four characters
        // with no pad.
        assertEquals("TWE=", Base64Codec.encode("Ma".getBytes(StandardCharsets.UTF_8)));
        assertEquals("TWFu", Base64Codec.encode("Man".getBytes(StandardCharsets.UTF_8)));
        assertEquals("Ma", new String(Base64Codec.decode("TWE="), StandardCharsets.UTF_8));
        // A character outside the alphabet makes Base64Codec return null.
        // StringDecoder.base64Decode instead returns an empty string for bad input.
        assertNull(Base64Codec.decode("T*E="));
        assertEquals("Ma", StringDecoder.base64Decode("TWE="));
        assertEquals("", StringDecoder.base64Decode("@@"));
    }

    @Test
    public void emptySaltMeansTwoBase64Layers() {
        // The text is encoded twice with flag 2 on both layers. With an empty salt,
        // unscrambleWithSalt undoes both layers and gives the text back.
        String twice = Base64.encodeToString(Base64.encodeToString("hello".getBytes(), 2).getBytes(), 2);
        assertEquals("hello", StringDecoder.unscrambleWithSalt(twice, ""));
    }

    @Test
    public void gzipBase64CarriesTheLengthThenTheZippedText() throws Exception {
        String text = "device log line";
        // The URL_SAFE decode yields a 4-byte little-endian length followed by the gzip stream.
        // For this 15-character ASCII text, the prefix reads 15.
        byte[] all = Base64.decode(PayResultActivity.PayUtils.gzipBase64(text), Base64.URL_SAFE);
        assertEquals(text.length(), ByteBuffer.wrap(all, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        byte[] zipped = Arrays.copyOfRange(all, 4, all.length);
        assertEquals(text, new String(PayResultActivity.PayUtils.gunzip(zipped), StandardCharsets.UTF_8));
        // gzip and gunzip also round-trip on their own, without the length prefix.
        byte[] round = PayResultActivity.PayUtils.gunzip(PayResultActivity.PayUtils.gzip(text.getBytes()));
        assertEquals(text, new String(round));
    }

    @Test
    public void sha1KnownAnswer() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", PayResultActivity.PayUtils.sha1Hex("abc"));
        // An empty input gives null rather than a digest.
        assertNull(PayResultActivity.PayUtils.sha1Hex(""));
    }
}
