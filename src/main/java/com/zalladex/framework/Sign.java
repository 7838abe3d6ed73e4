/*
 * Signs a request. The sorted pairs and the shared key are joined into one text, and its MD5
 * digest in lowercase hex is the sign the server can recompute.
 */
package com.zalladex.framework;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class Sign {

    /**
     * The request's sign: the MD5 hex of the pairs sorted by name, name=value joined by &amp;,
     * then key=the key.
     */
    public static String buildParams(Map<String, Object> pairs, String key) {
        StringBuilder text = new StringBuilder();
        // TreeMap sorts by name, so the text is the same whatever order the map iterates in. For
        // example, user_id=u and question=q give question=q&user_id=u&key=K.
        for (Map.Entry<String, Object> pair : new TreeMap<String, Object>(pairs).entrySet()) {
            text.append(pair.getKey()).append('=').append(pair.getValue()).append('&');
        }
        text.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(
                    text.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff makes each byte unsigned and %02x pads it to two digits, so byte -1
                // gives ff and byte 5 gives 05. Sixteen bytes make 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The exception is wrapped in an unchecked one so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
