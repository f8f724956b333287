package jp.talmevio.tenten.app.himatsubu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HimatsubuProjectTest {
    /**
     * Resolves the package's launcher intent and asserts that it names HimatsubuProject before
     * building from it, so the manifest's launcher entry is tested too. setup() then drives the
     * activity through create, start and resume.
     */
    private ActivityController<HimatsubuProject> start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.talmevio.tenten.app.himatsubu");
        assertEquals(HimatsubuProject.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(HimatsubuProject.class, launch).setup();
    }

    /**
     * Each call launches a new activity. Child 0 is the game view and child 1 is the banner.
     */
    private View content(int index) {
        return ((ViewGroup) start().get().findViewById(android.R.id.content)).getChildAt(index);
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null if no activity was
     * started, so a missing browse fails here with a NullPointerException.
     */
    private void assertBrowsed(String url) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void startShowsTheGameView() {
        assertTrue(content(0) instanceof Cocos2dxGLSurfaceView);
    }

    /**
     * This test asserts nothing. It passes as long as pause, resume and destroy throw nothing
     * while the banner is attached.
     */
    @Test
    public void lifecycleRunsThroughTheBanner() {
        start().pause().resume().destroy();
    }

    @Test
    public void bannerIsPulledBelowAShortScreen() {
        AdView banner = (AdView) content(1);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        // The stub sizes the banner as 50 dp times the density, so 50 px holds only at the default
        // density of 1.
        assertEquals(50, banner.getHeight());
        // On the default short screen the banner's bottom sits 30 px below the parent's bottom
        // edge.
        assertEquals(((View) banner.getParent()).getHeight() + 30, banner.getBottom());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bannerIsFlushOnATallScreen() {
        AdView banner = (AdView) content(1);
        assertEquals(((View) banner.getParent()).getHeight(), banner.getBottom());
    }

    /**
     * Trace: a show before any load opens nothing. Two loads followed by two shows give one dialog
     * in total, so a second load does not queue a second ad.
     */
    @Test
    public void interstitialShowsOnlyALoadedAdOnce() {
        start();
        HimatsubuProject.showAdmobInterstitial();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        HimatsubuProject.loadAdmobInterstitial();
        HimatsubuProject.loadAdmobInterstitial();
        HimatsubuProject.showAdmobInterstitial();
        HimatsubuProject.showAdmobInterstitial();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void scoresArePostedAndShownByBoard() {
        start();
        HimatsubuProject.postScoreCenter("testStage1", "120");
        HimatsubuProject.postScoreCenter("testStage1", "95");
        HimatsubuProject.postScoreCenter("testStage2", "7");
        HimatsubuProject.showScoreCenter("testStage1");
        assertEquals("testStage1: 120, 95", ShadowToast.getTextOfLatestToast());
        HimatsubuProject.showScoreCenter("all");
        // contains is used because the text for all boards holds every board, one per line in
        // posting order.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("testStage1: 120, 95\ntestStage2: 7"));
    }

    @Test
    public void tweetOpensTheEncodedText() {
        start();
        HimatsubuProject.openTweetDialog("hi & \u6687");
        // Space becomes %20 rather than +, & becomes %26, and U+6687 becomes its three UTF-8 bytes
        // E6 9A 87.
        assertBrowsed("http://twitter.com/intent/tweet?text=hi%20%26%20%E6%9A%87");
    }

    @Test
    public void siteOpensThatUrl() {
        start();
        HimatsubuProject.openSite("https://example.com/page?a=1&b=2");
        // The URL must arrive unchanged, so its query string is not encoded again.
        assertBrowsed("https://example.com/page?a=1&b=2");
    }
}
