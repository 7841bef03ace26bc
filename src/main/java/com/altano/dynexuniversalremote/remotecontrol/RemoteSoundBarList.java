/*
 * Lists soundbar brands with a search box. On a tap, it opens LocalPowerActivity for the tapped
 * brand with device type "SoundBar", either directly or through an ad helper. The ad setup and the
 * click behaviour share two values read from preferences in onCreate: haveIR from "IrC" and
 * adNumber from "Ads". AdsIntersitial must run before showBrandList so that those values and the
 * ad objects are ready before any tap. googleAdMob exists only when haveIR is set and adNumber is
 * 1, and faceBookAds only when adNumber is 2. Each click branch uses only the helper built for its
 * case.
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

public class RemoteSoundBarList extends AppCompatActivity {
    WordAdapter remoteListAdapter;
    public static int i;
    ArrayList<Word> remote;
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * Becomes true on each tap and is handed to the ad helper calls.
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
     * Preference value before it is copied into adNumber.
     */
    int restoredText;
    /**
     * The values 1, 2 and 3 choose an ad path; any other value leaves both switches without a
     * matching case.
     */
    int adNumber;
    Fragment mFragment;
    /**
     * Chooses between the two switch tables used in AdsIntersitial and in the click listener.
     */
    Boolean haveIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Defaults to false when "IrC" holds no "nmmber" value; it is read first because
        // AdsIntersitial depends on it.
        SharedPreferences irc = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        haveIR = irc.getBoolean("nmmber", false);

        // Needs the layout from setContentView, since it finds R.id.getView there.
        AdsIntersitial();

        // Brands are added in this order. Each Word carries just the name, and every tap targets
        // LocalPowerActivity.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("TCL"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Ar+Sound"));
        remote.add(new Word("Audionic"));
        remote.add(new Word("AudioSource"));
        remote.add(new Word("Aura"));
        remote.add(new Word("Bauhn"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Canton"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Definitive"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Edifier"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("JBL"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Magnat"));
        remote.add(new Word("Maxell"));
        remote.add(new Word("Monster"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Orbitsound"));
        remote.add(new Word("Polk"));
        remote.add(new Word("Pure Digital"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Sceptre"));
        remote.add(new Word("Sonos"));
        remote.add(new Word("Sunny"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("ZVOX"));

        // Must follow the list setup because the adapter wraps remote.
        showBrandList();
    }

    private void showBrandList() {
        // Stored in a field so the TextWatcher can call its filter.
        remoteListAdapter = new WordAdapter(RemoteSoundBarList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on the full text in the box after each edit.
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
                // The brand is the visible row text, which stays right after filtering, when
                // position no longer lines up with remote.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                // Example: with haveIR true and adNumber 1, a tap calls showGoogleAdMob with
                // LocalPowerActivity.class, true, the row's brand and "SoundBar".
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "SoundBar");
                            break;
                        // adNumber 3 has no ad and opens the activity directly.
                        case 3:
                            Intent intent2 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent2);
                            break;
                    }
                } else {
                    // Without haveIR, adNumber 1 skips the ad and starts the activity, since no
                    // googleAdMob was built for this pair. An adNumber outside 1 to 3 starts
                    // nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        case 2:
                            // Same arguments as FbAdpopupShow above, but the no-show variant is
                            // called.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "SoundBar");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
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
        // Starts MainActivity after the default back behaviour has run.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Checking both for null and for adNumber 2 limits FbDestroy to the helper that
        // AdsIntersitial made.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }

        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Banner container passed to whichever ad helper is built.
        View view = findViewById(R.id.getView);
        SharedPreferences adsPreference = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // The result is the stored "nmmber" value, or 1 if absent. A second read with default 1
        // gives the same number.
        restoredText = adsPreference.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = adsPreference.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With haveIR set, 1 sets up a googleAdMob banner and interstitial, 2 does the same with
        // faceBookAds, and 3 sets up nothing.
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
            // With haveIR unset, 2 is the only case that builds an ad helper; 1 and 3 leave both
            // fields null.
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
