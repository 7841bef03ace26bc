/*
 * Shows a searchable list of projector brands and, when one is tapped, opens LocalPowerActivity
 * for it, either through an ad helper call or by starting the activity directly. onCreate reads
 * the IR flag, lets AdsIntersitial build the ad helper chosen by the stored provider number, and
 * only then fills the brand list and calls showBrandList. Each tap sends the brand name and the
 * device type "Projectors" onward. haveIR, adNumber and the helper fields are the state that setup
 * and the click handler share.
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

public class RemoteProjectorsList extends AppCompatActivity {
    public static int i;
    /**
     * Ad provider number set by AdsIntersitial: 1 selects AdMob, 2 Facebook, and 3 builds no
     * helper so taps start the next screen directly; any other number builds nothing and makes
     * taps do nothing.
     */
    int adNumber;
    /**
     * Read from the "IrC" preferences in onCreate and false when unset; it has to be loaded before
     * AdsIntersitial, which unboxes it to decide which helpers to build.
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
     * Built in AdsIntersitial only when haveIR is true and adNumber is 1, otherwise null; the
     * click handler calls it only under the same two conditions.
     */
    GoogleAdMob googleAdMob;
    /**
     * Built in AdsIntersitial whenever adNumber is 2, with or without IR, and used by the click
     * handler and onDestroy only in that case.
     */
    FaceBookAds faceBookAds;

    int restoredText;

    Fragment mFragment;
    /**
     * Starts false; each tap sets it to true before it is passed to an ad helper.
     */
    Boolean checkError =false;
    DbHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences prfs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prfs.getBoolean("nmmber", false);

        // Runs after setContentView because it looks up the getView container in that layout, and
        // after haveIR is read because it branches on it.
        AdsIntersitial();
        remote = new ArrayList<>();

        // Each entry carries only a name; Philips and Panasonic come first, then 3M through
        // Zenith, 59 brands in all, shown in this insertion order.
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("3M"));
        remote.add(new Word("A+K"));
        remote.add(new Word("Acer"));
        remote.add(new Word("Anthem"));
        remote.add(new Word("ASK"));
        remote.add(new Word("Ask Proxima"));
        remote.add(new Word("Ask Proximo"));
        remote.add(new Word("Barco"));
        remote.add(new Word("BenQ"));
        remote.add(new Word("Box Light"));
        remote.add(new Word("Canon"));
        remote.add(new Word("Casio"));
        remote.add(new Word("Christie"));
        remote.add(new Word("CooLux"));
        remote.add(new Word("Dell"));
        remote.add(new Word("Digital Galaxy"));
        remote.add(new Word("Digital Projection"));
        remote.add(new Word("Dukane"));
        remote.add(new Word("Eiki"));
        remote.add(new Word("Eizo"));
        remote.add(new Word("Epson"));
        remote.add(new Word("Founder"));
        remote.add(new Word("Fujitsu"));
        remote.add(new Word("Great Wall"));
        remote.add(new Word("Hitachi"));
        remote.add(new Word("HP"));
        remote.add(new Word("Infocus"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Kinderman"));
        remote.add(new Word("Knoll"));
        remote.add(new Word("Lenovo"));
        remote.add(new Word("LG"));
        remote.add(new Word("Mitsubishi"));
        remote.add(new Word("NEC"));
        remote.add(new Word("Optoma"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Planar"));
        remote.add(new Word("Plus"));
        remote.add(new Word("Polaroid"));
        remote.add(new Word("Polyvision"));
        remote.add(new Word("Projection Design"));
        remote.add(new Word("Promethean"));
        remote.add(new Word("Proxima"));
        remote.add(new Word("Quasar"));
        remote.add(new Word("Runco"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sanwa"));
        remote.add(new Word("Sanyo"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("SIM Two"));
        remote.add(new Word("Smart"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("ViewSonic"));
        remote.add(new Word("Vivitek"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("Zenith"));





        // Called last, once remote is complete, because the adapter is built from it.
        showBrandList();

    }
    /**
     * Binds the adapter to list_product, links etSearch to the adapter's filter and sets the tap
     * handler.
     */
    private void showBrandList(){
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText=findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter gets the whole current text on every edit, not only the changed
                // characters, e.g. typing "Ep" and then "s" filters with "Eps".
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
                        // The name comes from the tapped row's own view rather than
                        // remote.get(position), so it is the brand shown on screen even after
                        // filtering has shifted positions.
                        TextView textView = view.findViewById(R.id.txt_pdt_name);
                        String stringText= textView.getText().toString();

                        // With IR, adNumber 1 and 2 hand the target activity, brand and
                        // "Projectors" to the AdMob or Facebook helper, and 3 starts
                        // LocalPowerActivity without an ad.
                        if (haveIR ) {
                            switch (adNumber) {
                                case 1:
                                    googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,stringText,"Projectors");
                                    break;
                                case 2:
                                    faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,stringText,"Projectors");
                                    break;
                                case 3:
                                    // STRING_I_NEED carries the brand name and
                                    // STRING_I_NEED_FOR_DEVICES the device category.
                                    Intent intent3 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                                    intent3.putExtra("STRING_I_NEED", stringText);
                                    intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                                    startActivity(intent3);
                                    break;
                                default:
                                    break;
                            }


                        } else {
                            // Without IR no AdMob helper exists, so 1 starts LocalPowerActivity
                            // the same way as 3, while 2 goes through FbAdpopupNoShow; this switch
                            // has no default, so other numbers do nothing.
                            switch (adNumber) {
                                case 1:
                                    Intent intent2 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                                    intent2.putExtra("STRING_I_NEED", stringText);
                                    intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                                    startActivity(intent2);
                                    break;
                                case 2:
                                    faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,stringText,"Projectors");
                                    break;
                                case 3:
                                    Intent intent3 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                                    intent3.putExtra("STRING_I_NEED", stringText);
                                    intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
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
        // super.onBackPressed finishes this screen by default, and MainActivity is then started
        // explicitly rather than left to the back stack.
        startActivity(new Intent(RemoteProjectorsList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is built only for adNumber 2, so this releases the Facebook helper from
        // AdsIntersitial before super.onDestroy.
        if(faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Picks the ad provider from the "Ads" preferences and, from it and haveIR, builds at most one
     * helper, attaching its banner to the getView container.
     */
    public void AdsIntersitial(){
        View view=findViewById(R.id.getView);
        SharedPreferences prfs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prfs.getInt("nmmber", 1);
        // If the key is missing the result is 1, the AdMob choice. If it is present, the stored
        // number is used either way, e.g. 2 selects Facebook.
        if (restoredText != 0) {
            restoredText = prfs.getInt("nmmber", 1);
        }
        adNumber=restoredText;
        if(haveIR) {
            switch (adNumber) {
                //GoogleAds Work when ads Number is equal 1
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteProjectorsList.this);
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
            // Without IR only the Facebook case builds anything; adNumber 1 gets neither an AdMob
            // banner nor an interstitial here.
            switch (adNumber) {
                case 2:
                    faceBookAds= new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;

                default:
                    break;
            }
        }

    }

}
