/*
 * Sign-in screen that saves or clears remembered credentials, passes the typed name and password
 * to DATABASE, and leads to the sign-up screen behind an interstitial ad. onCreate finds views,
 * requests both banner ads, opens the loginref preferences, restores saved fields and wires the
 * buttons. Sign-up shares the intent field with the ad callbacks: the click stores the Vc_Signup
 * intent first, and onError or onInterstitialDismissed starts it after hiding the loading overlay.
 * All preference writes go through the one editor made in onCreate.
 */
package com.service.live.allinonevideocall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class Vc_Signin extends AppCompatActivity {
    ImageView iv_back_vcsin, iv_home_vcsin;
    TextView tv_head_vcsin;
    Button sin_vcsin, sup_vcsin;
    EditText username_vcsin,password_vcsin;
    CheckBox showp_vcsin, rememberp_vcsin;
    /**
     * The loginref file, holding savelogin, username and password; login() decides when they are
     * written or wiped.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Boolean savesignin;
    /**
     * Built with this during field initialisation, before onCreate runs; it is only used from the
     * sign-in click.
     */
    DATABASE database = new DATABASE(this);
    private NativeBannerAd nativeBannerAd;
    LinearLayout add_nb_vcsin, native_banner_container_vcsin;
    /**
     * Set by the sign-up click and started by the interstitial callbacks, so it must be assigned
     * before showInterstitial runs.
     */
    private Intent intent;
    private AdView adView;
    LinearLayout banner_ads_vcsin, banner_ll_vcsin;
    private InterstitialAd interstitialAd;
    private ProgressBar spinner;
    TextView tv_pb_vcsin;
    LinearLayout ll_pd_vcsin, ll_main_pd_vcsin;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, or the framework throws; the flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vc__signin);

        username_vcsin = findViewById(R.id.username_vcsin);
        password_vcsin = findViewById(R.id.password_vcsin);
        sup_vcsin = findViewById(R.id.sup_vcsin);
        showp_vcsin = findViewById(R.id.showp_vcsin);
        rememberp_vcsin = findViewById(R.id.rememberp_vcsin);
        sin_vcsin = findViewById(R.id.sin_vcsin);
        iv_back_vcsin = findViewById(R.id.iv_back_vcsin);
        iv_home_vcsin = findViewById(R.id.iv_home_vcsin);
        tv_head_vcsin = findViewById(R.id.tv_head_vcsin);
        add_nb_vcsin = findViewById(R.id.add_nb_vcsin);
        native_banner_container_vcsin = findViewById(R.id.native_banner_container_vcsin);
        banner_ads_vcsin = findViewById(R.id.banner_ads_vcsin);
        banner_ll_vcsin = findViewById(R.id.banner_ll_vcsin);

        spinner = findViewById(R.id.progressBar_vcsin);
        // Progress bar, label and both overlay layouts start hidden and are shown only while the
        // sign-up interstitial is pending.
        spinner.setVisibility(View.INVISIBLE);

        tv_pb_vcsin = findViewById(R.id.tv_pb_vcsin);
        tv_pb_vcsin.setVisibility(View.INVISIBLE);

        ll_pd_vcsin = findViewById(R.id.ll_pd_vcsin);
        ll_pd_vcsin.setVisibility(View.INVISIBLE);

        ll_main_pd_vcsin = findViewById(R.id.ll_main_pd_vcsin);
        ll_main_pd_vcsin.setVisibility(View.INVISIBLE);

        showNativeBanner();
        showBanner();
        animatedImage();

        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = this.getSharedPreferences("loginref", MODE_PRIVATE);

        // One editor reused for every write; commit saves synchronously and its success flag is
        // not checked.
        editor = sharedPreferences.edit();

        iv_back_vcsin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        iv_home_vcsin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), Vc_Main.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing Vc_Main and closes the activities
                // above it instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        sin_vcsin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // login runs first, so the remember choice is saved or cleared before the
                // credentials go to searchData; the fields are read again here.
                login();

                String name = username_vcsin.getText().toString();
                String pass = password_vcsin.getText().toString();

                // Passes the raw field text, empty strings included, with no checks of its own.
                database.searchData(name, pass);

            }
        });


        // Default true means the fields are restored even when the key is missing, for example on
        // first launch or after login() cleared the file; getString then yields null for each
        // field.
        savesignin = sharedPreferences.getBoolean("savelogin", true);
        if (savesignin) {
            username_vcsin.setText(sharedPreferences.getString("username", null));
            password_vcsin.setText(sharedPreferences.getString("password", null));
        }

        sup_vcsin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overlay goes up at once and comes down only in the interstitial's error or
                // dismissed callback.
                ll_main_pd_vcsin.setVisibility(View.VISIBLE);
                ll_pd_vcsin.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_vcsin.setVisibility(View.VISIBLE);

                // The target is set before showInterstitial because the callbacks, not this click,
                // start it.
                intent = new Intent(Vc_Signin.this, Vc_Signup.class);
                showInterstitial();
            }
        });

        showp_vcsin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Switching between the visible-password and password variations shows or
                    // masks the typed text, and the checkbox label flips to match.
                    password_vcsin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    showp_vcsin.setText("Hide password");
                }else{
                    password_vcsin.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showp_vcsin.setText("Show password");
                }
            }
        });

    }
    /**
     * With remember checked, writes savelogin=true plus both fields; otherwise clear() removes
     * every key in loginref, savelogin included.
     */
    public void login() {
        String username = username_vcsin.getText().toString();
        String password = password_vcsin.getText().toString();
        if (rememberp_vcsin.isChecked()) {
            editor.putBoolean("savelogin",true);
            editor.putString("username",username);
            editor.putString("password",password);
            editor.commit();
        } else {
            editor.clear().commit();
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // The explicit finish makes the back icon and the back key close this screen the same way.
        finish();

    }

    @Override
    protected void onDestroy() {
        // The interstitial exists only after sign-up was tapped, hence the null check; both
        // banners always exist after onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Each call destroys any earlier interstitial and loads a fresh one. Whether the ad closes or
     * fails to load, the overlay is hidden and the stored sign-up intent started, so the user
     * reaches sign-up either way.
     */
    private void showInterstitial() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add2));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Shows the ad error text, then continues exactly as after a dismissed ad.
                Toast.makeText(Vc_Signin.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_vcsin.setVisibility(View.INVISIBLE);
                ll_pd_vcsin.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_vcsin.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                ll_main_pd_vcsin.setVisibility(View.INVISIBLE);
                ll_pd_vcsin.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_vcsin.setVisibility(View.INVISIBLE);
                startActivity(intent);
            }

            // Shows the ad as soon as it loads, straight after the sign-up tap.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // load the ad
        interstitialAd.loadAd();
    }

    private void showNativeBanner() {
        // Created and loaded once; its container stays empty unless onAdLoaded fires.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load errors are ignored, so no container content or border appears.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Render and add the ad View to your UI
                View adView = NativeBannerAdView.render(Vc_Signin.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                // View added and border set only on success, so a failed load leaves no empty
                // framed box.
                native_banner_container_vcsin.addView(adView);
                add_nb_vcsin.setBackgroundResource(R.drawable.ads_border);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        nativeBannerAd.loadAd();
    }
    public void showBanner() {
        // View added and border applied right after the request; the null test passes whenever
        // construction returned, before the load has a result.
        adView = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        banner_ads_vcsin.addView(adView);

        // Request an ad
        adView.loadAd();
        if (adView != null) {
            banner_ll_vcsin.setBackgroundResource(R.drawable.ads_border);

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animatedImage(){
        // getDrawable(int) needs API 21 and getColor(int) API 23; icons become ripples only on API
        // 23 and later.
        Drawable drawableBack = getDrawable(R.drawable.back);
        Drawable drawableHome = getDrawable(R.drawable.home);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Black ripple with a null mask, so it is clipped to the icon drawable itself.
            RippleDrawable rippleDrawableBack = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)),drawableBack,null);
            RippleDrawable rippleDrawableHome = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)),drawableHome,null);


            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                iv_back_vcsin.setImageDrawable(rippleDrawableBack);
                iv_home_vcsin.setImageDrawable(rippleDrawableHome);

            }
        }
    }

}
