// Stand-in for the ad SDK (not rebuilt): the manager that hands out the plug-in manager.
package com.qq.e.comm.managers;

public class GDTADManager {

    private static final GDTADManager instance = new GDTADManager();
    private final PM pm = new PM();

    public static GDTADManager getInstance() {
        return instance;
    }

    public PM getPM() {
        return pm;
    }
}
