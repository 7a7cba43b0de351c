/*
 * Robolectric tests of the chip store and its purchase rules. setUp gives each test a fresh player
 * and makes the billing service unbindable, and tearDown clears the static purchase approval so it
 * can't leak into other tests. open goes from DashBoard to Store the way a player would. tap
 * presses one pack's price and returns the dialog text as "title: message". owned asks the billing
 * helper's inventory whether a product is still held. Chip counts start at 10000 for a new player,
 * and the tests compare every result against that balance.
 */
package com.cytavan.pusoydos;

import static com.cytavan.pusoydos.PlayingScreenTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import com.billing.util.BillingHelper;
import com.utils.PreferenceManager;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The chip store as DashBoard's chip button opens it, and the purchase rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class StoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Each test starts with a new player: PreferenceManager reopens this test's preferences.
        Field prefs = PreferenceManager.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        prefs.set(null, null);
        // No Play Store here: its billing service can't be bound, as on a device without it.
        shadowOf(app).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
    }

    @After
    public void tearDown() {
        // approvePurchases is static, so without this reset later tests would see every purchase
        // approved.
        BillingHelper.approvePurchases = false;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens DashBoard and taps its chip button (screens drop taps in their first second). */
    private static Store open() {
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        // This drains anything DashBoard started during setup, so the next read returns only the
        // Store intent.
        shadowOf(dashBoard).getNextStartedActivity();
        // Two seconds clears the first second, during which the screen drops taps.
        idle(2);
        click(dashBoard.chipStoreButton);
        Intent started = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(Store.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(Store.class, started).setup().get();
    }

    /** Taps a pack's price and returns the title and message of the dialog it shows. */
    private static String tap(Store store, int pack) {
        // Any earlier dialog is dismissed first, so each tap starts with no dialog on screen.
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null) {
            shown.dismiss();
        }
        // This waits past the tap guard again before the price is pressed.
        idle(2);
        click(store.packPriceViews[pack]);
        idle(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Neither button2 nor button3 may show, so every purchase result is a single-button
        // notice.
        assertFalse(dialog.findViewById(R.id.button2).isShown() || dialog.findViewById(R.id.button3).isShown());
        return ((TextView) dialog.findViewById(R.id.txt_title)).getText() + ": "
                + ((TextView) dialog.findViewById(R.id.txt_message)).getText();
    }

    private static boolean owned(Store store, String sku) {
        boolean[] owned = new boolean[1];
        // owned[0] is read right after the call, so it is true only if the callback has already
        // run.
        store.billingHelper.queryInventoryAsync((result, inventory) -> owned[0] = inventory.hasPurchase(sku));
        return owned[0];
    }

    @Test
    public void chipButtonOpensSixPacksAndCloseOrBackLeaves() {
        Store store = open();
        // Index i of these arrays and of packPriceViews is pack i. Index 4 is Remove Ads and index
        // 5 is Restore.
        String[] titles = {"750,000 Chips", "250,000 Chips", "100,000 Chips", "25,000 Chips", "Remove Ads", "Restore"};
        String[] prices = {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
        TextView[] titleViews = {store.title1, store.title2, store.title3, store.title4, store.title5, store.title6};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], titleViews[i].getText().toString());
            assertEquals(prices[i], store.packPriceViews[i].getText().toString());
            // Each price button shows whole inside its pack.
            assertTrue(store.packPriceViews[i].getBottom() <= store.packLayouts[i].getHeight());
        }
        // Each "+ NO ADS" tag sits on its own pack.
        assertTrue(store.removeAdImage1.getLeft() >= store.packLayouts[0].getLeft()
                && store.removeAdImage1.getRight() <= store.packLayouts[0].getRight());
        assertTrue(store.removeAdImage2.getLeft() >= store.packLayouts[1].getLeft()
                && store.removeAdImage2.getRight() <= store.packLayouts[1].getRight());
        // The close icon and the back key must each finish Store. The second check needs a new
        // Store because the first one is already finishing.
        click(store.closeImage);
        assertTrue(store.isFinishing());
        Store again = open();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void unpaidPurchaseFailsAndNoNetworkSaysSo() {
        Store store = open();
        // Without approval, the purchase fails and leaves the 10000 chips and the ads untouched.
        assertEquals("Purchase Failed: There is Some Problem Purchasing This Pack", tap(store, 0));
        assertEquals(10000, PreferenceManager.getChips());
        assertFalse(PreferenceManager.isAdsDisabled());

        // With no active default network, the same tap reports the network problem instead of a
        // purchase failure.
        shadowOf((ConnectivityManager) store.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertEquals("No Internet Available: No Network is Available. Please Check Your Network Connections.", tap(store, 0));
        assertEquals(10000, PreferenceManager.getChips());
    }

    @Test
    public void approvedPurchaseCreditsChipsAndSwitchesAdsOffForPacks014() {
        Store store = open();
        BillingHelper.approvePurchases = true;
        for (int pack = 0; pack <= 4; pack++) {
            // Clearing the stored preferences before each pack checks every purchase against a
            // fresh 10000 chips with ads on.
            app.getSharedPreferences("pusoydos", Context.MODE_PRIVATE).edit().clear().commit();
            String dialog = tap(store, pack);
            boolean removeAds = pack == 4;
            assertEquals(removeAds ? "Purchase Chips: Ads removed successfully"
                    : "Purchase Chips: Purchase Chips Credited in your account.", dialog);
            // Chip packs add chipCounts[pack] to 10000. The remove-ads pack (4) adds nothing.
            assertEquals(10000 + (removeAds ? 0 : store.chipCounts[pack]), PreferenceManager.getChips());
            // Packs 0, 1 and 4 turn ads off, and packs 2 and 3 do not. For example, pack 1 gives
            // true and pack 2 gives false, which matches the "+ NO ADS" tags on packs 0 and 1.
            assertEquals(pack != 2 && pack != 3, PreferenceManager.isAdsDisabled());
            assertEquals(removeAds, PreferenceManager.isRemoveAdsPackBought());
            // Chip packs are consumed; the remove-ads pack stays owned.
            assertEquals(removeAds, owned(store, store.skus[pack]));
        }
    }

    @Test
    public void restoreAndAlreadyPurchased() {
        Store store = open();
        // Restore with nothing bought gives its own notice and sets no flag.
        assertEquals("Restore: You Have Not Purchased Any Pack", tap(store, 5));
        assertFalse(PreferenceManager.isRemoveAdsPackBought());

        BillingHelper.approvePurchases = true;
        // After a chip pack (1) has been bought, Restore must report the ads removed and set the
        // remove-ads flag.
        tap(store, 1);
        assertEquals("Restore: Remove Ads Successfully", tap(store, 5));
        assertTrue(PreferenceManager.isAdsDisabled());
        assertTrue(PreferenceManager.isRemoveAdsPackBought());
        // Once the remove-ads flag is set, tapping that pack again refuses the purchase and points
        // to Restore.
        assertEquals("Already Purchase: You Have Already Purchase This Package\nPlease Press Restore Button", tap(store, 4));
        // Only pack 1's credit is counted, so neither Restore nor the refused tap changes the
        // chips.
        assertEquals(10000 + store.chipCounts[1], PreferenceManager.getChips());
    }
}
