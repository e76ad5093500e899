/*
 * Robolectric tests that drive MainActivity's lifecycle and static entry points and check the
 * effects through the stubs' log lines, the banner's layout gravity, the music stream volume and
 * the newest dialog. Each test gets an activity newly built and set up in start(). The helpers
 * count matching ShadowLog lines, read the banner's FrameLayout gravity and take the items of the
 * latest AlertDialog. Because the stubs only log, most assertions check log text rather than ad or
 * service state.
 */
package com.solberen.saga;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static long count(String tag, String message) {
        // Matches by substring and counts every matching line under the tag.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(message)).count();
    }

    private static boolean logged(String tag, String message) {
        return count(tag, message) > 0;
    }

    private static int bannerGravity() {
        // Assumes the banner's parent is a FrameLayout; other layout params would throw
        // ClassCastException.
        return ((FrameLayout.LayoutParams) AdmobUtils.getAdView().getLayoutParams()).gravity;
    }

    private static CharSequence[] dialogItems() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks that the dialog is showing before reading items, so a dialog that was never
        // opened fails here.
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getItems();
    }

    private boolean press(int keyCode) {
        // The result is onKeyDown's, where true means the activity consumed the key.
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void startAddsBannerOverGameAndReports() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Index 1 means the banner was added after the game view at index 0, so it draws on top of
        // it.
        assertEquals(AdmobUtils.getAdView(), content.getChildAt(1));
        assertNotEquals(Gravity.BOTTOM, bannerGravity());
        assertTrue(logged("AdView", "loadAd"));
        assertTrue(logged("InterstitialAd", "loadAd"));
        assertTrue(logged("StatService", "trackCustomEvent onCreate"));
        assertTrue(logged("DiggAPI", "startDiggApp"));
    }

    @Test
    public void pauseAndResumeAreReported() {
        controller.pause();
        assertTrue(logged("StatService", "onPause"));
        // Clearing drops the onResume already logged by setup(), so the next check sees only the
        // resume that follows this pause.
        ShadowLog.clear();
        controller.resume();
        assertTrue(logged("StatService", "onResume"));
    }

    @Test
    public void platformVersionComesFromManifest() {
        // getPlatformVersion gives 1 while the manifest meta-data exists and 2 once it is set to
        // null.
        assertEquals(1, MainActivity.getPlatformVersion(0));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = null;
        assertEquals(2, MainActivity.getPlatformVersion(0));
    }

    @Test
    public void volumeKeysMoveMusicStreamOtherKeysGoToEngine() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // From 5, volume up gives 6 and volume down returns it to 5. A non-volume key returns
        // false, so the activity does not consume it.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertTrue(press(KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        press(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertFalse(press(KeyEvent.KEYCODE_A));
    }

    @Test
    public void higherScoreReplacesBestLowerKeepsIt() {
        // The scores 80, 120 and 80 leave a best of 120, so the list has one entry.
        MainActivity.submitScore(0, 80);
        MainActivity.submitScore(0, 120);
        MainActivity.submitScore(0, 80);
        MainActivity.openLeaderboard();
        assertArrayEquals(new String[] {"Leaderboard 0: 120"}, dialogItems());
    }

    @Test
    public void leaderboardListsEachBoardInOrder() {
        MainActivity.openLeaderboard();
        // Gives no items only if the preferences start the test empty.
        assertEquals(0, dialogItems().length);
        MainActivity.submitScore(1, 5);
        MainActivity.submitScore(0, 120);
        MainActivity.openLeaderboard();
        // Board 1 is submitted first but lists second, because the list is ordered by type id.
        assertArrayEquals(new String[] {"Leaderboard 0: 120", "Leaderboard 1: 5"}, dialogItems());
    }

    @Test
    public void unlockedAchievementIsListed() {
        MainActivity.openAchievement();
        assertEquals(0, dialogItems().length);
        MainActivity.unlockAchievement(2);
        MainActivity.openAchievement();
        assertArrayEquals(new String[] {"Achievement 2"}, dialogItems());
    }

    @Test
    public void moreGamesOpensDiggBoard() {
        MainActivity.doMoreGames();
        assertTrue(logged("DiggAPI", "openMoreBoard"));
    }

    @Test
    public void shareWeiboOnlyLogsAndLevelsStayLocked() {
        MainActivity.shareWeibo(42);
        assertTrue(logged("shareScore", "score:42"));
        assertFalse(MainActivity.isUnlockAllLevel());
    }

    @Test
    public void closeAdViewHidesBanner() {
        MainActivity.closeAdView();
        assertEquals(View.GONE, AdmobUtils.getAdView().getVisibility());
    }

    @Test
    public void spotAdShowsAndClosingLoadsNext() {
        // Runs the load posted at startup so the interstitial counts as loaded; otherwise show()
        // returns with no dialog.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity.showSpotAd();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // One load comes from startup and one from the reload after closing, so the count is 2.
        assertEquals(2, count("InterstitialAd", "loadAd"));
    }

    @Test
    public void destroyReleasesBanner() {
        // Destroy must follow pause and stop, in that order.
        controller.pause().stop().destroy();
        assertTrue(logged("AdView", "destroy"));
    }

    @Test
    public void initWithBottomPutsBannerAtBottom() {
        AdUtils.init(activity, true);
        assertEquals(Gravity.BOTTOM, bannerGravity());
    }
}
