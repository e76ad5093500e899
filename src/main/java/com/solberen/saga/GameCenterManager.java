/*
 * Stores the best score of each leaderboard and each unlocked achievement as keys in a private
 * SharedPreferences file named "GameCenter", and shows either set in a list dialog. A score is an
 * int under SCORE plus the type id, and an achievement is a true boolean under ACHIEVEMENT plus
 * the id. showList finds the entries again by that key prefix and parses the rest of each key back
 * into the id. No Activity is kept, so every call has to pass one in.
 */
package com.solberen.saga;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps each leaderboard's best score and the unlocked achievements in the app's preferences.
 */
public class GameCenterManager {
    private static final String SCORE = "score_";
    private static final String ACHIEVEMENT = "achievement_";

    private static GameCenterManager instance;

    public static GameCenterManager getInstance() {
        if (instance == null)
            instance = new GameCenterManager();
        return instance;
    }

    private static SharedPreferences getPreferences(Activity activity) {
        return activity.getSharedPreferences("GameCenter", Context.MODE_PRIVATE);
    }

    public void submitScore(Activity activity, int typeId, int score) {
        SharedPreferences preferences = getPreferences(activity);
        // A board with no stored score reads as Integer.MIN_VALUE, so any first score is saved. A
        // score that is equal or lower leaves the best as it is: 80, then 120, then 80 keeps 120.
        if (score > preferences.getInt(SCORE + typeId, Integer.MIN_VALUE))
            preferences.edit().putInt(SCORE + typeId, score).apply();
    }

    public void unlockAchievement(Activity activity, int typeId) {
        getPreferences(activity).edit().putBoolean(ACHIEVEMENT + typeId, true).apply();
    }

    public void openLeaderboard(Activity activity) {
        // The format has two %d fields, filled with the type id and then the stored score.
        showList(activity, "Leaderboards", SCORE, "Leaderboard %d: %d");
    }

    public void openAchievement(Activity activity) {
        // This format has one %d, so the stored true value passed by showList is an extra argument
        // that String.format ignores.
        showList(activity, "Achievements", ACHIEVEMENT, "Achievement %d");
    }

    /**
     * Lists the kept entries whose keys start with prefix, in typeId order.
     */
    private static void showList(Activity activity, String title, String prefix, String format) {
        // The integer keys sort by number, so board 10 lists after board 2, not between 1 and 2 as
        // the key strings would sort.
        TreeMap<Integer, Object> kept = new TreeMap<>();
        for (Map.Entry<String, ?> entry : getPreferences(activity).getAll().entrySet()) {
            // Every key with this prefix must end in a whole number, otherwise Integer.valueOf
            // throws NumberFormatException.
            if (entry.getKey().startsWith(prefix))
                kept.put(Integer.valueOf(entry.getKey().substring(prefix.length())), entry.getValue());
        }
        List<String> items = new ArrayList<>();
        for (Map.Entry<Integer, Object> entry : kept.entrySet())
            items.add(String.format(format, entry.getKey(), entry.getValue()));
        new AlertDialog.Builder(activity).setTitle(title)
                .setItems(items.toArray(new String[0]), null).show();
    }
}
