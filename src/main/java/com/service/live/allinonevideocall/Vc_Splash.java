/*
 * Shows the splash layout full screen for three seconds, then opens Vc_Main and finishes itself,
 * so pressing back does not return to the splash. The delayed launch runs on a Handler that
 * onDestroy clears.
 */
package com.service.live.allinonevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;

public class Vc_Splash extends AppCompatActivity {
    private final int SPLASH_DISPLAY_LENGTH = 3000; // 1000 = 1 sec
    private final Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vc__splash);

        // Registers this device with the Audience Network settings so that ad requests from it are
        // treated as test requests.
        AdSettings.addTestDevice("3a88db04-990e-49c7-a83f-d5be44355073");

        handler.postDelayed(new Runnable() {

			/* Showing splash screen with a timer. */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent i = new Intent(Vc_Splash.this, Vc_Main.class);
                startActivity(i);
                // close this activity
                finish();
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onDestroy() {
        // Removing every callback with a null token drops the pending launch. A splash closed
        // before three seconds therefore never starts Vc_Main.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
