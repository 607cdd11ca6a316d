/*
 * Robolectric tests for the app list screen: it shows twenty rows, and a tap either launches the
 * app for that row or opens its store page. The shadow package manager fakes which packages are
 * installed and which activities answer an intent. Robolectric gives each test a fresh one, so
 * every test starts with none of the listed apps installed. tap holds the steps every tap test
 * shares.
 */
package com.service.live.allinonevideocall;

import static com.service.live.allinonevideocall.NavigationTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    private final ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());

    /**
     * Builds the list screen and taps a row; the progress panel must show at once and hide after
     * the looper runs, and the intent started then is returned.
     */
    private Intent tap(int position) {
        Vc_Select select = Robolectric.buildActivity(Vc_Select.class).setup().get();
        ListView list = select.findViewById(R.id.listview_vcsel);
        // No row view is passed, and the id equals the position, matching VcAdapter's getItemId.
        list.performItemClick(null, position, position);
        assertEquals(View.VISIBLE, select.findViewById(R.id.ll_main_pd_vcsel).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, select.findViewById(R.id.ll_main_pd_vcsel).getVisibility());
        return nextStarted();
    }

    @Test
    public void listsTheTwentyAppsWithTheirIconsAndNames() {
        Vc_Select select = Robolectric.buildActivity(Vc_Select.class).setup().get();
        ListView list = select.findViewById(R.id.listview_vcsel);
        assertEquals(20, list.getAdapter().getCount());
        for (int i = 0; i < 20; i++) {
            // A null convertView makes the adapter inflate a new row for each position.
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(select.nameVc[i], ((TextView) row.findViewById(R.id.tv_item_vc)).getText().toString());
            // getCreatedFromResId gives the resource id the drawable was loaded from, which must
            // equal the activity's ivVc entry.
            assertEquals(select.ivVc[i], shadowOf(((ImageView) row.findViewById(R.id.iv_item_vc)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tapOnAnInstalledAppLaunchesIt() {
        PackageInfo skype = new PackageInfo();
        skype.packageName = "com.skype.raider";
        // Installing the package alone is not enough: a MAIN/LAUNCHER activity is registered too,
        // so a launch intent for the package resolves to this component.
        packageManager.installPackage(skype);
        ComponentName launcher = new ComponentName("com.skype.raider", "com.skype.raider.Main");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);

        // Row 4 is the row expected to hold this package.
        Intent started = tap(4);
        assertEquals(launcher, started.getComponent());
    }

    @Test
    public void tapOnAMissingAppOpensItsStorePage() {
        // With nothing installed, row 0's tap goes to a market: URI carrying that row's package
        // id.
        assertEquals(Uri.parse("market://details?id=com.tencent.mm"), tap(0).getData());
    }

    @Test
    public void storeAddressIsUsedWhenNothingHandlesMarket() {
        // With activity checks on, starting an intent that nothing resolves throws, so the market:
        // URI fails; only the web store address has a handler, the fake browser added below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent https = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.snapchat.android"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        packageManager.addResolveInfoForIntent(https, browser);

        // Row 19 falls back to the web address, which is the intent actually started.
        assertEquals(https.getData(), tap(19).getData());
    }
}
