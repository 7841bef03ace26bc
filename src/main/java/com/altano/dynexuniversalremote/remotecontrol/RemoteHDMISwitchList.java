/*
 * Lists a fixed set of HDMI switch brand names that a search field narrows. A tap opens
 * LocalPowerActivity with that brand and the device type "HDMISwitch". onCreate reads the "IrC"
 * flag into haveIR before AdsIntersitial, which reads the "Ads" number into adNumber and builds at
 * most one ad helper from the pair. The click handler branches on the same two values, so it only
 * reaches a helper that AdsIntersitial built. Back starts MainActivity, and onDestroy releases
 * faceBookAds for adNumber 2.
 */
package com.altano.dynexuniversalremote.remotecontrol;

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

public class RemoteHDMISwitchList extends AppCompatActivity {


    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    String userId;
    Fragment mFragment;
    Intent intent;
    public static int i;
    ArrayList<Word> remote;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Cursor cursor;
    int restoredText;
    /**
     * Chooses the ad path. AdsIntersitial sets it once, and the click handler switches on it for
     * every tap.
     */
    int adNumber;
    /**
     * At most one of these two is non-null after AdsIntersitial, decided by haveIR and adNumber
     * together.
     */
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Filled from getBoolean with default false, so it is never null when unboxed in the branches
     * below.
     */
    Boolean haveIR;
    Boolean checkError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // "IrC" and "Ads" are distinct preference files, so the shared key name "nmmber" holds two
        // unrelated values.
        haveIR = prefs.getBoolean("nmmber", false);
        // Must come after haveIR is assigned, since AdsIntersitial unboxes haveIR and a null
        // Boolean would throw.
        AdsIntersitial();
        // The fixed brand names, kept in the order added. They are the only entries the list and
        // its filter show.
        remote = new ArrayList<Word>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));

        // Runs after the list is filled so the adapter receives every name.
        showBrandList();
    }

    private void showBrandList() {
        // The row layout named here supplies the txt_pdt_name view that the click handler reads.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText edittext = findViewById(R.id.etSearch);
        //getting items in listview
        listView.setAdapter(remoteListAdapter);
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the full current field text to the adapter's filter on each change.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // when item is clicked in list view
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every helper call in the switch below receives this true value.
                checkError = true;
                TextView txtDeviceName = view.findViewById(R.id.txt_pdt_name);
                // The brand comes from the tapped row's displayed text, so it matches what the
                // user sees under any active filter.
                String brand = txtDeviceName.getText().toString();

                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // Valid only because AdsIntersitial built googleAdMob for haveIR with
                            // adNumber 1. The helper gets the target activity and both extras
                            // rather than this code starting it.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            // No helper exists for 3, so the activity starts here with the brand
                            // and "HDMISwitch" as extras.
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                } else {
                    // Without haveIR, values 1 and 3 skip any helper and start LocalPowerActivity
                    // directly. Other values do nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        case 2:
                            // Without haveIR, faceBookAds is still built for 2, and the NoShow
                            // variant gets the same target and extras.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                }

            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Follows the default back handling, so leaving this screen opens a freshly started
        // MainActivity.
        Intent intent = new Intent(RemoteHDMISwitchList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only built for adNumber 2, so both conditions agree. It is released
        // before super.onDestroy.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }
        }
        super.onDestroy();
    }

    //when any one Interstitial ads are live or any Banner ads
    public void AdsIntersitial() {
        // Container passed to whichever banner method runs.
        View v = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 1);
        // adNumber equals the stored int, or the default of 1 when no key is stored.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }

        adNumber = restoredText;
        // haveIR with 1 builds googleAdMob and with 2 builds faceBookAds, each adding a banner to
        // v and preparing its pop-up.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(v);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        } else {
            // Without haveIR only 2 builds a helper. The click handler opens LocalPowerActivity
            // directly for 1 and 3.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }

        }
    }
}
