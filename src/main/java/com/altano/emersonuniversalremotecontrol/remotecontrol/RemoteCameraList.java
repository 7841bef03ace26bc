/*
 * Shows a fixed, searchable list of camera brands and, when one is tapped, opens
 * LocalPowerActivity with that brand and the device type "Camera". onCreate reads an IR flag from
 * the "IrC" preferences. AdsIntersitial then reads the ad choice from "Ads" and builds the
 * matching ad objects, and only after that is the list built and wired. The click handler branches
 * on the same flag and ad number, so it either hands navigation to an ad object's method or starts
 * the screen itself.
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

public class RemoteCameraList extends AppCompatActivity {
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;

    Boolean checkError = false;
    /**
     * Brand rows in insertion order; showBrandList builds the adapter over this list, so it must
     * be filled before that call.
     */
    ArrayList<Word> remote;
    int restoredText;
    /**
     * Read once in onCreate from "IrC"/"nmmber", false when absent; selects the switch used both
     * in AdsIntersitial and on each click.
     */
    Boolean haveIR;
    WordAdapter remoteListAdapter;
    /**
     * Non-null only after an adNumber 2 branch of AdsIntersitial, with or without IR.
     */
    FaceBookAds faceBookAds;
    /**
     * Non-null only when haveIR is true and adNumber is 1.
     */
    GoogleAdMob googleAdMob;
    /**
     * Fixed once by AdsIntersitial and read again on every click and in onDestroy; values other
     * than 1, 2 or 3 match no case anywhere.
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
        // The layout must exist before AdsIntersitial and showBrandList, since both look up views
        // in it, and haveIR must be read before AdsIntersitial switches on it.
        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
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
        showBrandList();

    }
    private void showBrandList(){
        // The row layout passed here holds the txt_pdt_name view that the click handler reads the
        // brand back from.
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

                // Passes the whole current search text to the adapter's filter on every change,
                // not only the characters just typed.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set true on every click, so the ad calls below always receive true.
                checkError = true;
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                // Taking the brand from the tapped row's text instead of remote.get(position)
                // gives the name shown on that row even while a filter is active.
                String brand = tv.getText().toString();

                // These switches mirror the ones in AdsIntersitial, so each branch only uses the ad
                // object that the same haveIR/adNumber pair created there. adNumber 3 needs no ad
                // object and opens the screen directly.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand,"Camera");
                            break;

                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand,"Camera");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent2);
                            break;
                    }
                } else {
                    // Without IR, adNumber 1 has no ad object and opens the screen directly;
                    // tapping "Canon" sends STRING_I_NEED="Canon" and
                    // STRING_I_NEED_FOR_DEVICES="Camera". An adNumber outside 1 to 3 matches no
                    // case, and the tap opens nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand,"Camera");
                            break;

                        case 3:
                            Intent intent2 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then MainActivity is started explicitly, so leaving
        // this list lands there.
        super.onBackPressed();
        startActivity(new Intent(RemoteCameraList.this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // faceBookAds exists only for adNumber 2, so this check matches its creation; it is
        // released before the superclass teardown.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }

        super.onDestroy();
    }
    public void AdsIntersitial() {
        // Ad container from the current layout, handed to the banner setup in each branch that
        // builds an ad object.
        View view = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // adNumber ends up as the stored "nmmber" value from "Ads", or 1 when none is stored. The
        // second read returns the same value.
        restoredText = prefs.getInt("nmmber", 1);

        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With IR, 1 builds the AdMob banner and interstitial and 2 the Facebook banner and popup;
        // without IR only 2 builds anything, and 3 builds nothing either way.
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
