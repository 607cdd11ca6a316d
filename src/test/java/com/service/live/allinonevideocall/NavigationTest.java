/*
 * Robolectric tests for moving between screens: the splash's delayed hand-off, the start button,
 * and the home and back icons on three screens. nextStarted is shared with the other test classes.
 * It removes and returns the next intent the application started, or null when none is queued, so
 * each call sees a different intent.
 */
package com.service.live.allinonevideocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void splashOpensMainAfterThreeSecondsAndFinishes() {
        Vc_Splash splash = Robolectric.buildActivity(Vc_Splash.class).setup().get();
        // At 2900 ms nothing has started; 100 ms more reaches 3000 ms, when Vc_Main has started
        // and the splash is finishing, so the delay lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Vc_Main.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainButtonOpensSignin() {
        Vc_Main main = Robolectric.buildActivity(Vc_Main.class).setup().get();
        main.findViewById(R.id.start_vcmain).performClick();
        assertEquals(Vc_Signin.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void homeOpensMainOverTheStackAndBackClosesTheScreen() {
        // Row i holds the home and back icon ids of the screen class at index i of classes, so
        // both arrays must keep the same order.
        int[][] screens = {{R.id.iv_home_vcsin, R.id.iv_back_vcsin}, {R.id.iv_home_vcsup, R.id.iv_back_vcsup},
                {R.id.iv_home_vcsel, R.id.iv_back_vcsel}};
        Class<?>[] classes = {Vc_Signin.class, Vc_Signup.class, Vc_Select.class};
        for (int i = 0; i < classes.length; i++) {
            Activity screen = Robolectric.buildActivity(classes[i].asSubclass(Activity.class)).setup().get();
            ImageView home = screen.findViewById(screens[i][0]);
            ImageView back = screen.findViewById(screens[i][1]);
            // Both icons must carry a RippleDrawable, not a plain image.
            assertTrue(home.getDrawable() instanceof RippleDrawable && back.getDrawable() instanceof RippleDrawable);

            home.performClick();
            Intent intent = nextStarted();
            assertEquals(Vc_Main.class.getName(), intent.getComponent().getClassName());
            // FLAG_ACTIVITY_CLEAR_TOP makes an existing Vc_Main close the screens above it rather
            // than stack a new copy on top.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            // Back finishes the screen itself instead of starting anything.
            back.performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
