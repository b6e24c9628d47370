package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a JSON asset into a bean; null when the asset is missing. */
public class ReadAssetUtil {
    public static <T> T read(String assetName, Class<T> cls) {
        try (InputStream in = Ioc.getApplicationContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8), cls);
        } catch (IOException e) {
            return null;
        }
    }
}
