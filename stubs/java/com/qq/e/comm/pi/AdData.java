// Stand-in for the Tencent ad SDK's AdData (no registry serves the SDK): what an ad says about itself.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    int getECPMLevel();

    int getVideoDuration();
}
