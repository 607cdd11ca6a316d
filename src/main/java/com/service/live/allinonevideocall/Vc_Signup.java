/*
 * Runs the sign-up screen: it reads a user name, a password and a confirmation, checks them, and
 * passes them to DATABASE before moving on to Vc_Signin. The sign-up and sign-in buttons reach the
 * next screen the same way. Each stores the target in the shared intent field, shows a progress
 * overlay and calls showInterstitial, whose listener hides the overlay and starts that intent once
 * the ad is dismissed or fails to load. The native banner and banner ads are requested in onCreate
 * and released in onDestroy, along with any interstitial.
 */
package com.service.live.allinonevideocall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

public class Vc_Signup extends AppCompatActivity {
    EditText username_vcsup, password_vcsup, cpassword_vcsup;
    Button sup_vcsup, sin_vcsup;
    ImageView iv_back_vcsup, iv_home_vcsup;
    /**
     * The two ll_*_pd_* layouts, spinner and tv_pb_vcsup together form the progress overlay, and
     * every handler shows or hides all four as a group.
     */
    LinearLayout native_banner_container_vcsup,add_nb_vcsup,banner_ads_vcsup,banner_ll_vcsup,ll_pd_vcsup,ll_main_pd_vcsup;
    DATABASE database;
    private InterstitialAd interstitialAd;
    /**
     * Target of the pending navigation. Each button handler sets it just before showInterstitial,
     * so the ad listener knows which screen to open.
     */
    private Intent intent;
    private AdView adView;
    private NativeBannerAd nativeBannerAd;
    private ProgressBar spinner;
    TextView tv_head_vcsup,tv_pb_vcsup;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request must come before setContentView, or the framework rejects it. The
        // fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vc__signup);

        username_vcsup = findViewById(R.id.username_vcsup);
        password_vcsup = findViewById(R.id.password_vcsup);
        cpassword_vcsup = findViewById(R.id.cpassword_vcsup);
        sup_vcsup = findViewById(R.id.sup_vcsup);
        sin_vcsup = findViewById(R.id.sin_vcsup);
        iv_back_vcsup = findViewById(R.id.iv_back_vcsup);
        iv_home_vcsup = findViewById(R.id.iv_home_vcsup);
        tv_head_vcsup = findViewById(R.id.tv_head_vcsup);
        add_nb_vcsup = findViewById(R.id.add_nb_vcsup);
        native_banner_container_vcsup = findViewById(R.id.native_banner_container_vcsup);
        banner_ads_vcsup = findViewById(R.id.banner_ads_vcsup);
        banner_ll_vcsup = findViewById(R.id.banner_ll_vcsup);
        spinner = findViewById(R.id.progressBar_vcsup);
        // The overlay starts hidden and appears only while an interstitial is loading for
        // navigation.
        spinner.setVisibility(View.INVISIBLE);
        tv_pb_vcsup = findViewById(R.id.tv_pb_vcsup);
        tv_pb_vcsup.setVisibility(View.INVISIBLE);
        ll_pd_vcsup = findViewById(R.id.ll_pd_vcsup);
        ll_pd_vcsup.setVisibility(View.INVISIBLE);
        ll_main_pd_vcsup = findViewById(R.id.ll_main_pd_vcsup);
        ll_main_pd_vcsup.setVisibility(View.INVISIBLE);

        // Both ad requests run asynchronously. The native banner fills its container only when it
        // loads.
        showNativeBanner();
        showBanner();
        // animatedImage requires API 21. The NewApi suppression on onCreate keeps lint from
        // flagging this call.
        animatedImage();

        database = new DATABASE(this);

        iv_back_vcsup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        iv_home_vcsup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(getApplicationContext(), Vc_Main.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing Vc_Main and closes the screens
                // above it in the task, instead of stacking another copy.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(myIntent);
            }
        });

        sin_vcsup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_main_pd_vcsup.setVisibility(View.VISIBLE);
                ll_pd_vcsup.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_vcsup.setVisibility(View.VISIBLE);
                // Sign-in needs no input here. It only sets the target and waits for the
                // interstitial to finish or fail.
                intent = new Intent(Vc_Signup.this, Vc_Signin.class);
                showInterstitial();
            }
        });

        sup_vcsup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String un = username_vcsup.getText().toString();
                String pw = password_vcsup.getText().toString();
                String cpw = cpassword_vcsup.getText().toString();

                // Rejects any empty field or a confirmation that differs from the password, using
                // an exact, case-sensitive comparison. For example, password "abc1" with
                // confirmation "abc2" fails the equals check and only shows the toast, so nothing
                // is stored and no navigation happens.
                if (username_vcsup.getText().toString().length() == 0 || password_vcsup.getText().toString().length() == 0 || cpassword_vcsup.getText().toString().length() == 0 || !password_vcsup.getText().toString().equals(cpassword_vcsup.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Fill valid data", Toast.LENGTH_LONG).show();
                } else {
                    // cpw is passed as well, although it equals pw at this point.
                    database.insertData(un, pw, cpw);
                    Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
                    ll_main_pd_vcsup.setVisibility(View.VISIBLE);
                    ll_pd_vcsup.setVisibility(View.VISIBLE);
                    spinner.setVisibility(View.VISIBLE);
                    tv_pb_vcsup.setVisibility(View.VISIBLE);
                    intent = new Intent(Vc_Signup.this, Vc_Signin.class);
                    showInterstitial();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // interstitialAd stays null if neither button has requested an ad, so it is checked first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    private void showInterstitial() {
        // Each call builds a fresh InterstitialAd, so any earlier instance is destroyed first to
        // release it before the field is replaced.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add2));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Navigation waits until the user closes the ad, so the overlay stays up for the whole
            // load-and-show period.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                ll_main_pd_vcsup.setVisibility(View.INVISIBLE);
                ll_pd_vcsup.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_vcsup.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            // On failure the error text is shown, but the user still goes on to the target screen,
            // so a failed ad does not block navigation.
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(Vc_Signup.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_vcsup.setVisibility(View.INVISIBLE);
                ll_pd_vcsup.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_vcsup.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            // The ad is shown as soon as it loads. loadAd below triggers this callback
            // asynchronously.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    private void showNativeBanner() {
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                View adView = NativeBannerAdView.render(Vc_Signup.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                native_banner_container_vcsup.addView(adView);
                add_nb_vcsup.setBackgroundResource(R.drawable.ads_border);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeBannerAd.loadAd();
    }

    public void showBanner(){
        // The banner view is added to its container before it loads, and the border is applied
        // straight away rather than waiting for a load callback.
        adView = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        banner_ads_vcsup.addView(adView);
        adView.loadAd();
        if (adView != null){
            banner_ll_vcsup.setBackgroundResource(R.drawable.ads_border);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animatedImage(){
        // Context.getDrawable(int) needs API 21, which matches the annotation.
        Drawable drawableBack = this.getDrawable(R.drawable.back);
        Drawable drawableHome = this.getDrawable(R.drawable.home);
        // Wraps each icon in a RippleDrawable with a black ripple, so taps on back and home show
        // feedback. Context.getColor(int) needs API 23, hence the M check. Below that level the
        // icons keep their layout drawables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RippleDrawable rippleDrawableBack = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)), drawableBack, null);
            RippleDrawable rippleDrawableHome = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)), drawableHome, null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iv_back_vcsup.setImageDrawable(rippleDrawableBack);
                iv_home_vcsup.setImageDrawable(rippleDrawableHome);
            }
        }
    }
}
