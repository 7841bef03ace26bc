/*
 * Lists five HDMI switch brand names with a search box and opens LocalPowerActivity for the tapped
 * brand with the category "HDMISwitch", passing through an ad helper when one applies. onCreate
 * runs its steps in a set order: it sets the layout, reads haveIR from "IrC", lets AdsIntersitial
 * read the ad choice and build helpers, and only then shows the list. The tap handler reuses
 * haveIR and adNumber to pick among those helpers, and onDestroy frees the Facebook one.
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

public class RemoteHDMISwitchList extends AppCompatActivity {

    String userId;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;
    DatabaseReference myRef;
    Fragment mFragment;
    public static int i = 0;
    /**
     * adNumber is set once by AdsIntersitial and read later by the tap handler and onDestroy.
     * restoredText holds the raw preference value it came from.
     */
    int adNumber, restoredText;
    Boolean checkError = false;
    /**
     * Built only for haveIR with adNumber 1, and null in every other case.
     */
    GoogleAdMob googleAdMob;
    /**
     * Built whenever adNumber is 2, whatever haveIR is.
     */
    FaceBookAds faceBookAds;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    Boolean haveIR;
    FirebaseDatabase database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AdsIntersitial looks up R.id.getView, so the layout must already be set.
        setContentView(R.layout.remote_list_view);
        SharedPreferences sp = this.getSharedPreferences("IrC", MODE_PRIVATE);
        // A missing key gives false. The value has to be read before AdsIntersitial, which
        // branches on it.
        haveIR = sp.getBoolean("nmmber", false);
        AdsIntersitial();
        remote = new ArrayList<>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));


        // The adapter is built over remote, so the names must be added before this call.
        showBrandList();
    }

    /**
     * Works only on the local remote list.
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
                // The full current text goes to the adapter's filter on every change, including an
                // empty string when the box is cleared.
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
                // The brand is taken from the row's visible label, so filtering cannot shift which
                // name is sent.
                String s = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                if (haveIR) {
                    // With haveIR, 1 and 2 route through the helper AdsIntersitial built for that
                    // value, and 3 opens the screen with no ad. Any other value leaves the tap
                    // without effect.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, s, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, s, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent_C = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent_C.putExtra("STRING_I_NEED", s);
                            intent_C.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent_C);
                            break;
                    }
                } else {

                    // Without haveIR no AdMob helper exists, so 1 opens the screen directly, just
                    // as 3 does. Value 2 uses the Facebook popup variant for this branch, and
                    // other values do nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, s, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent_C = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent_C.putExtra("STRING_I_NEED", s);
                            intent_C.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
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
        // MainActivity is started after the default back handling, so back from this screen always
        // ends on it.
        Intent intent = new Intent(RemoteHDMISwitchList.this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The check matches the only case in which the helper was created.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Ad choice comes from the "Ads" preferences. An absent key gives 1. 1 builds AdMob only with
     * haveIR. 2 builds the Facebook banner and popup regardless of haveIR.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences sp = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key yields 1. For example, with haveIR false a first run builds no helper, and
        // taps open the screen directly.
        restoredText = sp.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = sp.getInt("nmmber", 1);
        }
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

            // Only 2 builds a helper here. Values 1 and 3 are handled at tap time without one.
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
