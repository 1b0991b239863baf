/*
 * Runnable that creates the banner ad view through a POFactory and attaches it to the owning
 * BannerView. It then re-applies any settings already stored on the owner and issues each load
 * requested before the view existed. On any Throwable it logs the error and asks the plugin
 * manager to roll back. Either way, the owner ends up marked initialized.
 */
package com.qq.e.ads.banner;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

class CoreInitTask implements Runnable {

    private BannerLoadTask task;
    private POFactory factory;

    CoreInitTask(BannerLoadTask task, POFactory factory) {
        this.task = task;
        this.factory = factory;
    }

    @Override
    public void run() {
        try {
            // A null factory skips all setup, but the finally block still marks the owner
            // initialized.
            if (factory != null) {
                task.owner.adView = factory.getBannerView(task.context, task.adSize, task.appId, task.posId);
                task.owner.adView.setAdListener(task.owner.new ADListenerAdapter());
                task.owner.addView(task.owner.adView.getView());
                BannerView.setInitialized(task.owner, true);
                // Each non-null stored setting is passed back through the owner's setter now that
                // adView exists; a null setting is left alone.
                if (task.owner.downConfirmPolicy != null) {
                    task.owner.setDownConfirmPilicy(task.owner.downConfirmPolicy);
                }
                if (task.owner.refresh != null) {
                    task.owner.setRefresh(task.owner.refresh);
                }
                if (task.owner.rollAnimation != null) {
                    task.owner.setRollAnimation(task.owner.rollAnimation);
                }
                if (task.owner.showClose != null) {
                    task.owner.setShowClose(task.owner.showClose);
                }
                // The post-decrement runs loadAD once per queued request: loadCount 2 gives two
                // calls and leaves the counter at -1.
                while (task.owner.loadCount-- > 0) {
                    task.owner.loadAD();
                }
            }
        } catch (Throwable e) {
            GDTLogger.e("Exception while init Banner Core", e);
            GDTADManager.getInstance().getPM().autoRollbackPlugin(e.toString());
        } finally {
            // Runs on success, on failure and when the factory is null, so the owner is marked
            // initialized on every path.
            BannerView.setInitialized(task.owner, true);
        }

    }
}
