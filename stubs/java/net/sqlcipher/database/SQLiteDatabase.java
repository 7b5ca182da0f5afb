// Stand-in for SQLCipher's SQLiteDatabase (its native library does not load on this JVM): only the passphrase encoding.
package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class SQLiteDatabase {

    private SQLiteDatabase() {
    }

    /**
     * The UTF-8 bytes of the characters.
     */
    public static byte[] getBytes(char[] data) {
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(encoded.array(), encoded.limit());
    }
}
