/*
 * Shows a searchable list of camera brands and, on a tap, hands the chosen brand with the device
 * type "Camera" to LocalPowerActivity, either straight away or through an ad helper. onCreate
 * first reads the IR flag, then AdsIntersitial reads the ad choice and builds the matching helper,
 * and only then is the brand list filled and bound. The click handler and onDestroy depend on
 * haveIR, adNumber and the helper fields being set in that order.
 */
package com.altano.polytrontvremote.remotecontrol;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.altano.polytrontvremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteCameraList extends AppCompatActivity {
    DatabaseReference myRef;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    public static int i;
    Cursor cursor;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    String userId;
    Intent intent;
    FirebaseDatabase database;
    Fragment mFragment;
    /**
     * Set only in AdsIntersitial; each stays null unless haveIR and adNumber select it, and the
     * click handler and onDestroy touch them only under those same conditions.
     */
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Set to true on every click before it is handed to an ad helper; nothing here sets it back to
     * false.
     */
    Boolean checkError = false;
    /**
     * adNumber picks the ad path: 1 builds a GoogleAdMob helper, 2 a FaceBookAds helper, and 3
     * opens the next screen without any helper.
     */
    int adNumber,  restoredText;
    /**
     * Boxed, so it is null until onCreate reads it; testing it in an if before then would throw on
     * unboxing.
     */
    Boolean haveIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        SharedPreferences preferences = getSharedPreferences("IrC", MODE_PRIVATE);
        // This read has to come before AdsIntersitial, which branches on haveIR. A missing key
        // gives false.
        haveIR = preferences.getBoolean("nmmber", false);

        // Runs before the list is built; it only needs the ad container from the layout set above.
        AdsIntersitial();

        // Twelve brands, shown in the order they are added here; the adapter below is built on
        // this same list.
        remote = new ArrayList<>();
        remote.add(new Word("Aigo"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Kodak"));
        remote.add(new Word("Minolta"));
        remote.add(new Word("Nikon"));
        remote.add(new Word("Olympus"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Pentax"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));

        showBrandList();
    }


    private void showBrandList() {

        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText searchEditText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on each text change with the whole current text; the adapter's filter
                // decides which rows stay.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // Reads the name from the clicked row's TextView rather than from remote at that
                // position, so it is the name the row shows, whichever rows the filter left.
                String brand = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                // With IR, 1 and 2 go through the helper built for that number and 3 opens
                // LocalPowerActivity at once. Any other number does nothing on a click.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3: {
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent1);
                        }
                        break;
                    }
                } else {
                    // Without IR only the Facebook helper can exist, so 2 uses its no-show call
                    // and 1 falls through to 3. For example, adNumber 1 with haveIR false opens
                    // LocalPowerActivity with no ad.
                    switch (adNumber) {
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 1:
                        case 3: {
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent1);
                        }
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so leaving this screen with back also starts
        // MainActivity.
        startActivity(new Intent(this , MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // 2 is the only value for which AdsIntersitial builds a FaceBookAds, in either IR branch.
        if (faceBookAds!= null && adNumber==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Looked up in the layout set in onCreate; whichever helper is built gets it for its
        // banner.
        View adContainer = findViewById(R.id.getView);

        SharedPreferences preferences = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key gives 1. A stored value is read again unchanged, so adNumber ends up as the
        // stored number or 1.
        restoredText = preferences.getInt("nmmber", 1);
        if(restoredText != 0)
        {
            restoredText = preferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, 1 sets up an AdMob banner and interstitial and 2 the Facebook banner and popup.
        // Any other value builds nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(adContainer);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adContainer);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR only 2 builds a helper, so for 1 googleAdMob stays null and the click
            // path for 1 must keep avoiding it.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adContainer);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
