/*
 * Lists five HDMI switch brands behind a search box and, when one is tapped, passes the brand and
 * the device type "HDMISwitch" on to LocalPowerActivity, directly or through an ad helper.
 * onCreate loads the IR flag, AdsIntersitial then loads the ad number and builds a helper to
 * match, and after that the list is filled and bound. The tap handler assumes the helper for its
 * haveIR and adNumber case exists, and onDestroy frees the Facebook one.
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

public class RemoteHDMISwitchList extends AppCompatActivity {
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
     * Null unless AdsIntersitial builds one; which one depends on haveIR and adNumber together.
     */
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Becomes true on the first tap and is passed as true to the ad helper calls from then on.
     */
    Boolean checkError = false;
    /**
     * adNumber is 1 for AdMob, 2 for Facebook and 3 for no helper at all; the tap handler ignores
     * any other value when haveIR is true.
     */
    int adNumber, restoredText;
    /**
     * Null until onCreate sets it; AdsIntersitial and the tap handler unbox it, so it must be read
     * first.
     */
    Boolean haveIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        SharedPreferences preferences = getSharedPreferences("IrC", MODE_PRIVATE);
        // Read before AdsIntersitial because that method branches on this flag. Defaults to false
        // when the key is absent.
        haveIR = preferences.getBoolean("nmmber", false);

        AdsIntersitial();

        remote = new ArrayList<>();
        // Rows appear in this order; the adapter is created from this very list.
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));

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
                // Each change sends the full current text to the adapter's filter, which decides
                // which rows remain visible.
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
                // The name is taken from the tapped row's text view, not from remote by position,
                // so it matches what the row shows after filtering.
                String brand = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                // Each case may only call the helper AdsIntersitial made for the same haveIR and
                // adNumber. With IR, 1 and 2 use that helper and 3 starts the activity directly.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3: {
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent1);
                        }
                        break;
                    }
                } else {
                    // No AdMob helper exists without IR, so 1 shares the direct start with 3 and
                    // only 2 goes through the Facebook no-show call.
                    switch (adNumber) {
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 1:
                        case 3: {
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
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
        // The default back handling runs first; MainActivity is then started on top of it.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Only adNumber 2 ever creates a FaceBookAds, so the check matches both IR branches of
        // AdsIntersitial.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // The banner container from the layout set in onCreate; the chosen helper puts its banner
        // there.
        View adContainer = findViewById(R.id.getView);

        SharedPreferences preferences = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key yields 1, the AdMob choice. A present key is reread with the same result.
        restoredText = preferences.getInt("nmmber", 1);
        if(restoredText != 0)
        {
            restoredText = preferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, 1 prepares an AdMob banner and interstitial and 2 a Facebook banner and popup;
        // other values leave both helpers null.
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
            // Without IR only 2 creates a helper. For 1 googleAdMob stays null, which the tap
            // handler's non-IR branch relies on by not using it.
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
