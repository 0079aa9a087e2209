package com.evvirix.journey.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * Gzip of a journey's JSON, sent with the header Content-Encoding: gzip.
 */
public class GzipUtil {

    public static byte[] gzipCompress(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bytes);
        gzip.write(text.getBytes("UTF-8"));
        // close() writes the gzip trailer; the bytes read before it would be an incomplete stream.
        gzip.close();
        return bytes.toByteArray();
    }
}
