/*
 * One shared map, made when the class loads, pairs each ad object with its mute flag; an ad never
 * stored reads null.
 */
package net.dhuohuo.magapp.adnet;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.HashMap;

/** The mute choice of each self-rendered video ad, kept while the app runs so a re-bound row keeps it. */
public class AdCustomConfig extends HashMap<NativeUnifiedADData, Boolean> {

    private static final AdCustomConfig instance = new AdCustomConfig();

    public static AdCustomConfig getInstance() {
        return instance;
    }
}
