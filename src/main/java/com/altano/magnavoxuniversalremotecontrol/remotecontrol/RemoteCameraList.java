/*
 * Shows a searchable list of camera brands, and when one is tapped it opens LocalPowerActivity
 * with that brand and the category "Camera", sometimes through an ad call first. onCreate reads
 * the stored haveIR flag. AdsIntersitial then reads the stored ad choice into adNumber and builds
 * the banner and popup objects for that choice, and showBrandList binds the list and its
 * listeners. The click handler uses the same haveIR and adNumber pair, so it calls googleAdMob or
 * faceBookAds only in the cases where AdsIntersitial created them. onDestroy releases the Facebook
 * object under the same rule.
 */
package com.altano.magnavoxuniversalremotecontrol.remotecontrol;

import android.content.Context;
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

public class RemoteCameraList extends AppCompatActivity {
    public static int i;
    Fragment mFragment;
    Intent intent;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    /**
     * Set to true on every tap before it is passed to the ad calls; nothing here sets it back to
     * false.
     */
    Boolean checkError = false;
    /**
     * Filled in onCreate before showBrandList runs, because the adapter is built from it.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    /**
     * Read once in onCreate from the "IrC" preferences. Together with adNumber it decides both
     * which ads are built and what a tap does.
     */
    Boolean haveIR;


    DatabaseReference myRef;
    FirebaseDatabase database;
    String userId;

    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Ad choice from the "Ads" preferences. With haveIR true, 1 means AdMob; 2 means Facebook ads
     * whatever haveIR is; 3 builds no ads, and a tap opens the next screen directly. Any other
     * value leaves a tap with no effect.
     */
    int adNumber;
    int restoredText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Must be read before AdsIntersitial, which branches on it; a missing key counts as false.
        haveIR = getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);


        // Called after setContentView because it looks up the banner view in this layout.
        AdsIntersitial();



        // Twelve camera brands, added alphabetically.
        remote= new ArrayList<Word>();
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


    // Called last, once remote holds every brand.
    showBrandList();
}

    private void showBrandList() {

        // Create adapter for remote
        remoteListAdapter = new WordAdapter(this,remote, R.layout.remote_list_item);
        // Lookup ListView
        ListView listView = findViewById(R.id.list_product);
        // Instantiate EditText
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        // Activate Filtering
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each change hands the whole current text, not just the changed characters, to
                // the adapter's filter.
                remoteListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError =true;
                TextView txt = view.findViewById(R.id.txt_pdt_name);
                // The brand comes from the tapped row's own text rather than from remote by
                // position, so it matches the row the user sees.
                String name = txt.getText().toString();
                if(haveIR) {


                    // With haveIR true, choices 1 and 2 pass the target activity, the brand and
                    // the category to the ad object built for that choice; choice 3 launches here.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,name,"Camera");

                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,name,"Camera");

                            break;

                        case 3: {
                            // Brand goes under "STRING_I_NEED" and category under
                            // "STRING_I_NEED_FOR_DEVICES", the same as in every direct launch in
                            // this class.
                            Intent intent = new Intent(RemoteCameraList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Camera");
                            startActivity(intent);

                            break;
                        }
                        default:
                            break;
                    }
                }
                else{


                    // Without haveIR, AdsIntersitial builds no AdMob object, so choice 1 launches
                    // directly here. Only choice 2 goes through an ad call, FbAdpopupNoShow
                    // instead of FbAdpopupShow.
                    switch (adNumber) {

                        case 1: {
                            Intent intent = new Intent(RemoteCameraList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Camera");
                            startActivity(intent);

                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,name,"Camera");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteCameraList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Camera");
                            startActivity(intent);

                            break;
                        }
                        default:

                    }
                }

            }
        });


    }






    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so pressing back leads to MainActivity.
        startActivity(new Intent(this,MainActivity.class));
    }


    public void AdsIntersitial(){

        // Needs setContentView to have run, because the banner is looked up in the current layout.
        View banner = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // A missing key gives 1, the AdMob choice. When a value is stored, the second read returns
        // that same value.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;


        // With haveIR true, choice 1 sets up an AdMob banner and interstitial, and choice 2 sets
        // up a Facebook banner and popup; any other value sets up nothing.
        if(haveIR){
            switch (adNumber) {

                case 1:
                    googleAdMob = new GoogleAdMob(RemoteCameraList.this);
                    googleAdMob.googleBannerAds(banner);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteCameraList.this);
                    faceBookAds.FbBannerAds(banner);
                    faceBookAds.FbAdpopupCreate();

                    break;

                default:


            }

        }
        else{
            // Without haveIR only choice 2 builds ads. Choice 1 builds no AdMob object here, which
            // is why the click handler launches directly for 1 in this case.
            switch (adNumber) {


                case 2:

                    faceBookAds = new FaceBookAds(RemoteCameraList.this);
                    faceBookAds.FbBannerAds(banner);
                    faceBookAds.FbAdpopupCreate();
                    break;

                default:


            }

        }
    }


    @Override
    protected void onDestroy() {
        // The null check covers each path where no Facebook object was built, for example haveIR
        // false with choice 1.
        if (faceBookAds != null) {
            switch (adNumber) {
                case 2:
                    faceBookAds.FbDestroy();
                    break;

            }
        }
        // The parent's onDestroy runs only after the ad object is released.
        super.onDestroy();
    }
}
