/*
 * Shows a searchable list of projector brands and, when a row is tapped, opens LocalPowerActivity
 * for that brand with the device type "Projectors", sometimes through an ad helper first. onCreate
 * reads the haveIR flag. AdsIntersitial then turns the stored ad number into adNumber and builds
 * ad objects. Only after that does showBrandList attach the click listener, which branches on both
 * values at tap time. The click handler calls googleAdMob only for haveIR with adNumber 1, the
 * same pair for which AdsIntersitial creates it, and calls faceBookAds only for adNumber 2, the
 * only value that creates it. onDestroy releases faceBookAds, and back navigation reopens
 * MainActivity.
 */
package com.altano.dynexuniversalremote.remotecontrol;

import android.content.Context;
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
import com.altano.dynexuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteProjectorsList extends AppCompatActivity {
    WordAdapter remoteListAdapter;
    public static int i;
    ArrayList<Word> remote;
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * Set to true on every click and passed to the ad helpers along with the target class and
     * extras.
     */
    Boolean checkError = false;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String userId;
    Intent intent;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Raw value read from the "Ads" preferences; it is copied into adNumber, which is what the
     * rest of the class reads.
     */
    int restoredText;
    /**
     * Selects the ad path: 1, 2 and 3 are handled, and any other value matches no case in
     * AdsIntersitial or in the click handler.
     */
    int adNumber;
    Fragment mFragment;
    /**
     * Read from the "IrC" preferences in onCreate; it picks which of the two switch tables
     * applies, both in AdsIntersitial and in the click handler.
     */
    Boolean haveIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // haveIR is false when no "nmmber" entry is stored, and it has to be set before
        // AdsIntersitial, which reads it.
        SharedPreferences irc = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = irc.getBoolean("nmmber", false);

        // Runs after setContentView because it looks up the R.id.getView banner container in the
        // inflated layout.
        AdsIntersitial();

        // Each Word holds only a name; the click handler takes the brand from the tapped row's
        // text and always targets LocalPowerActivity.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("3M"));
        remote.add(new Word("A+K"));
        remote.add(new Word("Acer"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("ASK"));
        remote.add(new Word("Ask Proxima"));
        remote.add(new Word("Ask Proximo"));
        remote.add(new Word("Barco"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Box Light"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Casio"));
        remote.add(new Word("Christie"));
        remote.add(new Word("CooLux"));
        remote.add(new Word("Dell"));
        remote.add(new Word("Digital Galaxy"));
        remote.add(new Word("Digital Projection"));
        remote.add(new Word("Dukane"));
        remote.add(new Word("Eiki"));
        remote.add(new Word("Eizo"));
        remote.add(new Word("Epson"));
        remote.add(new Word("Founder"));
        remote.add(new Word("Fujitsu"));
        remote.add(new Word("Great Wall"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("HP"));
        remote.add(new Word("Infocus"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Kinderman"));
        remote.add(new Word("Knoll"));
        remote.add(new Word("Lenovo"));
        remote.add(new Word("LG"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Optoma"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Planar"));
        remote.add(new Word("Plus"));
        remote.add(new Word("Polaroid"));
        remote.add(new Word("Polyvision"));
        remote.add(new Word("Projection Design"));
        remote.add(new Word("Promethean"));
        remote.add(new Word("Proxima"));
        remote.add(new Word("Quasar"));
        remote.add(new Word("Runco"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sanwa"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("SIM Two"));
        remote.add(new Word("Smart"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("ViewSonic"));
        remote.add(new Word("Vivitek"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zenith"));


        // Called after remote is filled, since the adapter is built from this list.
        showBrandList();
    }

    private void showBrandList() {
        // Kept in a field so the text watcher below can reach its filter.
        remoteListAdapter = new WordAdapter(RemoteProjectorsList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters using the whole current text, not just the inserted
                // characters.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the remote for the clicked brand, with or without an ad first
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // Reading the brand from the row's own TextView keeps it correct when filtering
                // has moved rows away from their index in remote.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                // Example: with haveIR true and adNumber 2, a tap calls FbAdpopupShow with
                // LocalPowerActivity.class, true, the row's text and "Projectors"; every path
                // sends the brand as STRING_I_NEED and "Projectors" as STRING_I_NEED_FOR_DEVICES.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand,"Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand,"Projectors");
                            break;
                        // With haveIR set, adNumber 3 has no ad and starts the activity directly.
                        case 3:
                            Intent intent2 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent2);
                            break;
                    }
                } else {
                    // Without haveIR, adNumber 1 opens LocalPowerActivity directly, matching
                    // AdsIntersitial, which builds no googleAdMob in that case. A value other than
                    // 1, 2 or 3 matches no case, so the tap starts nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        case 2:
                            // The no-show variant is used here in place of FbAdpopupShow, with the
                            // same target class and extras.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand,"Projectors");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so MainActivity is started explicitly on every
        // back press.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only built when adNumber is 2, so both checks limit FbDestroy to an
        // object that AdsIntersitial created.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }

        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Container for the banner ad; whichever ad helper is built receives this view.
        View view = findViewById(R.id.getView);
        SharedPreferences adsPreference = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // adNumber ends as the stored "nmmber" value, or 1 when none is stored. Reading again with
        // default 1 returns the same number.
        restoredText = adsPreference.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = adsPreference.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With haveIR, adNumber 1 builds a googleAdMob banner and interstitial, 2 builds the
        // faceBookAds pair, and 3 builds nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    // Its GoogleAdMob
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    // Its FacebookAds
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                case 3:
                    break;
            }
        } else {
            // Without haveIR, only 2 builds ad objects. Cases 1 and 3 leave both ad fields null,
            // and the click handler starts the activity directly for them.
            switch (adNumber) {
                case 1:
                    break;
                case 2:
                    // Its FacebookAds
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                case 3:
                    break;
            }
        }
    }
}
