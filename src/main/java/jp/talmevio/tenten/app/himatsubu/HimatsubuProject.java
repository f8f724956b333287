/*
 * Hosts the Cocos2d-x game: it loads the native library, overlays an AdMob banner at the bottom
 * centre of the screen, prepares an interstitial ad and initialises ScoreCenter. The static
 * methods at the end give the native side a bridge into the single running instance held in me.
 * That field is set only in onCreate, so those static calls must come after onCreate has run.
 * Interstitial requests and displays are posted to the UI thread, and the banner is paused,
 * resumed and destroyed along with the activity.
 */
package jp.talmevio.tenten.app.himatsubu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jp.maru.scorecenter.ScoreCenter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HimatsubuProject extends Cocos2dxActivity{
    public static final String MY_ADMOB_PUBLISHER_ID_BANNER = "ca-app-pub-0000000000000000/0000000000"; // admob Banner
    public static final String MY_ADMOB_PUBLISHER_ID_INTER = "ca-app-pub-0000000000000000/1111111111"; // admob Inter

    private View adViewInter = null;
    private static AdView adViewBanner = null;
    private static HimatsubuProject me = null;
    private InterstitialAd interAd;
    private ScoreCenter mScoreCenter;

    static {
        // The static initializer loads the native game library once, before any instance exists,
        // so its native methods can resolve.
        System.loadLibrary("cocos2dcpp");
    }

    //ライフサイクルメソッド
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The static bridge methods dereference me, so calling them before this line throws a
        // NullPointerException.
        me = this;

        try {
            // Loads the AsyncTask class at this point; any Throwable is swallowed so startup
            // continues.
            Class.forName("android.os.AsyncTask");
        } catch(Throwable ignore) {
            // ignored
        }

        adViewBanner = new AdView(this);
        adViewBanner.setAdUnitId(MY_ADMOB_PUBLISHER_ID_BANNER);  //ここにあなたの広告が表示されるIDを入れる
        adViewBanner.setAdSize(AdSize.BANNER);

        FrameLayout.LayoutParams adParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.CENTER|Gravity.BOTTOM;

        WindowManager windowMng = getWindowManager();
        Display display = windowMng.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // On screens shorter than 500 pixels, such as one 480 pixels tall, the negative margin
        // pushes the banner 30 pixels past the bottom edge.
        if(displayMetrics.heightPixels < 500){
            adParams.bottomMargin = -30;
        }

        // addContentView layers the banner over the existing GL content instead of replacing it.
        addContentView(adViewBanner, adParams);

        AdRequest adRequestBanner = new AdRequest.Builder()
                .build();

        adViewBanner.loadAd(adRequestBanner);

        /////////////////
        // inter推奨ブロック
        /////////////////
        interAd = new InterstitialAd(this);
        // Only the unit ID is set here; no interstitial is requested until loadInterstitial runs.
        interAd.setAdUnitId(MY_ADMOB_PUBLISHER_ID_INTER);

        ///////////////////
        // ScoreCenter ブロック
        ///////////////////
        mScoreCenter = ScoreCenter.getInstance();
        mScoreCenter.initialize(getApplicationContext());
    }
    /**
     * インタースティシャル広告を読み込むメソッド
     */
    public void loadInterstitial(){
        // Posting to the UI thread lets callers on any thread trigger the request.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the request while an ad is already loaded, so repeated calls do not
                // replace it.
                if(!interAd.isLoaded()){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    interAd.loadAd(adRequest);
                }
            }
        });
    }

    /**
     * インタースティシャル広告を表示するメソッド
     */
    public void showInterstitial(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing is shown unless a load has completed, so loadInterstitial must be called
                // earlier.
                if(interAd.isLoaded()){
                    interAd.show();
                }
            }

        });
    }

    public void showScoreCenterLeaderboard(String leaderboard) {
        // The string "all" opens the general ScoreCenter view; any other value is used as a
        // leaderboard name, and null throws.
        if (leaderboard.equals("all")) {
            mScoreCenter.show();
        } else {
            mScoreCenter.show(leaderboard);
        }
    }

    public void postScoreCenterLeaderboard(String leaderboard, String score) {
        mScoreCenter.postScore(leaderboard, score);
    }


    //cocos2d-xでは必ず必要
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // HimatsubuProject should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    //ライフサイクルメソッド
    @Override
    protected void onPause() {
        adViewBanner.pause();
        super.onPause();
    }
    //ライフサイクルメソッド
    @Override
    protected void onResume() {
        super.onResume();
        adViewBanner.resume();
    }
    //ライフサイクルメソッド
    @Override
    protected void onDestroy() {
        adViewBanner.destroy();
        super.onDestroy();
    }



    ////
    //// 以降は、cocos側から呼び出す static メソッド群
    ////

    public static void openTweetDialog(final String tweet) {
        // 呟きURLの作成
        String url = String.format("http://twitter.com/intent/tweet?text=%s",
                Uri.encode(tweet));
        // WEBへの送り
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Uri.encode percent-escapes the text, so "a b" becomes "a%20b"; if no app handles the
        // intent, startActivity throws ActivityNotFoundException.
        me.startActivity(i);
    }

    public static void openSite(String url) {
        // WEBへの送り
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        me.startActivity(intent);
    }

    public static void loadAdmobInterstitial() {
        me.loadInterstitial();
    }

    public static void showAdmobInterstitial() {
        me.showInterstitial();
    }

    public static void showScoreCenter(String leaderboard) {
        me.showScoreCenterLeaderboard(leaderboard);
    }

    public static void postScoreCenter(String leaderboard, String score) {
        me.postScoreCenterLeaderboard(leaderboard, score);
    }

}
