/*
 * File helpers: the pictures folder of app-specific external storage, and reading a whole stream
 * into bytes or UTF-8 text, which Net uses for answer bodies.
 */
package net.duohuo.core.util;

import android.os.Environment;

import net.duohuo.core.ioc.Ioc;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /** The app's pictures folder on external storage (made when missing). */
    public static String getPictureDir() {
        File dir = Ioc.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** Reads the stream to its end as UTF-8 text and closes it. */
    public static String read(InputStream in) throws IOException {
        return new String(readBytes(in), "UTF-8");
    }

    /** Reads the stream to its end and closes it (InputStream.readAllBytes needs API 33). */
    public static byte[] readBytes(InputStream in) throws IOException {
        // The caller's stream is closed here, even when reading throws.
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Bytes are copied in 8
            // KB chunks.
            for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
