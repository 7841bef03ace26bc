/*
 * Shows a searchable list of sound bar brands and, when one is tapped, opens LocalPowerActivity
 * for it, directly or through an ad object. onCreate must read the IR flag from "IrC" before
 * AdsIntersitial, because AdsIntersitial uses it with the stored ad number from "Ads" to decide
 * which ad objects exist. The tap handler repeats that same haveIR and adNumber decision, so it
 * only calls the ad objects built for the current pair. Each launch passes the brand and the
 * category "SoundBar" as extras.
 */
package com.altano.mediontvremote.remotecontrol;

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
import com.altano.mediontvremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteSoundBarList extends AppCompatActivity {
    DbHelper mDbHelper;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Becomes true on the first tap and stays true; it is handed to each ad call and checked again
     * in onDestroy.
     */
    Boolean checkError = false;
    Intent intent;
    String userId;
    /**
     * Filled once from preferences in onCreate; a missing key gives false, and since getBoolean
     * returns a primitive the field is never null.
     */
    Boolean haveIR;
    public static int i = 0;
    DatabaseReference myRef;
    Fragment mFragment;
    FirebaseDatabase database;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * With IR, adNumber 1 means googleAdMob, 2 faceBookAds and 3 a direct launch; without IR, 1
     * and 3 launch directly and 2 uses faceBookAds. Any other number leaves taps doing nothing.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Read first because AdsIntersitial, called next, branches on haveIR.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);

        // Runs before the list exists so the ad objects and adNumber used by the tap handler are
        // already in place.
        AdsIntersitial();

        // Create a list of words
        remote = new ArrayList<Word>();
        // Eleven entries, Philips through Pioneer, are added first; the rest, Apex through ZVOX,
        // follow in alphabetical order ignoring case, and no brand is added twice.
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

        // Must follow the list building above, because the adapter wraps remote.
        showBrandList();
    }

    /**
     * Connects the list view to a WordAdapter over remote, feeds search text into the adapter's
     * filter and sets the tap handler that chooses between ad and direct launch.
     */
    private void showBrandList() {
        // Create and setup the WordAdapter
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText search = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full text of the box is filtered on each change, so an empty box passes an
                // empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError=true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                // Reading the brand from the tapped row keeps it correct after filtering, when
                // position no longer indexes the same entry in remote.
                String deviceBrand = textView.getText().toString();

                // Example: with haveIR false and adNumber 1, tapping Bose starts
                // LocalPowerActivity with STRING_I_NEED Bose and STRING_I_NEED_FOR_DEVICES
                // SoundBar and no ad object is involved.
                if (haveIR) {
                    switch (adNumber) {
                        // Safe to dereference here only because AdsIntersitial builds googleAdMob
                        // whenever haveIR is true and adNumber is 1.
                        case 1: googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, deviceBrand, "SoundBar"); break;
                        case 2: faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, deviceBrand, "SoundBar"); break;
                        case 3:
                            intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Without IR, 1 and 3 open the remote directly with no ad. Other values open
                    // nothing.
                    switch (adNumber) {
                        case 1:
                            intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        // faceBookAds exists here because AdsIntersitial builds it for adNumber 2
                        // even without IR.
                        case 2: faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, deviceBrand, "SoundBar"); break;
                        case 3:
                            intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back behaviour, MainActivity is launched explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Only a screen that built faceBookAds, which requires adNumber 2, releases it here; both
        // checkError branches do the same, and the release happens before super.onDestroy.
        if (faceBookAds != null) {
            if (checkError) {
                if (adNumber == 2) {
                    faceBookAds.FbDestroy();
                }
            } else {
                if (adNumber == 2) {
                    faceBookAds.FbDestroy();
                }
            }
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Container for the banner of whichever provider is chosen below.
        View adview = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // adNumber equals the stored "nmmber" in "Ads", or 1 when none is stored. For example, a
        // stored 1 with haveIR false creates no ad objects at all.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber",1);
        }
        adNumber = restoredText;

        // The created objects mirror the tap handler's needs: with IR, AdMob for 1 and Facebook
        // for 2; without IR, Facebook for 2 only.
        if (haveIR) {
            switch (adNumber){
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(adview);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adview);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            switch (adNumber){
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adview);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
