/*
 * Lists HDMI switch brands with a search filter and opens LocalPowerActivity for the tapped brand
 * with the device type "HDMISwitch", either straight away or by way of an ad helper. The IR flag
 * read in onCreate and the ad choice read in AdsIntersitial together decide which helper is built.
 * The item click handler switches on the same two values, so it calls only a helper that was
 * built. Back leads to a fresh MainActivity. onDestroy calls FbDestroy only for the Facebook
 * choice.
 */
package com.altano.sonyuniversalremote.remotecontrol;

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
import com.altano.sonyuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHDMISwitchList extends AppCompatActivity {
    public static int i;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Fragment mFragment;
    String userId;
    ArrayList<Word> remote;
    /**
     * Set by the IR branch's direct-open path; the no-IR switch uses a local variable with the
     * same name.
     */
    Intent intent;
    /**
     * Exists only when IR is present and adNumber is 1, which is the only case in which the click
     * handler uses it.
     */
    GoogleAdMob googleAdMob;
    /**
     * Built for adNumber 2 whether or not IR is present, and passed to FbDestroy in onDestroy.
     */
    FaceBookAds faceBookAds;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    WordAdapter remoteListAdapter;
    /**
     * Becomes true on the first tap and stays true, so every ad helper call receives true.
     */
    Boolean checkError=false;
    int restoredText;
    /**
     * Unboxing happens in both switches' conditions, so this must be assigned before
     * AdsIntersitial runs; getBoolean never yields null.
     */
    Boolean haveIR;
    /**
     * Holds the stored ad choice; a value outside 1 to 3 builds no ads, and a tap then matches no
     * case and does nothing.
     */
    int adNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences IrC = getSharedPreferences("IrC", MODE_PRIVATE);
          // Stored under "nmmber" with false as default, so an unset flag means the no-IR paths
          // are taken.
          haveIR = IrC.getBoolean("nmmber", false);
// Placed after setContentView because it needs R.id.getView, and after the IR read because it
// branches on haveIR.
AdsIntersitial();
        // Five brands, added alphabetically; this list object is the one the adapter shows and
        // filters.
        remote = new ArrayList<>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));


        showBrandList();
    }

    private void showBrandList() {
        // Relies on remote already being filled, which onCreate guarantees by calling this method
        // last.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs again on every keystroke with the field's full text; an emptied
                // field sends an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkError=true;
                // The clicked row's own label supplies the brand, which stays correct when a
                // filter has shifted row positions away from list indexes.
                String selectedItem = ((TextView)view.findViewById(R.id.txt_pdt_name)).getText().toString();
                // IR present: choice 1 calls the AdMob helper and choice 2 the Facebook show call,
                // each with the same target class, brand and device type.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:

                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, selectedItem, "HDMISwitch");
                            break;
                        case 2:

                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, selectedItem, "HDMISwitch");
                            break;
                        case 3:
                            // Choice 3 opens the activity at once with the brand and the
                            // "HDMISwitch" type as extras.
                            intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                    }
                } else {

                    // No IR: there is no AdMob helper, so choice 1 opens the activity directly,
                    // and only choice 2 goes through an ad, via FbAdpopupNoShow.
                    switch (adNumber) {
                        case 1:

                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        case 2:

                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, selectedItem, "HDMISwitch");
                            break;
                        case 3:

                            // Because the local from case 1 is in scope across this whole switch
                            // block, this line writes that local and not the field.
                            intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                    }
                }
            }


        });

    }


    @Override
    public void onBackPressed() {
        // After the default back handling finishes this screen, a new MainActivity is launched.
        super.onBackPressed();
        startActivity(new Intent(RemoteHDMISwitchList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {

        // Both checks must hold: the helper exists only when choice 2 built it, and FbDestroy is
        // reserved for that choice.
        if (faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Picks the ad network from the stored "Ads" value and builds its banner in R.id.getView plus
     * an interstitial. A missing key reads as 1, the AdMob choice.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences Ads = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = Ads.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = Ads.getInt("nmmber", 1);
        }
        // 1: AdMob, 2: Facebook
        adNumber=restoredText;
        // IR present: choice 1 sets up the AdMob banner and interstitial, choice 2 the Facebook
        // banner and popup, and choice 3 sets up nothing.
        if (haveIR) {
            switch (adNumber) {
                case 3:
                    break;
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
            // No IR: only choice 2 sets up ads, so, for example, a stored 1 leaves googleAdMob
            // null, and taps open the activity with no ad.
            switch (adNumber) {
                case 3:
                    break;
                case 1:
                    break;
                case 2:

                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }


}
