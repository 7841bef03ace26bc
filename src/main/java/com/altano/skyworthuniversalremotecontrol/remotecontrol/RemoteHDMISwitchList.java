/*
 * Shows a searchable list of HDMI switch brands, and a tap opens LocalPowerActivity with the
 * chosen brand and the device type "HDMISwitch". The IR flag from the "IrC" preferences and the ad
 * choice from the "Ads" preferences are read in onCreate, before the list exists. AdsIntersitial()
 * uses them to build at most one ad helper. showBrandList() wires the search box to the adapter's
 * filter and sends each tap either through that helper or directly to LocalPowerActivity. The same
 * haveIR and adNumber pair decides which helper is created and which branch a tap follows, so the
 * two stay in step.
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

public class RemoteHDMISwitchList extends AppCompatActivity {

    // create a global array list
    ArrayList<Word> remote;

    /**
     * Wraps remote for the ListView; its filter is driven by the search box.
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
     * 1 means the AdMob helper when IR is present, 2 means the Facebook helper, and 3 or any other
     * value means no helper.
     */
    int adNumber;
    int restoredText;
    /**
     * Boxed value from getBoolean with default false, so it is non-null after onCreate.
     */
    Boolean haveIR;
    /**
     * Set to true on each tap, then handed to the ad helper calls.
     */
    Boolean checkError = false;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because AdsIntersitial() looks up the ad view inside it.
        setContentView(R.layout.remote_list_view);


        SharedPreferences prefs = getSharedPreferences("IrC",
                MODE_PRIVATE);
        // Read before AdsIntersitial(), which branches on it.
        haveIR = prefs.getBoolean("nmmber", false);

        AdsIntersitial();

        // The list is filled before showBrandList(), which wraps it in the adapter.
        remote = new ArrayList<Word>();

        // Five brands in alphabetical order.
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));

        showBrandList();
    }

    private void showBrandList() {

        final ListView remoteList;

        // Rows use remote_list_item, whose txt_pdt_name text is read back on a tap.
        remoteListAdapter = new WordAdapter(RemoteHDMISwitchList.this, remote, R.layout.remote_list_item);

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
                // The name is taken from the tapped row's text, not from remote by position, so it
                // is the brand the row shows while a search filter is applied.
                String brand = ((TextView) view.findViewById(R.id.txt_pdt_name))
                        .getText().toString();

                // Each branch calls only the ad object created for the same haveIR and adNumber
                // pair. With or without IR, 1, 2 and 3 act. Any other value makes the tap do
                // nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // With IR and value 1, the AdMob helper receives the target activity,
                            // the brand and "HDMISwitch".
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            // Value 3 builds no ad helper, so the tap starts LocalPowerActivity at
                            // once with the brand and device type extras.
                            Intent intent3 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", brand);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent3);
                            break;
                    }
                } else {
                    switch (adNumber) {
                        case 1:
                            // Without IR, value 1 has no AdMob helper, so this launches
                            // LocalPowerActivity the same way as value 3.
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        case 2:
                            // Without IR, FbAdpopupNoShow is called in place of FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent3 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", brand);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent3);
                            break;
                    }
                }
            }
        });

    }

    /**
     * super ends this screen; MainActivity is then started afresh.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(RemoteHDMISwitchList.this, MainActivity.class));

    }

    @Override
    protected void onDestroy() {
        if (faceBookAds != null) {
            // Only adNumber 2 creates faceBookAds, so the helper is torn down just when it exists.
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }
        }

        super.onDestroy();
    }

    /**
     * Needs the layout and haveIR to be set first. It builds a helper for (IR, 1), (IR, 2) or (no
     * IR, 2) and leaves both helpers null for any other pair.
     */
    public void AdsIntersitial() {

        // Banner container passed to the helper that gets built.
        View adView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key gives 1, the AdMob choice. The re-read returns the same value: a stored 2
        // gives adNumber 2.
        restoredText = prefs.getInt("nmmber", 1);

        if (restoredText != 0)
            restoredText = prefs.getInt("nmmber", 1);

        // A stored 0 skips the re-read and leaves adNumber 0, so no helper is built and taps do
        // nothing.
        adNumber = restoredText;

        if (haveIR) {
            switch (adNumber) {

                case 1:
                    googleAdMob = new GoogleAdMob(RemoteHDMISwitchList.this);
                    googleAdMob.googleBannerAds(adView);
                    googleAdMob.createAdmobInterstitionalAds();

                    break;

                case 2:
                    faceBookAds = new FaceBookAds(RemoteHDMISwitchList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR, value 1 builds nothing, matching the direct launch for value 1 in the
            // tap handler.
            switch (adNumber) {

                case 2:
                    faceBookAds = new FaceBookAds(RemoteHDMISwitchList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
