/*
 * Shows a fixed, searchable list of camera brand names and, when one is tapped, opens
 * LocalPowerActivity with that name and the category "Camera", sometimes behind an ad. onCreate
 * reads haveIR from the "IrC" preferences first, then AdsIntersitial reads the ad choice from
 * "Ads" and builds the matching ad helper. The tap handler in showBrandList switches on the same
 * haveIR and adNumber, so it only calls a helper that AdsIntersitial created for that pair.
 * onDestroy releases the Facebook helper under the same adNumber test that created it.
 */
package com.altano.boseuniversalremotecontrol.remotecontrol;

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
import com.altano.boseuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteCameraList extends AppCompatActivity {

    String userId;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;
    DatabaseReference myRef;
    Fragment mFragment;
    public static int i = 0;
    /**
     * adNumber is the ad choice AdsIntersitial copies from preferences. The tap handler and
     * onDestroy both switch on it, so changing it after onCreate without rebuilding the helpers
     * would let a tap reach a helper that was never built.
     */
    int adNumber, restoredText;
    /**
     * Set to true on each tap and passed to the ad helpers together with the brand and the
     * category.
     */
    Boolean checkError = false;
    /**
     * Non-null only when haveIR is true and adNumber is 1, the one pair whose tap branch calls it.
     */
    GoogleAdMob googleAdMob;
    /**
     * Non-null only when adNumber is 2. Both tap branches for 2 use it, and onDestroy releases it.
     */
    FaceBookAds faceBookAds;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    /**
     * Read in onCreate and false when the key is absent. It chooses which switch AdsIntersitial
     * and the tap handler use.
     */
    Boolean haveIR;
    FirebaseDatabase database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before AdsIntersitial, which looks up R.id.getView as the host
        // for the banner.
        setContentView(R.layout.remote_list_view);
        SharedPreferences sp = this.getSharedPreferences("IrC", MODE_PRIVATE);
        // haveIR must be known before AdsIntersitial runs, because that method branches on it to
        // decide which helper to build.
        haveIR = sp.getBoolean("nmmber", false);
        AdsIntersitial();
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


        // Called after the list is filled, because the adapter is built over remote.
        showBrandList();
    }

    /**
     * Sets up the list, search and click handling from the local remote list only.
     */
    private void showBrandList() {

        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        final ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change passes the whole current text to the adapter's filter, so clearing
                // the box passes an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // The brand comes from the tapped row's label, not from the position, so it
                // matches what the user saw even while a filter narrows the list.
                String s = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                if (haveIR) {
                    // Cases 1 and 2 use the helper that AdsIntersitial created for the same
                    // adNumber and haveIR, and 3 opens the screen directly. Any other value leaves
                    // the tap without navigation.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, s, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, s, "Camera");
                            break;
                        case 3:
                            Intent intent_C = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent_C.putExtra("STRING_I_NEED", s);
                            intent_C.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent_C);
                            break;
                    }
                } else {

                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, s, "Camera");
                            break;
                        case 3:
                            Intent intent_C = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent_C.putExtra("STRING_I_NEED", s);
                            intent_C.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent_C);
                            break;
                    }

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly, so going back from
        // this screen always ends by starting it.
        Intent intent = new Intent(RemoteCameraList.this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The helper exists only when adNumber was 2, so the two checks together mirror the
        // creation rule. It is released before super.onDestroy.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reads the ad choice from the "Ads" preferences. A missing key yields 1. 1 creates AdMob only
     * when haveIR is true. 2 creates the Facebook banner and popup either way.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences sp = getSharedPreferences("Ads", MODE_PRIVATE);
        // When nothing is stored, getInt returns 1. A fresh install therefore gets case 1: AdMob
        // when haveIR is true, and a direct open on tap otherwise.
        restoredText = sp.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = sp.getInt("nmmber", 1);
        }
        // Example: a stored 0 leaves adNumber at 0. That matches no case here, so no helper is
        // built.
        adNumber = restoredText;
        if (haveIR) {

            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        } else {

            // Without haveIR only the Facebook helper is built. Case 1 needs none here, because
            // its tap branch opens the screen directly.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }


        }


    }
}
