/*
 * Base activity for the quiz screens. onCreate forces the action bar overflow button through
 * reflection and starts loading an interstitial ad that subclasses may show later. It also offers
 * a connectivity check, a blocking dialog that sends the user back to MainActivity when there is
 * no network, and a back action that finishes the screen with a slide-out animation.
 */
package uz.nisd.koreystilitestidekabr;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

public class BaseActionBar extends AppCompatActivity {
    /**
     * Loading starts in onCreate and completes later, so callers check isLoaded before showing it.
     */
    public InterstitialAd interstitial;
    /**
     * MainActivity updates this before opening Natija and passes it along as the counter extra.
     */
    public int counter = 0;
    public ActionBar actionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getOverFlowMenu();

        // Prepare the Interstitial Ad Activity
        interstitial = new InterstitialAd(getApplicationContext());
        // Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        //Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load the interstitial ad
        interstitial.loadAd(adRequest);

    }

    /**
     * Returns true whenever the system reports an active network, and false when
     * getActiveNetworkInfo returns null.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Builds the dialog on every call but shows it only when offline. It cannot be dismissed, and
     * its single button starts MainActivity and finishes the current screen.
     */
    public void showAlertDialog() {
        ImageView img = new ImageView(this);
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setMessage(R.string.int_connec);
        img.setImageResource(R.drawable.no_internet);
        if (!isNetworkAvailable()) {
            build.setView(img);
            build.setCancelable(false);
            build.setPositiveButton(R.string.int_connec2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(BaseActionBar.this, MainActivity.class));
                    finish();
                }
            });
            AlertDialog alert = build.create();
            alert.setTitle(getApplicationContext().getString(R.string.inter_conn_two));
            alert.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The transition override comes after finish so the slide animation applies to this
        // screen's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);

    }

    //  This method will show ActionBar Overflow
    private void getOverFlowMenu() {
        // Sets ViewConfiguration's private sHasPermanentMenuKey to false so the overflow button
        // appears. A missing field throws NoSuchFieldException, which is printed and ignored.
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
