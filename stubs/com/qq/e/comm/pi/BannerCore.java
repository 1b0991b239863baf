// Stand-in for the ad SDK (not rebuilt): the core banner view.
package com.qq.e.comm.pi;

import android.view.View;

public interface BannerCore {

    void setAdListener(CoreListener listener);

    View getView();

    void loadAD();

    void setDownConfirmPilicy(int policy);

    void setRefresh(int refresh);

    void setRollAnimation(int rollAnimation);

    void setShowClose(boolean showClose);
}
