/*
 * Lists sound bar brands with a search box and, when one is tapped, opens LocalPowerActivity for
 * it with the device type "SoundBar", either through an ad helper or directly. onCreate loads the
 * IR flag and lets AdsIntersitial choose and build the ad helper from the stored provider number.
 * It then fills the brand list and calls showBrandList. The click handler reuses haveIR, adNumber
 * and whichever helper was built, so all of them are set before any tap can happen.
 */
package com.altano.hisenseuniversalremotecontrol.remotecontrol;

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
import com.altano.hisenseuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteSoundBarList extends AppCompatActivity {
    public static int i;
    /**
     * 1 means AdMob, 2 Facebook and 3 no ads; with any other value nothing is set up and taps
     * start nothing.
     */
    int adNumber;
    /**
     * False unless "IrC" holds a stored value; AdsIntersitial branches on it, so it is read first.
     */
    Boolean haveIR;
    Intent intent;

    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;


    /**
     * Non-null only after AdsIntersitial runs with IR on and adNumber 1, which is the only case in
     * which a tap calls it.
     */
    GoogleAdMob googleAdMob;
    /**
     * Created for adNumber 2 whatever haveIR is; onDestroy releases it.
     */
    FaceBookAds faceBookAds;

    int restoredText;

    Fragment mFragment;
    /**
     * Becomes true on the first tap and stays true; it is handed to the ad helpers.
     */
    Boolean checkError =false;
    DbHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences prfs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prfs.getBoolean("nmmber", false);

        // Needs the layout from setContentView for its getView lookup, and haveIR from the line
        // above.
        AdsIntersitial();
        remote = new ArrayList<>();

        // 45 name-only entries: a leading group from Philips to Pioneer, then Apex through ZVOX,
        // shown in this order.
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




        showBrandList();

    }
    /**
     * Connects the list, the search field and the tap handler to the shared adapter.
     */
    private void showBrandList(){
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText=findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing or deleting re-runs the adapter filter with the full text now in the
                // field.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError=true;
                // Taking the name from the row view gives the brand actually tapped, since
                // position counts only the rows left after filtering.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String stringText= textView.getText().toString();

                // IR on: 1 and 2 pass LocalPowerActivity, the brand and "SoundBar" to the chosen
                // ad helper, and 3 builds the Intent itself.
                if (haveIR ) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,stringText,"SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,stringText,"SoundBar");
                            break;
                        case 3:
                            // The brand goes under STRING_I_NEED and the category under
                            // STRING_I_NEED_FOR_DEVICES.
                            Intent intent3 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", stringText);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }


                } else {
                    // IR off: 1 and 3 both start LocalPowerActivity directly because no AdMob
                    // helper was built, 2 calls FbAdpopupNoShow, and any other number falls
                    // through with no action.
                    switch (adNumber) {
                        case 1:
                            Intent intent2 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", stringText);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent2);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,stringText,"SoundBar");
                            break;
                        case 3:
                            Intent intent3 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", stringText);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent3);
                            break;
                    }


                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly.
        startActivity(new Intent(RemoteSoundBarList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Checks adNumber as well as null, matching the only case in which AdsIntersitial built
        // faceBookAds, and releases it before the superclass teardown.
        if(faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Loads adNumber from the "Ads" preferences, then builds the AdMob or Facebook helper that
     * haveIR and adNumber select and attaches its banner to getView.
     */
    public void AdsIntersitial(){
        View view=findViewById(R.id.getView);
        SharedPreferences prfs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prfs.getInt("nmmber", 1);
        // A missing key gives 1 (AdMob). An existing key returns its stored value on both reads.
        if (restoredText != 0) {
            restoredText = prfs.getInt("nmmber", 1);
        }
        adNumber=restoredText;
        if(haveIR) {
            switch (adNumber) {
                //GoogleAds Work when ads Number is equal 1
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteSoundBarList.this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                //FaceBookAds Work when ads Number is equal 2
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }else{
            // Without IR only adNumber 2 builds a helper; 1 and 3 show no banner.
            switch (adNumber) {
                case 2:
                    faceBookAds= new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;

                default:
                    break;
            }
        }

    }

}
