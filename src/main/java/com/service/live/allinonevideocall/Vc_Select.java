/*
 * Shows a full-screen list of twenty video-calling apps and opens the one the user taps, or its
 * store page if it is not installed. onCreate builds the list rows from three parallel arrays,
 * requests a native banner and a standard banner, and wires the back and home icons. A tap stores
 * the chosen package in selectedPackage, shows a loading overlay and starts an interstitial ad.
 * The ad listener's dismissed or error callback then hides the overlay and does the launch, so
 * selectedPackage must be set before showInterstitial is called.
 */
package com.service.live.allinonevideocall;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.util.ArrayList;
import java.util.List;

public class Vc_Select extends AppCompatActivity {

    ListView listview_vcsel;
    ImageView iv_back_vcsel, iv_home_vcsel;
    TextView tv_head_vcsel;
    private Intent intent;
    String selectedPackage;
    private NativeBannerAd nativeBannerAd;
    LinearLayout add_nb_vcsel, native_banner_container_vcsel;
    private AdView adView;
    LinearLayout banner_ads_vcsel, banner_ll_vcsel;
    private InterstitialAd interstitialAd;
    private ProgressBar spinner;
    TextView tv_pb_vcsel;
    LinearLayout ll_pd_vcsel, ll_main_pd_vcsel;

    /**
     * Display names, package ids and icons are parallel arrays of twenty entries each. Index i in
     * all three describes the same app, so any edit must keep the three arrays in the same order
     * and length.
     */
    String[] nameVc = new String[]{"WeChat", "Hangouts", "ooVoo", "Tango", "Skype", "Google Duo", "Viber", "IMO", "Facebook Messenger", "WhatsApp", "Instagram", "LINE", "ICQ", "Camfrog", "KakaoTalk", "JusTalk", "Hala", "Zalo", "Zoom", "Snapchat"
    };
    /**
     * Read by list position in the click listener, so its order must match nameVc, which sets the
     * row order.
     */
    String[] packageVc = new String[]{"com.tencent.mm", "com.google.android.talk", "com.oovoo", "com.sgiggle.production", "com.skype.raider", "com.google.android.apps.tachyon", "com.viber.voip",
            "com.imo.android.imoim", "com.facebook.orca", "com.whatsapp", "com.instagram.android", "jp.naver.line.android", "com.icq.mobile.client", "com.camshare.camfrog.android",
            "com.kakao.talk", "com.juphoon.justalk", "live.hala", "com.zing.zalo","us.zoom.videomeetings","com.snapchat.android"
    };
    /**
     * Looked up by the same index as nameVc while building rows; a shorter array would throw
     * ArrayIndexOutOfBoundsException in the loop.
     */
    int[] ivVc = new int[]{R.drawable.wechat, R.drawable.hangouts, R.drawable.oovoo, R.drawable.tango, R.drawable.skype, R.drawable.googleduo, R.drawable.viber,
            R.drawable.imo, R.drawable.facebookmessenger, R.drawable.whatsappmessenger, R.drawable.instagram, R.drawable.line, R.drawable.icq, R.drawable.camfrog, R.drawable.kakaotalk,
            R.drawable.justalk, R.drawable.hala, R.drawable.zalo, R.drawable.zoom, R.drawable.snapechat
    };

    /**
     * Row models handed to VcAdapter, filled once in onCreate; they carry name and icon only, not
     * the package id.
     */
    List<ModelVc> modelVcList = new ArrayList<>();


    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView, or the framework throws; the
        // fullscreen flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vc__select);

        iv_back_vcsel = findViewById(R.id.iv_back_vcsel);
        iv_home_vcsel = findViewById(R.id.iv_home_vcsel);
        tv_head_vcsel = findViewById(R.id.tv_head_vcsel);
        listview_vcsel = findViewById(R.id.listview_vcsel);
        add_nb_vcsel = findViewById(R.id.add_nb_vcsel);
        native_banner_container_vcsel = findViewById(R.id.native_banner_container_vcsel);
        banner_ads_vcsel = findViewById(R.id.banner_ads_vcsel);
        banner_ll_vcsel = findViewById(R.id.banner_ll_vcsel);

        spinner = findViewById(R.id.progressBar_vcsel);
        // The progress bar, its label and both overlay layouts start hidden and are shown only
        // between a row tap and the end of the interstitial.
        spinner.setVisibility(View.INVISIBLE);

        tv_pb_vcsel = findViewById(R.id.tv_pb_vcsel);
        tv_pb_vcsel.setVisibility(View.INVISIBLE);

        ll_pd_vcsel = findViewById(R.id.ll_pd_vcsel);
        ll_pd_vcsel.setVisibility(View.INVISIBLE);

        ll_main_pd_vcsel = findViewById(R.id.ll_main_pd_vcsel);
        ll_main_pd_vcsel.setVisibility(View.INVISIBLE);

        // Both ad loads are asynchronous, so their containers fill later; animatedImage only swaps
        // the two header icons.
        showNativeBanner();
        showBanner();
        animatedImage();

