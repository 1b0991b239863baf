/*
 * Runnable that builds the interstitial ad view through a POFactory, attaches the owner's listener
 * adapter and marks the owner initialized. It then issues each load queued earlier. Failures are
 * logged and passed to the plugin manager for rollback.
 */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class CoreInitTask implements Runnable{
    private InterstitialLoadTask task;
    private POFactory factory;

    CoreInitTask(InterstitialLoadTask task, POFactory factory) {
        this.task = task;
        this.factory = factory;
    }

    @Override
    public void run() {
        try {
            if (factory != null) {
                task.owner.adView = factory.getIADView(task.context, task.appId, task.posId);
                task.owner.adView.setAdListener(task.owner.new ADListenerAdapter());
                InterstitialAD.setInitialized(task.owner, true);
                // getAndDecrement returns the old value: with 1 pending, one loadAD runs and the
                // counter ends at -1.
                while (task.owner.pendingLoads.getAndDecrement() > 0) {
                    task.owner.loadAD();
                }
            }
        } catch (Throwable e) {
            GDTLogger.e("Exception while init IAD Core", e);
            GDTADManager.getInstance().getPM().autoRollbackPlugin(e.toString());
        } finally {
            InterstitialAD.setInitialized(task.owner, true);
        }
    }
}
