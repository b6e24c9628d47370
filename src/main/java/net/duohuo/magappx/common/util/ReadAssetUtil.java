/*
 * Opens the asset through the application context that Ioc holds, reads it whole with FileUtil and
 * parses it into cls with fastjson. Only an IOException, such as a missing asset, gives null.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.FileUtil;

import java.io.IOException;

/** Reads a JSON asset into a bean; null when the asset is missing. */
public class ReadAssetUtil {
    public static <T> T read(String assetName, Class<T> cls) {
        try {
            return JSON.parseObject(FileUtil.read(Ioc.getApplicationContext().getAssets().open(assetName)), cls);
        } catch (IOException e) {
            return null;
        }
    }
}
