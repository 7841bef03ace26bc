/*
 * Lists soundbar brands behind a search box, and a tap sends the chosen brand and the device type
 * "SoundBar" to LocalPowerActivity, either directly or through the ad helper picked at start-up.
 * onCreate first reads the IR flag from the "IrC" preferences. AdsIntersitial then sets adNumber
 * from the "Ads" preferences and creates at most one of GoogleAdMob or FaceBookAds. The list is
 * filled and showBrandList attaches the filter and click listener. Clicks and onDestroy choose
 * their path from the same haveIR and adNumber pair, so the helper they call is the one
 * AdsIntersitial created.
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

public class RemoteSoundBarList extends AppCompatActivity {

    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Intent intent;
    SQLiteDatabase db;
    Cursor cursor;
    DbHelper mDbHelper;
    Fragment mFragment;
    public static int i;

    String userId;
    /**
     * Starts false and is switched to true on the first click; the helper calls always receive it
     * after that switch.
     */
    Boolean checkError = false;
    /**
     * Decides, together with adNumber, which switch branch runs both when ads are set up and on
     * each click.
     */
    Boolean haveIR;

    int restoredText;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Copied from restoredText in AdsIntersitial; later read by the click listener and onDestroy.
     */
    int adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // Defaults to false when the key is missing, which sends both later switches into their
        // else branches.
        haveIR = prefs.getBoolean("nmmber", false);

        // Ordered after setContentView, since the banner container is found by id, and after
        // haveIR, which it reads.
        AdsIntersitial();


        // brand category list
        remote = new ArrayList<>();
        // The adapter shows entries in insertion order; the first eleven are not alphabetical, and
        // the rest are.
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

        // Needs remote filled, because the adapter is built from it at the start of showBrandList.
        showBrandList();


    }


    // show the brand list with its search filter and handle item clicks
    private void showBrandList() {

        // find Remote category list
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView remoteListView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        //Remote list(Remote activities categories)
        remoteListView.setAdapter(remoteListAdapter);

        // add editText to filter
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-runs the adapter's filter with the complete text of the box.
                RemoteSoundBarList.this.remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });
        remoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;


                // Reading the row's TextView gives the visible brand name, which stays correct
                // when filtering has moved items away from their position in remote.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String textToSend = textView.getText().toString();

                // The cases match the helpers created in AdsIntersitial: AdMob for 1 and Facebook
                // for 2 with IR, and Facebook for 2 only without IR. 3 opens the screen directly
                // either way. Other values leave the click without effect.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // Safe to call only because the IR branch with adNumber 1 is exactly
                            // where AdsIntersitial built googleAdMob.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, textToSend,"SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, textToSend,"SoundBar");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            // The same brand and device type go into these two extras as are
                            // passed to the helper calls in the other cases.
                            intent.putExtra("STRING_I_NEED", textToSend);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","SoundBar");
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textToSend);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","SoundBar");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            // The non-IR path uses the FbAdpopupNoShow variant of the popup call.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, textToSend,"SoundBar");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textToSend);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","SoundBar");
                            startActivity(intent);
                            break;
                        }

                    }
                }


            }

        });
    }


    // Fire an intent to start the Main Activity
    @Override
    public void onBackPressed() {
        // After the default back handling closes this screen, MainActivity is started as a new
        // activity.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Mode 2 is the only case that creates faceBookAds, so FbDestroy is called only on a
        // helper that exists, before the superclass cleanup.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();

    }



    public void AdsIntersitial() {

        // Banner host view passed to whichever helper is created below.
        View getView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 1);
        // The second read returns the same stored value, so adNumber is the stored number or 1.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }

        // Example: a stored 2 creates the FaceBookAds banner and popup with or without IR, while a
        // stored 3 creates no helper, and clicks start LocalPowerActivity directly.
        adNumber = restoredText;
        if (haveIR) {
            // In IR mode both helpers are possible: 1 builds GoogleAdMob and 2 builds FaceBookAds,
            // each first given the banner view, then asked to prepare its popup.
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(getView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(getView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Outside IR mode only 2 has a case; every other value leaves both helper fields null.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(getView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }
}
