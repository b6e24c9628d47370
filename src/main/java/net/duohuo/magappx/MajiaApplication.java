package net.duohuo.magappx;

import android.app.Application;

public class MajiaApplication extends Application {

    public static float listRadius = 0;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
