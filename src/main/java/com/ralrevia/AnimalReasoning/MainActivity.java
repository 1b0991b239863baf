/*
 * Unity activity that lets game code show or hide a bottom banner and load or show a rewarded
 * video. The public entry points only post a command id to a shared Handler created in onCreate.
 * That Handler runs the matching internal method on the main thread. The banner is added as its
 * own window through WindowManager. RewardADListener sets the rewarded-video flags through the
 * static Instance, and showRewardAd checks them.
 */
package com.ralrevia.AnimalReasoning;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.WindowManager;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {

    //横幅，全局变量，在外面就可以根据操作的不同调用不同的方法
    public UnifiedBannerView bannerAD;

    //激励视频是否加载成功
    public boolean adLoaded;

    //判断激励视频是否缓存完成
    public boolean videoCached;

    /**
     * Assigned in onCreate; the listeners and NativeExpressDemoActivity reach the activity through
     * it, so it is null until then.
     */
    public static MainActivity Instance;

    //激励视频
    private RewardVideoAD rewardVideoAD;

    //屏幕大小
    public Point screenSize;

    //窗口管理器
    WindowManager mWindowManager;


    //处理消息用
    private static Handler sHandler;
    /**
     * Command ids posted by the public methods and dispatched in initHandler's switch; any other
     * id falls to default and is ignored.
     */
    private static final int SHOW_BANNER_AD = 103;
    private static final int HIDE_BANNER_AD = 105;
    private static final int LOAD_REWARD_AD = 201;
    private static final int SHOW_REWARD_AD = 203;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The public show, hide and load methods post through this handler, so they must not be
        // called before onCreate.
        initHandler(); //创建处理消息的Handler

        Instance = this; //设为全局变量，随时调用
    }

    //消息处理，具体操作在下面的方法中
    private void initHandler()
    {
        sHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what)
                {
                    case SHOW_BANNER_AD:
                        internalShowBannerAd();
                        break;
                    case HIDE_BANNER_AD:
                        internalHideBannerAd();
                        break;
                    case LOAD_REWARD_AD:
                        internalLoadRewardAd();
                        break;
                    case SHOW_REWARD_AD:
                        internalShowRewardAd();
                        break;
                    default:
                        break;
                }
            }
        };
    }


    private static final int TEST = 1000;
    //展示Banner广告
    public void showAdBanner()
    {
        sendMsgToHandler(SHOW_BANNER_AD);
    }

    //隐藏Banner广告
    public void hideAdBanner()
    {
        sendMsgToHandler(HIDE_BANNER_AD);
    }

    //加载激励视频
    public void loadAdReward()
    {
        sendMsgToHandler(LOAD_REWARD_AD);
    }

    //展示激励视频
    public void showAdReward()
    {
        sendMsgToHandler(SHOW_REWARD_AD);
    }

    private void internalShowBannerAd()
    {
        getBanner().loadAD();

    }

    private void internalHideBannerAd()
    {
        // mWindowManager is assigned in getBanner whenever bannerAD is created, so a non-null
        // banner always has a window manager here. A null banner makes a repeated hide a no-op.
        if (bannerAD != null){
            bannerAD.destroy();
            mWindowManager.removeView(bannerAD);
            bannerAD = null;
        }
    }

    private void internalLoadRewardAd()
    {
        loadRewardAd();
    }
    private void internalShowRewardAd()
    {
        showRewardAd();
    }

    //发送消息到Handler中
    private synchronized  void sendMsgToHandler(int msgCommandId)
    {
        // obtainMessage takes a pooled Message already targeted at sHandler, so sendToTarget
        // queues it to the main-thread handler.
        Message msg = sHandler.obtainMessage();
        msg.what = msgCommandId;
        msg.sendToTarget();
    }



    //获得Banner
    private UnifiedBannerView getBanner() {


        // Each show replaces the current banner: the old view is destroyed and its window removed
        // before a new one is built.
        if (bannerAD != null) {
            bannerAD.destroy();
            mWindowManager.removeView(bannerAD);
        }

        //1.创造一个传入参数为Activity，APPID和位置ID和ADListener子类的bannerAD
        this.bannerAD = new UnifiedBannerView(this, Constants.APPID, Constants.BannerPOS_ID, NativeADUnifiedBannerListener.getInstance());

        //2.按屏幕宽度计算横幅大小
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);


        //创建窗口参数, 横幅宽度为屏幕宽度，显示在底部
        WindowManager.LayoutParams mParams = new WindowManager.LayoutParams();
        // The banner window takes no focus and lets touches outside its bounds pass through, so
        // the game beneath keeps receiving input.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Height keeps a 6.4:1 width-to-height ratio; a 1080-pixel-wide screen gives round(168.75)
        // = 169 pixels.
        mParams.height = Math.round(screenSize.x/6.4f);
        mParams.width = screenSize.x;
        mParams.gravity =  Gravity.BOTTOM;
        mParams.alpha = 1.0f;
        mParams.format = PixelFormat.RGBA_8888;

        mWindowManager.addView(bannerAD, mParams);

        return this.bannerAD;
    }

    //加载激励视频
    public void loadRewardAd() {


        this.rewardVideoAD = new RewardVideoAD(this, Constants.APPID, Constants.RewardPos_ID, RewardADListener.getInstance());
        // A load starts only once elapsedRealtime has reached the expiry timestamp minus 5000 ms;
        // an expiry of 60000 allows loading from 55000 on. Both flags are cleared first, so
        // showRewardAd waits for the new onADLoad.
        if (this.rewardVideoAD != null && SystemClock.elapsedRealtime() >= rewardVideoAD.getExpireTimestamp() - 5000) {
            this.adLoaded = false;
            videoCached = false;
            this.rewardVideoAD.loadAD();
        }

        //SystemClock.elapsedRealtime()：开机到现在的时间
        //getExpireTimestamp()：广告的过期时间
    }

    //展示激励视频
    public void showRewardAd() {

        //如果激励视频已经加载完了并且已经有对象了
        if (this.adLoaded && this.rewardVideoAD != null) {

            //但是没有播放
            if (!this.rewardVideoAD.hasShown()) {

                //且没有过期
                if (SystemClock.elapsedRealtime() < this.rewardVideoAD.getExpireTimestamp() - 1000) {

                    //生效显示广告
                    this.rewardVideoAD.showAD(this);
                }
                //如果过期了就再次加载
                else {


                    // Shows only when more than 1000 ms of life remain; an expiry of 60000 with
                    // the clock at 59500 lands here and reloads instead.
                    loadRewardAd();

                }
            }
            //如果已经播放过了就去加载
            else {


                loadRewardAd();
            }
        }
        //或者第一次就去加载
        else {


            // This also covers a load still in flight, since adLoaded stays false until
            // RewardADListener.onADLoad runs.
            loadRewardAd();
        }
    }
}
