/*
 * Shows a searchable list of camera brands, and a tap on a brand opens LocalPowerActivity for that
 * brand with the device type "Camera". onCreate reads the IR flag from the "IrC" preferences, then
 * AdsIntersitial() reads the ad choice from the "Ads" preferences and builds a banner and
 * interstitial helper for it. showBrandList() binds the brands to a WordAdapter and filters them
 * as the search text changes. It sends each tap either through an ad helper or straight to
 * LocalPowerActivity. haveIR and adNumber are the shared state that decide both which helper
 * exists and which path a tap takes, so both are set before the list is shown.
 */
package com.altano.skyworthuniversalremotecontrol.remotecontrol;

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
import com.altano.skyworthuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteCameraList extends AppCompatActivity {

    // create a global array list
    ArrayList<Word> remote;

    /**
     * Built in showBrandList() over remote; the search box filters through it.
     */
    WordAdapter remoteListAdapter;

    public static int i;

    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;

    Intent intent;
    Fragment mFragment;

    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;

    /**
     * Ad choice read from the "Ads" preferences: 1 builds the AdMob helper only with IR, 2 builds
     * the Facebook helper in both cases, and 3 or any other value builds none.
     */
    int adNumber;
    int restoredText;
    /**
     * Read from the "IrC" preferences in onCreate with a default of false, so it holds a boxed
     * primitive and is never null once onCreate has run.
     */
    Boolean haveIR;
    /**
     * Set to true on every tap before it is passed to the ad helpers.
     */
    Boolean checkError = false;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before AdsIntersitial(), which looks up the ad container view in
        // it.
        setContentView(R.layout.remote_list_view);


        SharedPreferences prefs = getSharedPreferences("IrC",
                MODE_PRIVATE);
        // Must run before AdsIntersitial(), whose branches depend on haveIR.
        haveIR = prefs.getBoolean("nmmber", false);

        AdsIntersitial();

        // The list is filled before showBrandList(), which wraps it in the adapter.
        remote = new ArrayList<Word>();

        // Twelve brands, added in alphabetical order.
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

        final ListView remoteList;

        // The adapter wraps remote with the row layout remote_list_item, whose txt_pdt_name view
        // the tap handler reads.
        remoteListAdapter = new WordAdapter(RemoteCameraList.this, remote, R.layout.remote_list_item);

        remoteList = findViewById(R.id.list_product);
        final EditText inputSearch = findViewById(R.id.etSearch);
        remoteList.setAdapter(remoteListAdapter);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                remoteListAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });


        remoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // The brand comes from the tapped row's text rather than from remote by position,
                // so it is the name that row shows while a search filter is applied.
                String brand = ((TextView) view.findViewById(R.id.txt_pdt_name))
                        .getText().toString();

                // Each branch calls only the ad object AdsIntersitial() created for the same haveIR
                // and adNumber pair. With or without IR, 1, 2 and 3 act. Any other value makes the
                // tap do nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // With IR and value 1, the AdMob helper gets the target activity, the
                            // brand and the device type.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            // Value 3 has no ad helper, so the tap opens LocalPowerActivity
                            // directly with the brand and the device type "Camera".
                            Intent intent3 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", brand);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent3);
                            break;
                    }
                } else {
                    switch (adNumber) {
                        case 1:
                            // Without IR, value 1 created no AdMob helper, so the tap opens
                            // LocalPowerActivity directly, as value 3 does.
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        case 2:
                            // Without IR, the Facebook helper is called through FbAdpopupNoShow
                            // instead of FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            Intent intent3 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", brand);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent3);
                            break;
                    }
                }
            }
        });

    }

    /**
     * super finishes this screen, then MainActivity is started as a new activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(RemoteCameraList.this, MainActivity.class));

    }

    @Override
    protected void onDestroy() {
        if (faceBookAds != null) {
            // faceBookAds is only created when adNumber is 2, so this check matches the helper
            // that AdsIntersitial() built.
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }
        }

        super.onDestroy();
    }

    /**
     * Must run after setContentView and after haveIR is read, since it looks up the ad view and
     * branches on the IR flag. Only the pairs (IR, 1), (IR, 2) and (no IR, 2) create a helper;
     * every other pair leaves both helpers null.
     */
    public void AdsIntersitial() {

        // Banner container handed to whichever helper is created.
        View adView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key gives 1, the AdMob choice. The re-read returns the same value: a stored 2
        // gives adNumber 2.
        restoredText = prefs.getInt("nmmber", 1);

        if (restoredText != 0)
            restoredText = prefs.getInt("nmmber", 1);

        // A stored 0 skips the re-read and gives adNumber 0, which builds no helper.
        adNumber = restoredText;

        if (haveIR) {
            switch (adNumber) {

                case 1:
                    googleAdMob = new GoogleAdMob(RemoteCameraList.this);
                    googleAdMob.googleBannerAds(adView);
                    googleAdMob.createAdmobInterstitionalAds();

                    break;

                case 2:
                    faceBookAds = new FaceBookAds(RemoteCameraList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR only value 2 builds a helper; value 1 builds no AdMob helper, which
            // matches the direct launch in the tap handler.
            switch (adNumber) {

                case 2:
                    faceBookAds = new FaceBookAds(RemoteCameraList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
