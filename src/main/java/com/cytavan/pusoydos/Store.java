/*
 * Store screen that lists six packs and runs in-app purchases: four chip packs, a remove-ads pack
 * and a restore slot. onCreate finds and scales the views, then starts two billing paths. The
 * first is a bound billing service whose connection fetches live prices on a background thread.
 * The second is a BillingHelper whose setup queries the inventory and consumes owned packs. A tap
 * goes through onClick, which either restores from saved preferences or launches the purchase
 * flow; purchaseListener then credits chips or ad removal and consumes the purchase. All pack
 * arrays share one index order, 0 to 5.
 */
package com.cytavan.pusoydos;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.billing.util.BillingHelper;
import com.billing.util.BillingInventory;
import com.billing.util.BillingPurchase;
import com.billing.util.BillingResult;
import com.utils.CardDeck;
import com.utils.Fonts;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.ScreenScaler;

/**
 * Serves as the click listener for every pack tile and price label; see onClick.
 */
public class Store
        extends BaseActivity implements View.OnClickListener {
    TextView title;
    ImageView closeImage;
    /**
     * Used only for playClick on taps.
     */
    CardDeck feedback;

    ConstraintLayout header;
    ConstraintLayout bottomLayout;
    ConstraintLayout packsLayout;
    TextView title1;
    ImageView chipsImage1;
    ImageView removeAdImage1;

    TextView title2;
    ImageView chipsImage2;
    ImageView removeAdImage2;

    TextView title3;
    ImageView chipsImage3;

    TextView title4;
    ImageView chipsImage4;

    TextView title5;
    ImageView chipsImage5;

    TextView title6;
    ImageView chipsImage6;

    /**
     * Created in onCreate; finish and onBackPressed set it to null, so callbacks that arrive after
     * the store closes find it null.
     */
    BillingHelper billingHelper;
    /**
     * Set by BillingServiceConnection when the bound service connects and cleared on disconnect or
     * finish; finish unbinds only while it is non-null.
     */
    IInAppBillingService billingService;
    /**
     * Replaced by the reply that SkuDetailsThread receives from getSkuDetails.
     */
    Bundle skuDetailsBundle = new Bundle();

    /**
     * Single purchase-success dialog, built lazily by showPurchaseDialog and reused afterwards.
     */
    private Dialog alertDialog;
    final int requestCode = 10001;
    final String logTag = "TrivialDrive";
    /**
     * Chips credited per pack index. For index 4 (remove ads) the 50000 is only compared against
     * selectedChips in purchaseListener, so no chips are added for it. Index 5 is the restore
     * slot, with 0.
     */
    long chipCounts[] = {750000, 250000, 100000, 25000, 50000, 0};
    /**
     * Price labels per pack. The first five are placeholders that SkuDetailsThread overwrites when
     * live prices arrive; index 5 keeps the Restore label.
     */
    String prices[] = {"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
    double priceValues[] = {9.99, 4.99, 2.99, 0.99, 2.99, 0};
    /**
     * Price-label view ids in pack order; onCreate reads them into packPriceViews.
     */
    int[] buyButtonIds = {R.id.txt_btn_buy1, R.id.txt_btn_buy2,
            R.id.txt_btn_buy3, R.id.txt_btn_buy4,
            R.id.txt_btn_buy5, R.id.txt_btn_buy6};
    /**
     * Product ids in pack order. The last entry is empty for the restore slot, which is why the
     * billing loops stop at skus.length - 1.
     */
    String skus[] = {"pusoydospack4", "pusoydospack3", "pusoydospack2", "pusoydospack1", "pusoydosremoveads", ""};

    int levels[] = {72, 65, 56, 44, 30, 16, 0};

    /**
     * Static so that it can be reached without a Store reference. onCreate installs a
     * MessageCallback handler and onDestroy sets the field back to null.
     */
    @SuppressLint("StaticFieldLeak")
    public static Handler handler;
    /**
     * Chips to credit on the next successful purchase. onClick sets it from chipCounts before the
     * purchase flow starts; the default of 100 applies only until a pack is tapped.
     */
    long selectedChips = 100;
    /**
     * Uptime of the last accepted tap, used by onClick's one-second guard.
     */
    private long lastClickTime;
    /**
     * Singleton used for text scaling and, in purchaseListener, for the purchaseFailed flag.
     */
    ScreenScaler screenScaler = ScreenScaler.getInstance();

    /**
     * Filled in onCreate; both arrays need six entries to line up with skus, prices and
     * chipCounts.
     */
    ConstraintLayout packLayouts[] = new ConstraintLayout[6];
    TextView packPriceViews[] = new TextView[6];
    /**
     * Result of bindService; finish and onBackPressed unbind only when this is true.
     */
    private boolean serviceBound;
    ServiceConnection serviceConnection;
    /**
     * Loaded from preferences in onCreate and set true after a successful purchase of pack 0, 1 or
     * 4.
     */
    boolean removeAdPurchased = false;

    /**
     * Shows a one-button message dialog built from the alert layout, with every size scaled by
     * ScreenScaler.
     */
    @SuppressLint("SetTextI18n")
    private void showAlert(String message, String heading) {
        final Dialog dialog =
                new Dialog (this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        // The dialog is not cancelable, so back and outside taps leave it open; only the Ok button
        // closes it.
        dialog.setCancelable(false);

        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView text = (TextView) dialog.findViewById(R.id.txt_message);
        final Button button = (Button) dialog.findViewById(R.id.button1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(40));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
        title.setTypeface(Fonts.defaultTypeface);
        text.setTypeface(Fonts.defaultTypeface);
        button.setTypeface(Fonts.defaultTypeface);
        title.setText(String.valueOf(heading));
        text.setText(String.valueOf(message));
        button.setText("Ok");
        // Fixed 900 by 520 design size, scaled to the current screen.
        int backWidth = ScreenScaler.scaleWidth(900);
        int backHeight = ScreenScaler.scaleHeight(520);
        ConstraintLayout.LayoutParams backLayoutParams = (ConstraintLayout.LayoutParams)dialog.findViewById(R.id.const_back).getLayoutParams();
        backLayoutParams.width = backWidth;
        backLayoutParams.height = backHeight;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)title.getLayoutParams();
        layoutParams.topMargin = ScreenScaler.scaleHeight(10);
        ConstraintLayout.LayoutParams buttonRowParams = (ConstraintLayout.LayoutParams)dialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonRowParams.topMargin = ScreenScaler.scaleHeight(60);
        int buttonWidth = ScreenScaler.scaleWidth(185);
        int buttonHeight = ScreenScaler.scaleWidth(77);
        ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams)button.getLayoutParams();
        buttonParams.width = buttonWidth;buttonParams.height = buttonHeight;

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedback.playClick();
                dialog.dismiss();
            }
        });

        // Showing a dialog for a finishing activity can fail with a bad window token, so the
        // dialog is skipped then.
        if (!isFinishing ()) {
            // Flag 8 is set before show and cleared after it. Between the two, the activity's
            // system UI visibility is copied onto the dialog so both share the same system UI
            // state.
            dialog.getWindow().setFlags(8, 8);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(Store.this.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(8);
        }
    }

    /**
     * Applies ScreenScaler sizes and margins to the header, pack tiles, price labels, titles and
     * images. It must run after onCreate has filled packLayouts and packPriceViews, because it
     * reads every entry.
     */
    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    private void applyLayout() {
        header.getLayoutParams();
        ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams)closeImage.getLayoutParams();
        closeLayoutParams.width = closeLayoutParams.height = ScreenScaler.scaleWidth(84);
        closeLayoutParams.rightMargin = ScreenScaler.scaleWidth(20);
        closeLayoutParams.topMargin = ScreenScaler.scaleHeight(7);
        ConstraintLayout.LayoutParams bottomLayoutParams = (ConstraintLayout.LayoutParams)bottomLayout.getLayoutParams();
        bottomLayoutParams.topMargin = ScreenScaler.scaleHeight(15);
        ConstraintLayout.LayoutParams packsLayoutParams = (ConstraintLayout.LayoutParams)packsLayout.getLayoutParams();
        packsLayoutParams.topMargin = ScreenScaler.scaleHeight(25);

        for(int i = 0; i < packLayouts.length; i++) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)packLayouts[i].getLayoutParams();
            layoutParams.width = ScreenScaler.scaleWidth(230);
            layoutParams.height = ScreenScaler.scaleHeight(240);

            ConstraintLayout.LayoutParams btnLayoutParams = (ConstraintLayout.LayoutParams)packPriceViews[i].getLayoutParams();
            btnLayoutParams.width = ScreenScaler.scaleWidth(160);
            btnLayoutParams.height = ScreenScaler.scaleHeight(55);
            btnLayoutParams.topMargin = ScreenScaler.scaleHeight(215);
            // applyLayout runs before the billing service is bound, so these defaults are in place
            // before any live price can arrive.
            packPriceViews[i].setText(""+prices[i]);
            // Price labels share the activity's onClick with the tiles, so tapping either one buys
            // the same pack.
            packPriceViews[i].setOnClickListener(this);
            packPriceViews[i].setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
            packPriceViews[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(25));
        }

        ConstraintLayout.LayoutParams title1LayoutParams = (ConstraintLayout.LayoutParams)title1.getLayoutParams();
        title1LayoutParams.topMargin = ScreenScaler.scaleHeight(25);
        ConstraintLayout.LayoutParams title2LayoutParams = (ConstraintLayout.LayoutParams)title2.getLayoutParams();
        title2LayoutParams.topMargin = ScreenScaler.scaleHeight(25);
        ConstraintLayout.LayoutParams title3LayoutParams = (ConstraintLayout.LayoutParams)title3.getLayoutParams();
        title3LayoutParams.topMargin = ScreenScaler.scaleHeight(25);
        ConstraintLayout.LayoutParams title4LayoutParams = (ConstraintLayout.LayoutParams)title4.getLayoutParams();
        title4LayoutParams.topMargin = ScreenScaler.scaleHeight(25);
        ConstraintLayout.LayoutParams title5LayoutParams = (ConstraintLayout.LayoutParams)title5.getLayoutParams();
        title5LayoutParams.topMargin = ScreenScaler.scaleHeight(25);
        ConstraintLayout.LayoutParams title6LayoutParams = (ConstraintLayout.LayoutParams)title6.getLayoutParams();
        title6LayoutParams.topMargin = ScreenScaler.scaleHeight(25);
        ConstraintLayout.LayoutParams image1Params = (ConstraintLayout.LayoutParams)chipsImage1.getLayoutParams();
        image1Params.width = ScreenScaler.scaleWidth(150);
        image1Params.height = ScreenScaler.scaleHeight(70);
        ConstraintLayout.LayoutParams image2Params = (ConstraintLayout.LayoutParams)chipsImage2.getLayoutParams();
        image2Params.width = ScreenScaler.scaleWidth(150);
        image2Params.height = ScreenScaler.scaleHeight(70);
        ConstraintLayout.LayoutParams image3Params = (ConstraintLayout.LayoutParams)chipsImage3.getLayoutParams();
        image3Params.width = ScreenScaler.scaleWidth(150);
        image3Params.height = ScreenScaler.scaleHeight(70);
        ConstraintLayout.LayoutParams image4Params = (ConstraintLayout.LayoutParams)chipsImage4.getLayoutParams();
        image4Params.width = ScreenScaler.scaleWidth(150);
        image4Params.height = ScreenScaler.scaleHeight(70);
        ConstraintLayout.LayoutParams image5Params = (ConstraintLayout.LayoutParams)chipsImage5.getLayoutParams();
        image5Params.width = image5Params.height = ScreenScaler.scaleWidth(90);
        ConstraintLayout.LayoutParams image6Params = (ConstraintLayout.LayoutParams)chipsImage6.getLayoutParams();
        image6Params.width = image6Params.height = ScreenScaler.scaleWidth(90);

        ConstraintLayout.LayoutParams rem1Params = (ConstraintLayout.LayoutParams)removeAdImage1.getLayoutParams();
        rem1Params.width = ScreenScaler.scaleWidth(198); rem1Params.height = ScreenScaler.scaleHeight(62);
        rem1Params.leftMargin = ScreenScaler.scaleWidth(130);
        ConstraintLayout.LayoutParams rem2Params = (ConstraintLayout.LayoutParams)removeAdImage2.getLayoutParams();
        rem2Params.width = ScreenScaler.scaleWidth(198); rem2Params.height = ScreenScaler.scaleHeight(62);
        rem2Params.rightMargin = ScreenScaler.scaleWidth(90);
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a missing ConnectivityManager or
     * network list counts as offline. It is called from onClick and, on the UI thread, from
     * SkuDetailsThread.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo[] network = manager.getAllNetworkInfo();
            if (network != null) {
                for (int i = 0; i < network.length; i++) {
                    if (network[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Besides closing the activity, this unbinds the billing service when all three conditions
     * hold, then drops the helper, connection and service references. Because the fields end up
     * null, a later call skips the unbind.
     */
    public void finish() {
        super.finish();
        if ((this.billingService != null) && (this.serviceConnection != null) &&
                (this.serviceBound)) {
            unbindService(this.serviceConnection);
        }
        this.billingHelper = null;
        this.serviceConnection = null;
        this.billingService = null;
    }

    /**
     * Lets the billing helper claim the result of its purchase flow first; only results it does
     * not handle reach the default implementation.
     */
    protected void onActivityResult(int i, int j, Intent intent) {
        if (!billingHelper.handleActivityResult(i, j, intent)) {
            super.onActivityResult(i, j, intent);
        }
    }

    /**
     * Does the same unbind and clearing as finish before calling it, so finish finds the fields
     * null and does not unbind a second time. Exceptions during the unbind are printed and the
     * store still closes.
     */
    public void onBackPressed() {
        try {
            if ((this.billingService != null) && (this.serviceConnection != null) &&
                    (this.serviceBound)) {
                unbindService(this.serviceConnection);
            }
            this.billingHelper = null;
            this.serviceConnection = null;
            this.billingService = null;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    /**
     * Handles taps on pack tiles and price labels, matched by identity against both arrays, so
     * index i selects pack i. Example: tapping the third price label gives i = 2, sku
     * pusoydospack2 and selectedChips = 100000, and the purchase flow launches if a network is
     * connected.
     */
    public void onClick(View view) {
        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000L) {
            return;
        }
        // The time is recorded before the pack lookup, so any accepted tap restarts the one-second
        // window.
        this.lastClickTime = SystemClock.elapsedRealtime();
        for (int i = 0; i < packPriceViews.length; i++) {
            if (view == packPriceViews[i] || view == packLayouts[i]) {
                feedback.playClick();
                String sku = skus[i];
                // Index 5 is restore and carries no chips, so selectedChips keeps its previous
                // value.
                if (i <= 4)
                    selectedChips = chipCounts[i];
                if (isNetworkAvailable()) {
                    // Remove-ads can be bought only once; a second attempt is pointed to the
                    // Restore button instead.
                    if (i == 4 && PreferenceManager.isRemoveAdsPackBought()) {
                        showAlert("You Have Already Purchase This Package\nPlease Press Restore Button", "Already Purchase");
                        return;
                    }

                    // Restore never contacts billing. If preferences record any purchase, it marks
                    // ads as bought and removed and disables them locally; otherwise it only shows
                    // a message.
                    if (i == 5) {
                        Logger.debug(">>>>> removeAdPurchased = "+removeAdPurchased+" GetremoveAdPurchased = "+PreferenceManager.isRemoveAdsPurchased());
                        if (PreferenceManager.hasAnyPurchase()) {
                            PreferenceManager.setRemoveAdsPackBought();
                            PreferenceManager.setRemoveAdsPurchased();
                            PreferenceManager.disableAds();
                            showAlert("Remove Ads Successfully", "Restore");
                            Logger.debug(">>>>>>>  u already purchased this");
                        } else {
                            showAlert("You Have Not Purchased Any Pack", "Restore");
                            Logger.debug(">>>>>>>  u have not purchased any item");
                        }
                    }
                    else {
                        ScreenScaler.refresh();
                        Logger.info(">>>  SkuId >> " + sku);

                        try {
                            if (this.billingHelper != null) {
                                Logger.debug(">>>>>   purchased clicked...helper not null ");
                                // The result arrives in purchaseListener, which credits the
                                // selectedChips value set above. A null helper (after finish or a
                                // failed setup) means the tap is only logged, and exceptions from
                                // launching are only printed.
                                billingHelper.launchPurchaseFlow(this, sku, purchaseListener);
                            } else {
                                Logger.debug(">>>>>   purchased clicked...but helper is null");
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    this.showAlert("No Network is Available. Please Check Your Network Connections.", "No Internet Available");
                    return;
                }
            }
        }
    }

    /**
     * Order matters here: the layout is inflated before any findViewById, the pack arrays are
     * filled before applyLayout reads them, and billing starts last.
     */
    @SuppressLint("ObsoleteSdkInt")
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.store);
        try {
            ScreenScaler.refresh();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Starts from the saved remove-ads flag.
        removeAdPurchased = PreferenceManager.isRemoveAdsPurchased();

        this.getWindow().addFlags(128);
        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                onTrimMemory(10);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        feedback = CardDeck.getInstance(getApplicationContext());

        this.title = (TextView)findViewById(R.id.txt_title);
        this.closeImage = (ImageView)findViewById(R.id.img_close);
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(45.0F));
        this.title.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);

        this.title1 = (TextView)findViewById(R.id.txt_title1);
        this.chipsImage1 = (ImageView)findViewById(R.id.imgchips1);
        this.removeAdImage1 = (ImageView)findViewById(R.id.imgRemovead1);

        this.packsLayout = (ConstraintLayout)findViewById(R.id.const_packs_second);
        this.bottomLayout = (ConstraintLayout)findViewById(R.id.const_bottom);
        this.header = (ConstraintLayout)findViewById(R.id.const_header);

        this.title2 = (TextView)findViewById(R.id.txt_title2);
        this.chipsImage2 = (ImageView)findViewById(R.id.imgchips2);
        this.removeAdImage2 = (ImageView)findViewById(R.id.imgRemovead2);

        this.title3 = (TextView)findViewById(R.id.txt_title3);
        this.chipsImage3 = (ImageView)findViewById(R.id.imgchips3);

        this.title4 = (TextView)findViewById(R.id.txt_title4);
        this.chipsImage4 = (ImageView)findViewById(R.id.imgchips4);

        this.title5 = (TextView)findViewById(R.id.txt_title5);
    this.chipsImage5 = (ImageView)findViewById(R.id.imgchips5);

        this.title6 = (TextView)findViewById(R.id.txt_title6);
        this.chipsImage6 = (ImageView)findViewById(R.id.imgchips6);

        this.title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(27.0F));
        this.title1.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
        this.title2.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(27.0F));
        this.title2.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
        this.title3.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(27.0F));
        this.title3.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
        this.title4.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(27.0F));
        this.title4.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
        this.title5.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(27.0F));
        this.title5.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
        this.title6.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleTextSize(27.0F));
        this.title6.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);

        // Tiles are found through the generated names const_packs1 to const_packs6 and price
        // labels through the buyButtonIds table. A name with no matching id gives a null view, and
        // the setOnClickListener call then throws.
        for (int i = 0; i < packLayouts.length; i++)
        {
            int iid = getResources().getIdentifier("const_packs" + (i+1), "id", getPackageName());
            packLayouts[i] = (ConstraintLayout)findViewById(iid);
            packPriceViews[i] = (TextView)findViewById(buyButtonIds[i]);
            packLayouts[i].setOnClickListener(this);
        }

        applyLayout();

        this.closeImage.setOnClickListener(new CloseClickListener(this));

        // Because the field is static, this replaces any handler left by an earlier Store
        // instance.
        handler = new Handler(new MessageCallback(this));
        try {
            if (this.billingHelper == null) {
                // This raw service binding feeds price lookup through BillingServiceConnection.
                // bindService reports whether the bind was accepted, and finish later checks that
                // result.
                this.serviceConnection = new BillingServiceConnection(this);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                this.serviceBound = bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
                Log.d(this.logTag, "Creating IAB helper");
                // The helper is built with the public key from resources; when its setup ends,
                // SetupFinishedListener starts the inventory query.
                String base64EncodedPublicKey = getResources().getString(R.string.inapp_key);
                this.billingHelper = new BillingHelper(this, base64EncodedPublicKey);
                this.billingHelper.enableDebugLogging();
                Log.d(this.logTag, "Starting setup.");
                this.billingHelper.startSetup(new SetupFinishedListener(this));
            }
        } catch (Exception e)
        {
        e.printStackTrace();
        }
    }

    /**
     * Clears the static handler so it no longer refers to this activity's MessageCallback, and
     * drops the close image drawable. Failures in either step are printed and ignored.
     */
    protected void onDestroy()
    {
        super.onDestroy();
        try {
            handler = null;
            this.closeImage.setImageResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try
        {
            onTrimMemory(80);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("SetTextI18n")
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * After stopping, calls onTrimMemory with 20 and requests a garbage collection; exceptions are
     * only printed.
     */
    public void onStop()
    {
        try {
            super.onStop();
        } catch (Exception e1) {
            e1.printStackTrace();
            super.onStop();
        }
        try {
            onTrimMemory(20);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        System.gc();
    }

    /**
     * Runs after a purchase is consumed. Success is only logged; failure is reported through
     * showError.
     */
    final BillingHelper.ConsumeFinishedListener consumeListener = new BillingHelper.ConsumeFinishedListener() {
        public final void onConsumeFinished(BillingResult result) {
            if (result != null) {
                Logger.debug("YYYYYYYYY mConsumeFinishedListener " + result);
            }
            assert result != null;
            if (result.isSuccess()) {
                Logger.debug("YYYYYYYYY mConsumeFinishedListener 111");
            } else {
                showError("Error while consuming: " + result);
                Logger.debug("YYYYYYYYY mConsumeFinishedListener ERROR");
            }
        }
    };

    /**
     * Runs after setup's inventory query. A failed query shows an error. Otherwise packs 0 to 4
     * are checked in order, and the first one owned is consumed unless it is remove-ads; the loop
     * then returns. Example: owning pack index 3 and remove-ads consumes only pack 3 and leaves
     * remove-ads owned.
     */
    final BillingHelper.InventoryFinishedListener inventoryListener = new BillingHelper.InventoryFinishedListener() {
        public final void onQueryInventoryFinished(BillingResult result, BillingInventory inventory) {
            if ((result != null) && (result.isFailure())) {
                showError("Failed to query inventory: " + result);
                return;
            }
            Logger.debug(billingHelper == null ? ">>> wwww mHalper is null" : ">>>> wwww mHalper is not null");
            Logger.debug((inventory == null ? new StringBuilder(">>>>>>??????????==INVENTORY::::is null ::").append((Object) null).toString() : new StringBuilder(">>>>>>??????????==INVENTORY: is not null:::").append(inventory).toString()));
            try {
                for (int i = 0; i < skus.length - 1; i++) {
                    String sku = skus[i];
                    Logger.debug(">>>>>>  sku = " + sku);
                    assert inventory != null;
                    if (inventory.hasPurchase(sku)) {
                        Log.d("TAG", ">>>>>>>>>>>>     We have gas. Consuming it.");
                        Logger.debug(">>>>>>  sku in if condition = " + sku);
                        // skus[4] is remove-ads, kept unconsumed so that later queries still find
                        // it owned.
                        if (!sku.equals(skus[4])) {
                            billingHelper.consumeAsync(inventory.purchases.get(sku), consumeListener);
                        }
                        return;
                    }
                }
            }catch(Exception e)
            {
                Logger.debug(">>>>>> exception  @ mGotInventoryListener ::"+e.toString());
                Logger.debug(">>>>>>??????????==INVENTORY RESULT::::is null ::"+result);
            }
        }
    };

    /**
     * Receives the outcome of launchPurchaseFlow. On failure it shows a failure dialog. On success
     * it finds the pack whose id matches the purchase, ignoring case, credits it, and consumes it
     * unless it is remove-ads.
     */
    final BillingHelper.PurchaseFinishedListener purchaseListener = new BillingHelper.PurchaseFinishedListener() {
        int errorCounter;

        public final void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
            Logger.debug("purchase YYYYYYYYY:: " + result);
            if (result.isFailure()) {
                // When errorCounter equals 7, the plain showError box is used and
                // screenScaler.purchaseFailed is set instead of building the custom dialog.
                if (this.errorCounter == 7) {
                    showError("There is Some Problem Purchasing This Pack");
                    screenScaler.purchaseFailed = true;
                    return;
                }
                String str = "Purchase Cancel:: " + "Error purchasing: " + result;
                final Dialog dialog = new Dialog(Store.this, R.style.Theme_Transparent);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert);
                dialog.setCancelable(false);

                dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                TextView title = (TextView) dialog.findViewById(R.id.txt_title);
                TextView text = (TextView) dialog.findViewById(R.id.txt_message);
                Button okButton = (Button) dialog.findViewById(R.id.button1);
                Button button1 = (Button) dialog.findViewById(R.id.button2);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(40));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
                okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
                title.setTypeface(Fonts.defaultTypeface);
                text.setTypeface(Fonts.defaultTypeface);
                okButton.setTypeface(Fonts.defaultTypeface);
                title.setText("Purchase Chips");
                okButton.setText("Ok");
                button1.setText("Free Chips");
                // The second button is hidden, so only Ok is visible, and it dismisses through
                // DismissDialogListener.
                button1.setVisibility(View.GONE);
                title.setText("Purchase Failed");
                text.setText("There is Some Problem Purchasing This Pack");

                button1.setOnClickListener(new CancelDialogListener(Store.this,dialog));

                int backWidth = ScreenScaler.scaleWidth(900);
                int backHeight = ScreenScaler.scaleHeight(520);
                ConstraintLayout.LayoutParams backLayoutParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
                backLayoutParams.width = backWidth;
                backLayoutParams.height = backHeight;
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
                layoutParams.topMargin = ScreenScaler.scaleHeight(10);
                ConstraintLayout.LayoutParams msgLayoutParams = (ConstraintLayout.LayoutParams) text.getLayoutParams();
                msgLayoutParams.leftMargin = msgLayoutParams.rightMargin = ScreenScaler.scaleWidth(20);
                ConstraintLayout.LayoutParams buttonRowParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons).getLayoutParams();
                buttonRowParams.topMargin = ScreenScaler.scaleHeight(60);
                int buttonWidth = ScreenScaler.scaleWidth(210);
                int buttonHeight = ScreenScaler.scaleWidth(77);
                ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) button1.getLayoutParams();
                buttonParams.width = buttonWidth;
                buttonParams.height = buttonHeight;
                buttonParams.leftMargin = ScreenScaler.scaleWidth(30);
                buttonParams = (ConstraintLayout.LayoutParams) okButton.getLayoutParams();
                buttonParams.width = buttonWidth;
                buttonParams.height = buttonHeight;

                okButton.setOnClickListener(new DismissDialogListener(Store.this, dialog));

                // Same guarded show sequence as in showAlert.
                if (!isFinishing()) {
                    dialog.getWindow().setFlags(8, 8);
                    dialog.show();
                    dialog.getWindow().getDecorView().setSystemUiVisibility(Store.this.getWindow().getDecorView().getSystemUiVisibility());
                    dialog.getWindow().clearFlags(8);
                }
                Logger.debug(str);
                return;
            }
            Logger.debug("purchase YYYYYYYYY 11111111");
            for (int i = 0; i < skus.length - 1; i++) {
                String sku = skus[i];
                if (purchase.sku.equalsIgnoreCase(sku)) {
                    Logger.debug("purchase YYYYYYYYY 22222222222 ");
                    try {
                        // Packs 0, 1 and 4 also remove ads; packs 2 and 3 give chips only.
                        // Example: buying pusoydospack4 (i = 0) marks ads removed and credits
                        // 750000 chips.
                        if ((i != 2) && (i != 3)) {
                            PreferenceManager.setRemoveAdsPurchased();
                            if (i == 4) {
                                PreferenceManager.setRemoveAdsPackBought();
                            }
                            Logger.debug(">>>>>    remove ads true");
                            removeAdPurchased = true;
                        }
                        // selectedChips equal to chipCounts[4] marks a remove-ads purchase, which
                        // credits nothing. Any other value is added to the saved balance and
                        // narrowed to int: pack 3 adds 25000 to whatever was stored.
                        if(selectedChips != chipCounts[4])
                            PreferenceManager.setChips((int)(PreferenceManager.getChips()+selectedChips));

                        // An empty message makes showPurchaseDialog keep its default credited
                        // text.
                        showPurchaseDialog(selectedChips == chipCounts[4] ? "Ads removed successfully" : "");
                        Logger.debug(">>>>> my chips ...after addded.." + PreferenceManager.getChips());

                        if (i==4)
                        {
                            PreferenceManager.setRemoveAdsPurchased();
                            PreferenceManager.disableAds();
                        }

                        DashBoard.flushStats();
                        ScreenScaler.refresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Chip packs are consumed so they can be bought again; remove-ads stays owned.
                    // This runs even if crediting above threw.
                    if (!sku.equals(skus[4])) {
                        Logger.info("purchase InAppSku " + sku);
                        billingHelper.consumeAsync(purchase, consumeListener);
                    }
                }
            }
        }
    };

    /**
     * Shows the success dialog using one reused Dialog instance. It is built on first use; on
     * later calls it is shown only when not already showing and the activity is neither finishing
     * nor destroyed, otherwise the method returns without showing.
     */
    @SuppressLint("SetTextI18n")
    private void showPurchaseDialog(String message)
    {
        boolean canShow = false;
        try {
            if (alertDialog == null) {
                alertDialog = new Dialog(Store.this, R.style.Theme_Transparent);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                alertDialog.setContentView(R.layout.alert);
                alertDialog.setCancelable(false);
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                canShow = true;
            }
            else if (!alertDialog.isShowing () && !isFinishing () && !isDestroyed ())
                canShow = true;
        } catch (Exception e1) {
            e1.printStackTrace();
            canShow = false;
        }
        if (!canShow)
           return;

            final TextView title = (TextView) alertDialog.findViewById(R.id.txt_title);
            final TextView text = (TextView) alertDialog.findViewById(R.id.txt_message);
            final Button button = (Button) alertDialog.findViewById(R.id.button1);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(35));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenScaler.scaleTextSize(30));
            title.setTypeface(Fonts.defaultTypeface, Typeface.BOLD);
            text.setTypeface(Fonts.defaultTypeface);
            button.setTypeface(Fonts.defaultTypeface);
            title.setText("Purchased Failed");
            button.setText("Ok");
            text.setText("Purchase Chips Credited in your account.");
            // An empty message keeps the default text set just above.
            if (!message.equals("")) text.setText(String.valueOf(message));

            title.setText("Purchase Chips");

            int backWidth = ScreenScaler.scaleWidth(900);
            int backHeight = ScreenScaler.scaleHeight(520);
            ConstraintLayout.LayoutParams backLayoutParams = (ConstraintLayout.LayoutParams) alertDialog.findViewById(R.id.const_back).getLayoutParams();
            backLayoutParams.width = backWidth;
            backLayoutParams.height = backHeight;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            layoutParams.topMargin = ScreenScaler.scaleHeight(10);

            ConstraintLayout.LayoutParams msgLayoutParams = (ConstraintLayout.LayoutParams) text.getLayoutParams();
            msgLayoutParams.leftMargin = msgLayoutParams.rightMargin = ScreenScaler.scaleWidth(20);

            ConstraintLayout.LayoutParams buttonRowParams = (ConstraintLayout.LayoutParams) alertDialog.findViewById(R.id.const_buttons).getLayoutParams();
            buttonRowParams.topMargin = ScreenScaler.scaleHeight(60);
            int buttonWidth = ScreenScaler.scaleWidth(185);
            int buttonHeight = ScreenScaler.scaleWidth(77);
            ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) button.getLayoutParams();
            buttonParams.width = buttonWidth;
            buttonParams.height = buttonHeight;

            // Dismisses only while the dialog is showing, so a repeated tap does nothing.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feedback.playClick();
                    if (alertDialog != null && alertDialog.isShowing()) {

                        PreferenceManager.dismissDialog(alertDialog);
                    }
                }
            });

            if (alertDialog != null && !alertDialog.isShowing()) {
                PreferenceManager.showDialog(alertDialog);

            }
    }

    /**
     * Shows a standard alert with an "Error: " prefix and one OK button, and shows nothing while
     * the activity is finishing. Setup, inventory, consume and purchase failures all report
     * through it.
     */
    final void showError(String message) {
        String msg = "Error: " + message;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Purchased Failed");
        builder.setMessage(msg);
        builder.setNeutralButton("OK", new DismissListener(this));
        if (!isFinishing() ) {
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }
}
