/*
 * Shows a searchable list of sound bar brands and opens LocalPowerActivity for the tapped brand,
 * sometimes through an AdMob or Facebook ad first. In onCreate the order is fixed: the IR flag
 * from "IrC" preferences, then AdsIntersitial for the ad choice and ad objects, then the brand
 * list, then showBrandList. Each tap is routed by the same two values, haveIR and adNumber, that
 * decided which ad objects were created, so each branch uses an object its pair created. Back
 * always starts MainActivity, and destroy releases the Facebook object when the ad choice is 2.
 */
package com.altano.magnavoxuniversalremotecontrol.remotecontrol;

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
import com.altano.magnavoxuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteSoundBarList extends AppCompatActivity {
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    Fragment mFragment;
    public static int i;
    DbHelper mDbHelper;
    Intent intent;
    SQLiteDatabase db;
    Cursor cursor;
    String userId;
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * Copied from the "Ads" preferences in AdsIntersitial. Only 1 and 2 create ad objects, and 1
     * only does so when haveIR is true.
     */
    int adNumber;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Must be read before AdsIntersitial, which unboxes it. It stays fixed for the life of the
     * screen.
     */
    Boolean haveIR;
    int restoredText;
    /**
     * Becomes true on the first tap and is handed to whichever ad helper is used.
     */
    Boolean checkError = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences sharedPreferencesIR = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = sharedPreferencesIR.getBoolean("nmmber", false);
        // The banner lookup inside needs the content view set above, and its branches need haveIR.
        AdsIntersitial();
        remote = new ArrayList<Word>();
        // Philips and Panasonic sit at the top, followed by Samsung through Apex, then the
        // remaining brands alphabetically. The list order is the on-screen order before any
        // search.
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
        // Called last because the adapter wraps the list built above.
        showBrandList();
    }
    private void showBrandList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        final EditText editSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Each text change refilters with the full box contents, so the adapter decides
                // what an empty string shows.
                remoteListAdapter.getFilter().filter(arg0.toString());
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // Taking the name from the row view keeps the brand right even when the search
                // filter has moved rows away from their index in remote.
                String s = (((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString());
                if(haveIR){
                    // Cases mirror what AdsIntersitial builds with IR: 1 uses googleAdMob and 2
                    // uses faceBookAds, while 3 starts LocalPowerActivity with no ad. Other values
                    // leave the tap without effect.
                    switch (adNumber) {
                        case 1:
                            // googleAdMob exists here because AdsIntersitial built it for haveIR
                            // with adNumber 1. The helper gets the target class, flag, brand and
                            // category "SoundBar".
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, s,"SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, s,"SoundBar");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", s);
                            // The receiving screen gets the brand under "STRING_I_NEED" and the
                            // category under "STRING_I_NEED_FOR_DEVICES".
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        }
                    }
                }else{
                    // Without IR no AdMob object exists, so 1 falls in with 3 and launches
                    // directly. 2 uses FbAdpopupNoShow on the faceBookAds built for that case, and
                    // other values ignore the tap.
                    switch (adNumber) {
                        case 3:
                        case 1: {

                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        }
                        case 2: {

                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, s,"SoundBar");
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this screen first; MainActivity is then started as a
        // new launch.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The null check plus adNumber 2 matches the only branches in AdsIntersitial that assign
        // faceBookAds.
        if(faceBookAds!=null&&adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }
    /**
     * Sets adNumber from the "Ads" preferences and creates matching ad objects. A missing key
     * yields 1, the AdMob choice.
     */
    public void AdsIntersitial(){
        View view = this.findViewById(R.id.getView);
        SharedPreferences sharedPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        // With nothing stored, the result is 1. Under IR that gives AdMob; without IR it gives no
        // ads at all.
        restoredText = sharedPreferences.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        if (haveIR) {
            // IR branch: 1 creates the AdMob banner and interstitial, and 2 creates the Facebook
            // banner and popup. A value such as 3 creates nothing and leaves taps to launch
            // directly.
            switch (adNumber) {
                case 1: {
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();

                    break;
                }
                case 2: {
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                }
            }
        }else{
            // Only 2 builds ads here, so googleAdMob stays null for every stored value without IR.
            switch (adNumber){
                case 2: {
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                }
            }
        }
    }
}
