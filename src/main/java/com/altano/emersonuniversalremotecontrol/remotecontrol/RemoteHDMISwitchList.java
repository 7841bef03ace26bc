/*
 * Presents a short searchable list of HDMI switch brands and sends the tapped brand, tagged
 * "HDMISwitch", to LocalPowerActivity. Setup order matters: onCreate sets the layout, reads the IR
 * flag, lets AdsIntersitial fix the ad number and create the ad objects, and only then fills and
 * wires the list. The click handler reuses that flag and number to decide whether an ad object's
 * method or a direct intent performs the navigation. Back leads to MainActivity, and onDestroy
 * frees the Facebook ad object when it was created.
 */
package com.altano.emersonuniversalremotecontrol.remotecontrol;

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
import com.altano.emersonuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteHDMISwitchList extends AppCompatActivity {
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;

    Boolean checkError = false;
    /**
     * Brands in the order added; the adapter in showBrandList is built over this list, so it is
     * filled first.
     */
    ArrayList<Word> remote;
    int restoredText;
    /**
     * From "IrC"/"nmmber" with default false; chooses between the two switches in AdsIntersitial
     * and in the click handler.
     */
    Boolean haveIR;
    WordAdapter remoteListAdapter;
    /**
     * Assigned only in the adNumber 2 cases of AdsIntersitial; otherwise stays null.
     */
    FaceBookAds faceBookAds;
    /**
     * Assigned only for haveIR true with adNumber 1.
     */
    GoogleAdMob googleAdMob;
    /**
     * Set by AdsIntersitial and never changed afterwards; 1, 2 and 3 are the only values with a
     * case.
     */
    int adNumber;

    public static int i;

    Intent intent;
    Fragment mFragment;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both AdsIntersitial and showBrandList call findViewById, so the content view has to be
        // set before either runs.
        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
        // Needs haveIR already read, because it branches on it.
        AdsIntersitial();

        remote = new ArrayList<>();

        // Five brands, shown in this order until a search narrows them.
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));
        showBrandList();

    }
    private void showBrandList(){
        // The row layout's txt_pdt_name view is where the click handler reads the brand back from.
        remoteListAdapter = new WordAdapter(this,remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        EditText et=findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit refilters with the full box contents; clearing the box passes an empty
                // string.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Becomes true on the first click and stays true, so every ad call gets true.
                checkError = true;
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                // Reading the row's own text keeps the brand correct when filtering has changed
                // which entry sits at a given position.
                String brand = tv.getText().toString();

                // Same haveIR/adNumber cases as AdsIntersitial, so googleAdMob and faceBookAds are
                // only touched where they were created. adNumber 3 touches neither and opens the
                // screen directly.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand,"HDMISwitch");
                            break;

                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand,"HDMISwitch");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent2);
                            break;
                    }
                } else {
                    // With no IR and adNumber 1 nothing was built in AdsIntersitial, so this case
                    // starts LocalPowerActivity itself, e.g. "Sabrent" with "HDMISwitch". An
                    // adNumber of 0 or 4 fits no case, so the tap opens nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand,"HDMISwitch");
                            break;

                        case 3:
                            Intent intent2 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // After the default back step, MainActivity is launched explicitly.
        super.onBackPressed();
        startActivity(new Intent(RemoteHDMISwitchList.this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // Mirrors creation: faceBookAds is made only for adNumber 2, and its cleanup runs before
        // super.onDestroy.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }

        super.onDestroy();
    }
    public void AdsIntersitial() {
        // Container passed to each banner setup below.
        View view = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // Gives the stored "nmmber" from "Ads", or 1 if absent. Re-reading with default 1 returns
        // the same value.
        restoredText = prefs.getInt("nmmber", 1);

        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With IR, adNumber 1 sets up the AdMob banner and interstitial and 2 the Facebook ones;
        // without IR only 2 sets anything up. Number 3 sets up nothing in either mode.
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
