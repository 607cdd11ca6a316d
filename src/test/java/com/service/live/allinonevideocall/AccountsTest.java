/*
 * Robolectric tests that drive the sign-up and sign-in screens by typing into their fields and
 * clicking their buttons. They then check the latest toast, the progress panel's visibility, the
 * login preferences file and which activity was started. Started intents are read through
 * NavigationTest.nextStarted, which takes one intent off the queue per call, so a test drains any
 * intent it does not check before asserting the next one. Accounts go through the real SQLite
 * helper, and the tests rely on each test starting with no stored rows and no saved login.
 */
package com.service.live.allinonevideocall;

import static com.service.live.allinonevideocall.NavigationTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh sign-up screen, fills all three fields and clicks sign-up, returning the
     * screen so its views can still be checked.
     */
    private static Vc_Signup signUp(String username, String password, String cpassword) {
        Vc_Signup signup = Robolectric.buildActivity(Vc_Signup.class).setup().get();
        type(signup, R.id.username_vcsup, username);
        type(signup, R.id.password_vcsup, password);
        type(signup, R.id.cpassword_vcsup, cpassword);
        signup.findViewById(R.id.sup_vcsup).performClick();
        return signup;
    }

    private static Vc_Signin signIn(String username, String password) {
        Vc_Signin signin = Robolectric.buildActivity(Vc_Signin.class).setup().get();
        type(signin, R.id.username_vcsin, username);
        type(signin, R.id.password_vcsin, password);
        signin.findViewById(R.id.sin_vcsin).performClick();
        return signin;
    }

    /**
     * Runs every task already due on the main looper; the screen change after sign-up waits for
     * such a task, so its intent only appears after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signUpStoresTheAccountThenOpensSigninThroughTheInterstitial() {
        Vc_Signup signup = signUp("ann", "secret", "secret");
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, signup.findViewById(R.id.ll_main_pd_vcsup).getVisibility());
        // While the progress panel shows, nothing has been started yet.
        assertNull(nextStarted());

        idle();
        assertEquals(View.INVISIBLE, signup.findViewById(R.id.ll_main_pd_vcsup).getVisibility());
        assertEquals(Vc_Signin.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signInWithAStoredAccountOpensTheAppList() {
        signUp("ann", "secret", "secret");
        idle();
        // Drains the sign-in intent left by sign-up, so the next read sees the intent from signing
        // in.
        nextStarted();

        signIn("ann", "secret");
        assertEquals(Vc_Select.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void badFormsStoreNothingAndWrongLoginsOpenNothing() {
        // Empty username, empty password and confirmation, empty confirmation, and a confirmation
        // with one extra letter: each must be rejected.
        String[][] forms = {{"", "secret", "secret"}, {"ann", "", ""}, {"ann", "secret", ""}, {"ann", "secret", "secrets"}};
        for (String[] form : forms) {
            signUp(form[0], form[1], form[2]);
            assertEquals("Fill valid data", ShadowToast.getTextOfLatestToast());
            idle();
            // Even after the looper runs, a rejected form starts nothing.
            assertNull(nextStarted());
        }
        // This login failing shows that none of the four forms stored a row.
        signIn("ann", "secret");
        assertEquals("Username or password is wrong", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        signUp("ann", "secret", "secret");
        idle();
        nextStarted();
        // SQLite compares text case-sensitively by default, so a password differing only in case
        // matches no row.
        signIn("ann", "Secret");
        assertEquals("Username or password is wrong", ShadowToast.getTextOfLatestToast());
        // Empty fields match no row; the null below covers both failed sign-ins, as the queue was
        // drained after sign-up.
        signIn("", "");
        assertNull(nextStarted());
    }

    @Test
    public void rememberMeSavesTheLoginForTheNextSigninAndUntickedItIsForgotten() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("loginref", Context.MODE_PRIVATE);
        signIn("ann", "secret");
        // A failed sign-in with the box unticked saves nothing.
        assertFalse(preferences.contains("username"));

        Vc_Signin signin = Robolectric.buildActivity(Vc_Signin.class).setup().get();
        type(signin, R.id.username_vcsin, "ann");
        type(signin, R.id.password_vcsin, "secret");
        ((CheckBox) signin.findViewById(R.id.rememberp_vcsin)).setChecked(true);
        // No account exists in this test, so a ticked click saves the login whether or not it
        // matches a row.
        signin.findViewById(R.id.sin_vcsin).performClick();
        assertEquals("ann", preferences.getString("username", null));

        // A fresh sign-in screen fills both fields from the saved values.
        Vc_Signin next = Robolectric.buildActivity(Vc_Signin.class).setup().get();
        assertEquals("ann", ((EditText) next.findViewById(R.id.username_vcsin)).getText().toString());
        assertEquals("secret", ((EditText) next.findViewById(R.id.password_vcsin)).getText().toString());

        // Clicking again without ticking the box on this screen erases the saved login, as the
        // empty fields of the next screen show.
        next.findViewById(R.id.sin_vcsin).performClick();
        Vc_Signin after = Robolectric.buildActivity(Vc_Signin.class).setup().get();
        assertEquals("", ((EditText) after.findViewById(R.id.username_vcsin)).getText().toString());
        assertEquals("", ((EditText) after.findViewById(R.id.password_vcsin)).getText().toString());
    }

    @Test
    public void showPasswordShowsItAndRelabelsItself() {
        Vc_Signin signin = Robolectric.buildActivity(Vc_Signin.class).setup().get();
        CheckBox show = signin.findViewById(R.id.showp_vcsin);
        EditText password = signin.findViewById(R.id.password_vcsin);

        show.setChecked(true);
        // Ticking switches the field to the visible-password input type and relabels the box to
        // hide.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        assertEquals("Hide password", show.getText().toString());

        show.setChecked(false);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
        assertEquals("Show password", show.getText().toString());
    }

    @Test
    public void eachFormLeadsToTheOtherThroughTheInterstitial() {
        Vc_Signin signin = Robolectric.buildActivity(Vc_Signin.class).setup().get();
        // The sign-up link shows the progress panel first; the sign-up screen only starts once the
        // looper runs.
        signin.findViewById(R.id.sup_vcsin).performClick();
        assertEquals(View.VISIBLE, signin.findViewById(R.id.ll_main_pd_vcsin).getVisibility());
        idle();
        assertEquals(Vc_Signup.class.getName(), nextStarted().getComponent().getClassName());

        Vc_Signup signup = Robolectric.buildActivity(Vc_Signup.class).setup().get();
        signup.findViewById(R.id.sin_vcsup).performClick();
        assertEquals(View.VISIBLE, signup.findViewById(R.id.ll_main_pd_vcsup).getVisibility());
        idle();
        assertEquals(Vc_Signin.class.getName(), nextStarted().getComponent().getClassName());
    }
}