        iv_back_vcsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_home_vcsel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Vc_Main.class);
                // FLAG_ACTIVITY_CLEAR_TOP returns to an existing Vc_Main in the task and closes
                // the activities above it, this one included, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        //Setting list elements
        for (int i = 0; i < nameVc.length; i++) {
            ModelVc modelVc = new ModelVc();
            modelVc.setNameVc(nameVc[i]);
            modelVc.setIvVc(ivVc[i]);
            modelVcList.add(modelVc);
        }

        VcAdapter vcAdapter = new VcAdapter(this, modelVcList);
        listview_vcsel.setAdapter(vcAdapter);


        //Short click
        listview_vcsel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes straight into packageVc; for example, tapping the fifth row
                // (position 4) selects packageVc[4]. The value is kept in a field because the ad
                // callbacks run later and read it there.
                selectedPackage = packageVc[position];

                // Overlay goes up now and comes down only in onError or onInterstitialDismissed.
                ll_main_pd_vcsel.setVisibility(View.VISIBLE);
                ll_pd_vcsel.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                tv_pb_vcsel.setVisibility(View.VISIBLE);

                showInterstitial();

                }
        });
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * mapped to false; flag 0 asks for no extra package details.
     */
    private boolean isPackageAvailable(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, 0);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    @Override
    public void onBackPressed(){
        // The explicit finish makes the back icon and the back key close this screen the same way.
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onDestroy() {
        // The interstitial exists only after a row was tapped, hence the null check; both banners
        // are created in onCreate.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adView.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Each call destroys the previous interstitial and builds a fresh one, so repeated taps do not
     * keep two live ads. Loading is asynchronous: onAdLoaded shows the ad, and the selected app is
     * opened only from onInterstitialDismissed or onError.
     */
    private void showInterstitial() {

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new InterstitialAd(this, getString(R.string.interestial_add3));

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load still launches the selected app after hiding the overlay, so the
                // user is not left on the spinner.
                Toast.makeText(Vc_Select.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                ll_main_pd_vcsel.setVisibility(View.INVISIBLE);
                ll_pd_vcsel.setVisibility(View.INVISIBLE);
                spinner.setVisibility(View.INVISIBLE);
                tv_pb_vcsel.setVisibility(View.INVISIBLE);
                //Launch the selected app if installed, otherwise open its store page
                if (isPackageAvailable(selectedPackage)){
                    intent = getPackageManager().getLaunchIntentForPackage(selectedPackage);
                    startActivity(intent);
                }
                else{
                    // The market scheme needs an installed store app to handle it; when none
                    // exists startActivity throws ActivityNotFoundException and the catch opens
                    // the same details page over https in a browser.
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selectedPackage));
                        startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + selectedPackage));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                    ll_main_pd_vcsel.setVisibility(View.INVISIBLE);
                    ll_pd_vcsel.setVisibility(View.INVISIBLE);
                    spinner.setVisibility(View.INVISIBLE);
                    tv_pb_vcsel.setVisibility(View.INVISIBLE);
                    //Launch the selected app if installed, otherwise open its store page
                    if (isPackageAvailable(selectedPackage)){
                        // Same launch steps as onError, run after the user closes the ad; the
                        // overlay is hidden first so it is gone on return to this screen.
                        intent = getPackageManager().getLaunchIntentForPackage(selectedPackage);
                        startActivity(intent);
                    }
                    else{
                        try {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + selectedPackage));
                            startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + selectedPackage));
                            startActivity(intent);
                        }
                    }

            }

            // Shows the ad as soon as it loads, so it follows the tap without further input.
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
    // Created and loaded once per activity; its container stays empty unless onAdLoaded fires.
    nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner));
    nativeBannerAd.setAdListener(new NativeAdListener() {
        @Override
        public void onMediaDownloaded(Ad ad) {

        }

        // Load errors are ignored, so the container and its border simply stay absent.
        @Override
        public void onError(Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(Ad ad) {
             // Render and add the ad View to your UI
            View adView = NativeBannerAdView.render(Vc_Select.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
            // The rendered view is added and the border set only on success, so a failed load
            // leaves no empty framed box.
            native_banner_container_vcsel.addView(adView);
            add_nb_vcsel.setBackgroundResource(R.drawable.ads_border);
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
        // Unlike the native banner, the view is added and the border applied right after the
        // request: the null test passes whenever construction returned, before the load has a
        // result.
        adView = new AdView(this, getResources().getString(R.string.banner_add), AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        banner_ads_vcsel.addView(adView);

        // Request an ad
        adView.loadAd();
        if (adView != null) {
            banner_ll_vcsel.setBackgroundResource(R.drawable.ads_border);

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void animatedImage(){
        // getDrawable(int) needs API 21 and getColor(int) API 23; ripples replace the icons only
        // on API 23 and later, older devices keep the icons from the layout.
        Drawable drawableBack = getDrawable(R.drawable.back);
        Drawable drawableHome = getDrawable(R.drawable.home);

        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            // Black ripple over each icon with a null mask, so the ripple is clipped to the icon
            // drawable itself.
            RippleDrawable rippleDrawableBack = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)),drawableBack,null);
            RippleDrawable rippleDrawableHome = new RippleDrawable(ColorStateList.valueOf(getColor(R.color.colorBlack)),drawableHome,null);


            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                iv_back_vcsel.setImageDrawable(rippleDrawableBack);
                iv_home_vcsel.setImageDrawable(rippleDrawableHome);
            }
        }
    }

}
