// Stand-in for the Cocos2d-x engine's activity: a plain solid-colour view stands for the game's GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A plain coloured frame: unlike the engine's activity, no GL view, renderer or native
        // library is set up.
        FrameLayout game = new FrameLayout(this);
        game.setBackgroundColor(Color.rgb(0, 96, 48));
        setContentView(game);
    }
}
