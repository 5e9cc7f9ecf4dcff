/*
 * Converts between byte arrays and standard Base64 text with '=' padding, using two lookup tables
 * filled once in the static initializer. encode turns each three input bytes into four characters
 * and pads a short last group. decode strips whitespace, checks the length and decodes all groups
 * but the last strictly. It then decodes the last group by its padding and trims the output. Both
 * return null on null input, and decode returns null for malformed text instead of throwing.
 */
package util.crypto;

public final class Base64Codec {
    /**
     * Maps a character code below 128 to its 6-bit value, or to -1 for any character outside the
     * alphabet, '=' included.
     */
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    static {
        // Every entry starts at -1; then 'A'..'Z' take 0..25, 'a'..'z' take 26..51, '0'..'9' take
        // 52..61, '+' takes 62 and '/' takes 63, and encodeTable is filled as the exact inverse.
        int i;
        for (i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (i = 65; i <= 90; i++) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 97; i <= 122; i++) {
            decodeTable[i] = (byte) ((i - 97) + 26);
        }
        for (i = 48; i <= 57; i++) {
            decodeTable[i] = (byte) ((i - 48) + 52);
        }
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (65 + i);
        }
        i = 26;
        int j = 0;
        while (i <= 51) {
            encodeTable[i] = (char) (97 + j);
            i++;
            j++;
        }
        j = 0;
        for (i = 52; i <= 61; i++) {
            encodeTable[i] = (char) (48 + j);
            j++;
        }
        encodeTable[62] = (char) 43;
        encodeTable[63] = (char) 47;
    }

    public static String encode(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        // A remainder of 8 or 16 bits means one or two leftover bytes, which still need a full
        // 4-character group; for example 5 bytes give 40 bits, one triplet plus 16 bits, so 8
        // characters.
        int lengthDataBits = binaryData.length * 8;
        if (lengthDataBits == 0) {
            return "";
        }
        char encodedData[] = null;
        int fewerThan24bits = lengthDataBits % 24;
        int numberTriplets = lengthDataBits / 24;
        char encodedData2[] = new char[(fewerThan24bits != 0 ? (numberTriplets + 1) * 4 : numberTriplets * 4)];
        byte k, l, b1, b2 = (byte) 0, b3 = (byte) 0;
        int encodedIndex = 0;
        int dataIndex = 0;
        for (int i = 0; i < numberTriplets; i++) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            b3 = binaryData[dataIndex + 2];
            l = (byte) (b2 & 15);
            k = (byte) (b1 & 3);
            // a right shift of a negative byte keeps the sign bits; they are cleared here
            byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 192);
            // For b1 = -16 (0xF0), b1 >> 2 gives 0xFC and XOR 192 leaves 60, the unsigned top six
            // bits; val2 and val3 clear four and six sign bits the same way.
            byte val2 = (b2 & -128) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 240);
            byte val3 = (b3 & -128) == 0 ? (byte) (b3 >> 6) : (byte) ((b3 >> 6) ^ 252);
            byte c1 = k;
            int i2 = encodedIndex + 1;
            encodedData2[encodedIndex] = encodeTable[val1];
            encodedIndex = i2 + 1;
            // The second character joins b1's low 2 bits, as its high bits, with b2's top 4 bits;
            // the third joins b2's low 4 bits with b3's top 2 bits.
            encodedData2[i2] = encodeTable[val2 | (c1 << 4)];
            encodedData2[encodedIndex] = encodeTable[val3 | (l << 2)];
            encodedData2[encodedIndex + 1] = encodeTable[b3 & 63];
            dataIndex += 3;
            encodedIndex += 2;
        }
        // One leftover byte gives its top 6 bits, then its low 2 bits shifted to the high end of a
        // second character, then two '='.
        if (fewerThan24bits == 8) {
            b1 = binaryData[dataIndex];
            k = (byte) (b1 & 3);
            byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 192);
            b2 = (byte) (k << 4);
            int i2 = encodedIndex + 1;
            encodedData2[encodedIndex] = encodeTable[val1];
            encodedData2[i2] = encodeTable[b2];
            encodedData2[i2 + 1] = '=';
            encodedData2[i2 + 2] = '=';
            encodedData = encodedData2;
        } else if (fewerThan24bits == 16) {
            b1 = binaryData[dataIndex];
            b2 = binaryData[dataIndex + 1];
            l = (byte) (b2 & 15);
            k = (byte) (b1 & 3);
            byte val1 = (b1 & -128) == 0 ? (byte) (b1 >> 2) : (byte) ((b1 >> 2) ^ 192);
            byte val2 = (b2 & -128) == 0 ? (byte) (b2 >> 4) : (byte) ((b2 >> 4) ^ 240);
            int i2 = encodedIndex + 1;
            encodedData2[encodedIndex] = encodeTable[val1];
            encodedData2[i2] = encodeTable[val2 | (k << 4)];
            encodedData2[i2 + 1] = encodeTable[l << 2];
            encodedData2[i2 + 2] = '=';
            encodedData = encodedData2;
        } else {
            encodedData = encodedData2;
        }
        return new String(encodedData);
    }

    public static boolean isBase64Char(char cc) {
        // The bound check keeps characters of 128 and above from indexing past the table, and '='
        // is rejected because it maps to -1.
        return cc < decodeTable.length && decodeTable[cc] != (byte) -1;
    }

    public static byte[] decode(String encodedData) {
        if (encodedData == null) {
            return null;
        }
        char[] data;
        data = encodedData.toCharArray();
        // strip whitespace in place; len is the number of characters left
        int len = 0;
        if (data != null) {
            for (int n = 0; n < data.length; n++) {
                char c = data[n];
                if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                    data[len] = data[n];
                    len++;
                }
            }
        }
        // After whitespace removal the text must be whole 4-character groups, or null is returned;
        // empty or whitespace-only text yields an empty array.
        if (len % 4 != 0) {
            return null;
        }
        int numberQuadruple = len / 4;
        if (numberQuadruple == 0) {
            return new byte[0];
        }
        byte decodedData[] = new byte[numberQuadruple * 3];
        int encodedIndex = 0;
        int dataIndex = 0;
        int i = 0;
        // Every group but the last may hold only alphabet characters, so an '=' before the final
        // group makes the result null.
        while (i < numberQuadruple - 1) {
            if (!isBase64Char(data[dataIndex]) || !isBase64Char(data[dataIndex + 1])
                    || !isBase64Char(data[dataIndex + 2]) || !isBase64Char(data[dataIndex + 3])) {
                return null;
            }
            byte b1 = decodeTable[data[dataIndex]];
            byte b2 = decodeTable[data[dataIndex + 1]];
            byte b3 = decodeTable[data[dataIndex + 2]];
            byte b4 = decodeTable[data[dataIndex + 3]];
            // Each value is 0..63, so b2 >> 4 adds only its top 2 bits, and the byte casts drop
            // bits shifted above eight.
            decodedData[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIndex + 1] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
            decodedData[encodedIndex + 2] = (byte) (b4 | (b3 << 6));
            i++;
            dataIndex += 4;
            encodedIndex += 3;
        }
        if (isBase64Char(data[dataIndex]) && isBase64Char(data[dataIndex + 1])) {
            byte b1 = decodeTable[data[dataIndex]];
            byte b2 = decodeTable[data[dataIndex + 1]];
            char char3 = data[dataIndex + 2];
            char char4 = data[dataIndex + 3];
            if (isBase64Char(char3) && isBase64Char(char4)) {
                byte b3 = decodeTable[char3];
                byte b4 = decodeTable[char4];
                decodedData[encodedIndex] = (byte) ((b1 << 2) | (b2 >> 4));
                decodedData[encodedIndex + 1] = (byte) (((b2 & 15) << 4) | ((b3 >> 2) & 15));
                decodedData[encodedIndex + 2] = (byte) (b4 | (b3 << 6));
                return decodedData;
            } else if (isPadding(char3) && isPadding(char4)) {
                if ((b2 & 15) != 0) {
                    return null;
                }
                byte[] tmp = new byte[((numberQuadruple * 3) - 3) + 1];
                System.arraycopy(decodedData, 0, tmp, 0, decodedData.length - 3);
                tmp[decodedData.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
                return tmp;
            } else if (!isPadding(char3) && isPadding(char4)) {
                byte b3 = decodeTable[char3];
                if ((b3 & 3) != 0) {
                    return null;
                }
                byte[] tmp2 = new byte[((numberQuadruple * 3) - 3) + 2];
                System.arraycopy(decodedData, 0, tmp2, 0, decodedData.length - 3);
                tmp2[decodedData.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
                tmp2[decodedData.length - 2] = (byte) (((b3 >> 2) & 15) | ((b2 & 15) << 4));
                return tmp2;
            }
        }
        // Reached when either of the last group's first two characters is outside the alphabet, or
        // when an '=' is followed by a non-padding character.
        return null;
    }

    public static boolean isPadding(char octect) {
        return octect == '=';
    }
}
