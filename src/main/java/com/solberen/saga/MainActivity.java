/*
 * Hosts the Cocos2d-x game, loads the native library "game" and offers static bridge methods that
 * reach ads, game-center and more-games services. onCreate stores the instance in a static field
 * and sets up the top banner, the interstitial and the services; onDestroy destroys the banner and
 * clears the field. Most bridges check that field, then use runOnUiThread so the work runs on the
 * main thread. Inside the posted task, exceptions are printed and swallowed.
 */
package com.solberen.saga;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.likeapp.gamecenter.digg.DiggAPI;
import com.tencent.stat.StatService;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity{
    static {
        // Runs once when the class is loaded, before any instance is created or onCreate runs.
        System.loadLibrary("game");
    }

    /**
     * Set in onCreate and cleared in onDestroy; while it is null, every guarded bridge returns
     * without doing anything.
     */
    private static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Passing false leaves the banner at the top of the screen; the interstitial also starts
        // loading here.
        AdUtils.init(this, false);

        StatService.trackCustomEvent(this, "onCreate", "");
        DiggAPI.startDiggApp(getApplicationContext());
    }

    @Override
    protected void onStart(){
        super.onStart();
    }

    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdUtils.destroy();
        // Cleared after the banner is destroyed, so later guarded bridge calls never touch a dead
        // activity.
        activity = null;
    }

    /**
     * The argument is unused. Returns the PlatformVersion meta-data, 1 when that key is absent,
     * and 2 when the lookup throws, for example when there is no meta-data bundle or activity is
     * null.
     */
    public static int getPlatformVersion(int value){
        // Set before the try block, so the catch path falls through and returns it unchanged.
        int pversion = 2;
        try{
            ApplicationInfo appinfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            pversion = appinfo.metaData.getInt("PlatformVersion", 1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return pversion;
    }

    public static void submitScore(final int typeId, final int score){
        if(activity != null) {
            // typeId and score are final so the anonymous Runnable can capture them and use them
            // later on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.e("submitScore", "type:" + typeId + " score:" + score);
                        GameCenterManager.getInstance().submitScore(activity, typeId, score);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void unlockAchievement(final int typeId){
        if(activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        Log.e("unlockAchievement", "type:" + typeId);
                        GameCenterManager.getInstance().unlockAchievement(activity, typeId);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Opens the achievements screen on the UI thread; a failure in the manager is printed, not
     * thrown.
     */
    public static void openAchievement(){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GameCenterManager.getInstance().openAchievement(activity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void openLeaderboard(){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        GameCenterManager.getInstance().openLeaderboard(activity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public static void doMoreGames(){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        DiggAPI.openMoreBoard(activity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The posted task logs the score at error level and does nothing else.
     */
    public static void shareWeibo(final int score){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Log.e("shareScore", " score:" + score);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Always returns false, so callers never treat every level as unlocked.
     */
    public static boolean isUnlockAllLevel(){
        return false;
    }

    /**
     * GONE also frees the banner's layout space. Unlike the other bridges, this task has no
     * try/catch.
     */
    public static void closeAdView(){
        if(activity != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdmobUtils.setAdViewVisibility(false);
                }
            });
        }
    }

    /**
     * Unlike the other bridge methods this has no null check and throws if called before onCreate or
     * after onDestroy.
     */
    public static void showSpotAd(){
        // The interstitial is shown from the UI thread, like the other ad calls made in onCreate.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdUtils.showSpotAd();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Volume keys are consumed and return true; any other key returns whatever the Cocos2d-x
        // base class reports.
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Changes the music stream rather than the stream the system would pick by
                // default. It shows the system volume panel and plays the feedback sound; one
                // press of volume down lowers music by one step.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC
                        , AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC
                        , AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);

                break;
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }

        return handled;
    }
}
