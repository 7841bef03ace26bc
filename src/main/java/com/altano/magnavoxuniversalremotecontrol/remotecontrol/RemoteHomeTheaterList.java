/*
 * Presents a searchable list of home theater brands. Tapping one forwards its name and the
 * category "HomeTheater" to LocalPowerActivity, either directly or through a previously built ad
 * object. The order of calls in onCreate matters. The haveIR flag is read first, AdsIntersitial
 * then uses it with the stored ad choice to set adNumber and create at most one of googleAdMob or
 * faceBookAds, and showBrandList finally attaches the adapter, the text filter and the click
 * handler. The click handler and onDestroy branch on the same haveIR and adNumber values, so each
 * reaches an ad object only on a path where one was created.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    public static int i;
    Fragment mFragment;
    Intent intent;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    /**
     * Forced to true on every tap before being passed to the ad calls; this class never sets it
     * back to false.
     */
    Boolean checkError = false;
    /**
     * Populated in onCreate; it must be complete before showBrandList, whose adapter is built from
     * it.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    /**
     * Boolean read from the "IrC" preferences under the key "nmmber". It is fixed for the life of
     * the activity and, together with adNumber, steers both the ad setup and the click handler.
     */
    Boolean haveIR;


    DatabaseReference myRef;
    FirebaseDatabase database;
    String userId;

    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Stored ad choice. When haveIR is true, 1 uses AdMob. 2 uses Facebook whether or not haveIR
     * is set. 3 uses no ads and the tap opens LocalPowerActivity at once. Any other number, such
     * as 0, makes a tap do nothing, because every switch falls to an empty default.
     */
    int adNumber;
    int restoredText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Read before AdsIntersitial because that method branches on it; a missing key gives
        // false.
        haveIR = getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);


        // Must follow setContentView, since it looks up the banner view in the inflated layout.
        AdsIntersitial();



        // 107 brands in total. Seven are added first, from "Philips" to "LG", ahead of the rest,
        // which run from "Acoustic Research" to "ZVOX"; entries are added in this order.
        remote= new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("LG"));
        remote.add(new Word("Acoustic Research"));
        remote.add(new Word("ADA"));
        remote.add(new Word("Adcom"));
        remote.add(new Word("Aiwa"));
        remote.add(new Word("Altec Lansing"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("Arcam"));
        remote.add(new Word("Audio Access"));
        remote.add(new Word("Audiovox"));
        remote.add(new Word("Baumann Meyer"));
        remote.add(new Word("Bel Canto"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Bowers and Wilkins"));
        remote.add(new Word("Cambridge Audio"));
        remote.add(new Word("Carver"));
        remote.add(new Word("Cary"));
        remote.add(new Word("Channel Vision"));
        remote.add(new Word("Classe"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Curtis"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Durabrand"));
        remote.add(new Word("Dynex"));
        remote.add(new Word("Emotiva"));
        remote.add(new Word("Fisher"));
        remote.add(new Word("Fosgate"));
        remote.add(new Word("Genesis"));
        remote.add(new Word("Goodmans"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("Integra"));
        remote.add(new Word("iPod Wifi"));
        remote.add(new Word("Jamo"));
        remote.add(new Word("JBL"));
        remote.add(new Word("Jeff Rowland"));
        remote.add(new Word("Jensen"));
        remote.add(new Word("JVC"));
        remote.add(new Word("KEF"));
        remote.add(new Word("Kenwood"));
        remote.add(new Word("Klipsch"));
        remote.add(new Word("Koss"));
        remote.add(new Word("Krell"));
        remote.add(new Word("Lexicon"));
        remote.add(new Word("Linn"));
        remote.add(new Word("Logitech"));
        remote.add(new Word("Luxman"));
        remote.add(new Word("Magnavox"));
        remote.add(new Word("Marantz"));
        remote.add(new Word("Mclntosh"));
        remote.add(new Word("Meridian"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NAD"));
        remote.add(new Word("Naim"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Nexx Tech"));
        remote.add(new Word("Nikko"));
        remote.add(new Word("Niles"));
        remote.add(new Word("Norcent"));
        remote.add(new Word("Nuvision"));
        remote.add(new Word("Nuvo"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Optimus"));
        remote.add(new Word("Outlaw"));
        remote.add(new Word("Paramax"));
        remote.add(new Word("Parasound"));
        remote.add(new Word("Peach Tree"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("PS Audio"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Quatech"));
        remote.add(new Word("RCA"));
        remote.add(new Word("Regent"));
        remote.add(new Word("Rotel"));
        remote.add(new Word("Sansui"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Scott"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("Sherwood"));
        remote.add(new Word("Sim Audio"));
        remote.add(new Word("Sima"));
        remote.add(new Word("Sirius"));
        remote.add(new Word("Sonance"));
        remote.add(new Word("Soundesign"));
        remote.add(new Word("Sunfire"));
        remote.add(new Word("Teac"));
        remote.add(new Word("Technics"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Theta"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Venture"));
        remote.add(new Word("Videologic"));
        remote.add(new Word("VIIRE"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zektor"));
        remote.add(new Word("Zenith"));
        remote.add(new Word("ZVOX"));



        // Called after the last brand is added, so the adapter sees the full list.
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
                // Every edit passes the entire current text to the adapter's filter, so deleting
                // characters widens the query again as well as narrowing it.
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
                // The name comes from the tapped row's text view rather than from remote at
                // position, so it is the brand shown on that row.
                String name = txt.getText().toString();
                if(haveIR) {


                    // For example, tapping "Denon" with haveIR true and adNumber 1 hands
                    // LocalPowerActivity, "Denon" and "HomeTheater" to showGoogleAdMob. With
                    // adNumber 2 the same values go to FbAdpopupShow, and with adNumber 3 the
                    // activity starts directly.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,name,"HomeTheater");

                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,name,"HomeTheater");

                            break;

                        case 3: {
                            // Brand under "STRING_I_NEED" and category under
                            // "STRING_I_NEED_FOR_DEVICES", the same pair of extras as in each
                            // other direct launch in this class.
                            Intent intent = new Intent(RemoteHomeTheaterList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","HomeTheater");
                            startActivity(intent);

                            break;
                        }
                        default:
                            break;
                    }
                }
                else{


                    // Without haveIR, AdsIntersitial never creates googleAdMob, so choice 1 must
                    // start the activity itself. Calling the AdMob object here would reach a null
                    // field. Choice 2 uses FbAdpopupNoShow instead of FbAdpopupShow.
                    switch (adNumber) {

                        case 1: {
                            Intent intent = new Intent(RemoteHomeTheaterList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","HomeTheater");
                            startActivity(intent);

                           break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,name,"HomeTheater");
                            break;
                        case 3: {
                            // Choice 3 behaves the same with or without haveIR: a direct launch
                            // with no ad object.
                            Intent intent = new Intent(RemoteHomeTheaterList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","HomeTheater");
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
        // Starts MainActivity after the inherited back handling, so back from this list leads
        // there.
        startActivity(new Intent(this,MainActivity.class));
    }


    public void AdsIntersitial(){

        // Valid only after setContentView, because the banner is found in the current layout.
        View banner = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // The default of 1 makes adNumber 1 (AdMob) when nothing is stored. When a value exists,
        // re-reading with default 1 returns the same stored number.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        // Worked case: an empty "Ads" store gives 1 on the first read, the second read gives 1
        // again, and adNumber becomes 1.
        adNumber = restoredText;


        // With haveIR true, choice 1 builds an AdMob banner and interstitial, and choice 2 builds
        // a Facebook banner and popup. Choice 3 and any other value build nothing, and both ad
        // fields stay null.
        if(haveIR){
            switch (adNumber) {

                case 1:
                    googleAdMob = new GoogleAdMob(RemoteHomeTheaterList.this);
                    googleAdMob.googleBannerAds(banner);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHomeTheaterList.this);
                    faceBookAds.FbBannerAds(banner);
                    faceBookAds.FbAdpopupCreate();

                    break;

                default:


            }

        }
        else{
            // Without haveIR only choice 2 builds anything. For choice 1 no AdMob object exists
            // afterwards, which the click handler accounts for by launching directly.
            switch (adNumber) {


                case 2:

                    faceBookAds = new FaceBookAds(RemoteHomeTheaterList.this);
                    faceBookAds.FbBannerAds(banner);
                    faceBookAds.FbAdpopupCreate();
                    break;

                default:


            }

        }
    }


    @Override
    protected void onDestroy() {
        // Guards every path that created no Facebook object, such as haveIR true with choice 1,
        // where only googleAdMob was built.
        if (faceBookAds != null) {
            switch (adNumber) {
                // Only choice 2 ever creates faceBookAds, so only that choice releases it.
                case 2:
                    faceBookAds.FbDestroy();
                    break;

            }
        }
        // The parent's teardown runs after the ad object has been released.
        super.onDestroy();
    }
}
