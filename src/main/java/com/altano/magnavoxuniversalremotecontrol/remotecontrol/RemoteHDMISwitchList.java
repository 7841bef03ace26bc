/*
 * Lists five HDMI switch brands with a search box and sends the tapped brand, with the category
 * "HDMISwitch", on to LocalPowerActivity. onCreate first reads the haveIR flag, then
 * AdsIntersitial turns the stored ad choice into adNumber and creates at most one ad object, and
 * then showBrandList wires the adapter, filter and click handler. A tap either calls the ad object
 * made for the current haveIR and adNumber or starts LocalPowerActivity itself, and onDestroy
 * frees the Facebook object when choice 2 made it.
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

public class RemoteHDMISwitchList extends AppCompatActivity {
    public static int i;
    Fragment mFragment;
    Intent intent;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    /**
     * Becomes true on the first tap and is then handed to the ad calls; it is never reset here.
     */
    Boolean checkError = false;
    /**
     * Must be populated before showBrandList, which builds its adapter from it.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    /**
     * Stored flag from the "IrC" preferences that, with adNumber, picks both the ads built and the
     * tap behaviour.
     */
    Boolean haveIR;


    DatabaseReference myRef;
    FirebaseDatabase database;
    String userId;

    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * With haveIR true, 1 selects AdMob; 2 selects Facebook in either case; 3 means no ads and a
     * direct launch. Values outside 1 to 3 make a tap do nothing.
     */
    int adNumber;
    int restoredText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Read ahead of AdsIntersitial, which depends on it; false when nothing is stored.
        haveIR = getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);


        // Placed after setContentView since it finds the banner view in the inflated layout.
        AdsIntersitial();



        // Five brands, in alphabetical order.
        remote= new ArrayList<Word>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));


        // Runs once every brand is in remote.
        showBrandList();

    }

    private void showBrandList() {

        // Create adapter for remote
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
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
                // The whole current query is refiltered on each change.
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
                // Read from the clicked row's text view, not from remote at position, so the name
                // matches what the row displays.
                String name = txt.getText().toString();
                if(haveIR) {


                    // Choices 1 and 2 give the target activity, brand and "HDMISwitch" to the ad
                    // object created for that choice; choice 3 starts the activity here.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,name,"HDMISwitch");

                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,name,"HDMISwitch");

                            break;

                        case 3: {
                            // Brand goes under "STRING_I_NEED" and the category under
                            // "STRING_I_NEED_FOR_DEVICES".
                            Intent intent = new Intent(RemoteHDMISwitchList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","HDMISwitch");
                            startActivity(intent);

                            break;
                        }
                        default:
                            break;
                    }
                }
                else{


                    // AdsIntersitial makes no AdMob object when haveIR is false, so choice 1
                    // starts the activity directly. Choice 2 calls FbAdpopupNoShow rather than
                    // FbAdpopupShow.
                    switch (adNumber) {

                        case 1: {
                            Intent intent = new Intent(RemoteHDMISwitchList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","HDMISwitch");
                            startActivity(intent);

                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,name,"HDMISwitch");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteHDMISwitchList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","HDMISwitch");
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
        // Runs after the inherited back handling, so back opens MainActivity.
        startActivity(new Intent(this,MainActivity.class));
    }


    public void AdsIntersitial(){

        // Relies on setContentView having run, because the banner is found in this layout.
        View banner = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // An absent key yields 1, the AdMob choice. A stored value comes back unchanged from the
        // second read.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;


        // Choice 1 builds an AdMob banner and interstitial, and choice 2 builds a Facebook banner
        // and popup; anything else builds none.
        if(haveIR){
            switch (adNumber) {

                case 1:
                    googleAdMob = new GoogleAdMob(RemoteHDMISwitchList.this);
                    googleAdMob.googleBannerAds(banner);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHDMISwitchList.this);
                    faceBookAds.FbBannerAds(banner);
                    faceBookAds.FbAdpopupCreate();

                    break;

                default:


            }

        }
        else{
            // Only choice 2 creates ads here. No AdMob object is made for choice 1, which matches
            // the direct launch in the click handler.
            switch (adNumber) {


                case 2:

                    faceBookAds = new FaceBookAds(RemoteHDMISwitchList.this);
                    faceBookAds.FbBannerAds(banner);
                    faceBookAds.FbAdpopupCreate();
                    break;

                default:


            }

        }
    }


    @Override
    protected void onDestroy() {
        // Skips release when no Facebook object exists, as with haveIR false and choice 1.
        if (faceBookAds != null) {
            switch (adNumber) {
                case 2:
                    faceBookAds.FbDestroy();
                    break;

            }
        }
        // Called after the ad object is freed.
        super.onDestroy();
    }
}
