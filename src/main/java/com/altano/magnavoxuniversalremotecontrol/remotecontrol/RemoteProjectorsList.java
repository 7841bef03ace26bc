/*
 * Shows a searchable list of projector brands and, on a tap, opens LocalPowerActivity for the
 * chosen brand, sometimes behind an ad. onCreate first reads the IR flag, then lets AdsIntersitial
 * set adNumber and build the matching ad objects, then fills remote and passes it to
 * showBrandList, which wires up the search filter and the click handler. The click handler
 * branches on the same haveIR and adNumber pair that AdsIntersitial used, so it only calls ad
 * objects that were built for that pair. onDestroy releases the Facebook ad object under the same
 * adNumber condition that created it.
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

public class RemoteProjectorsList extends AppCompatActivity {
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
     * Ad choice loaded by AdsIntersitial. Together with haveIR it decides which ad objects exist
     * and which branch each tap takes.
     */
    int adNumber;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Read once in onCreate from the "IrC" preferences. AdsIntersitial and the click handler both
     * branch on it, so it must be set before AdsIntersitial runs, because unboxing a null Boolean
     * throws.
     */
    Boolean haveIR;
    /**
     * Set to true on every tap and passed to the ad helpers along with the chosen brand.
     */
    Boolean checkError = false;
    int restoredText;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
         SharedPreferences sharedPreferencesIR = getSharedPreferences("IrC", MODE_PRIVATE);
         haveIR = sharedPreferencesIR.getBoolean("nmmber", false);
        // Runs after setContentView because it looks up the banner container R.id.getView. It also
        // runs after haveIR is read because it branches on that flag.
        AdsIntersitial();
        // Display order is insertion order: Philips and Panasonic come first, then the other
        // brands in case-insensitive alphabetical order. Each name here is the brand string sent
        // to LocalPowerActivity on a tap.
        remote = new ArrayList<Word>();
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
        // Must come after the list is filled, because the adapter is built over remote.
        showBrandList();
    }
    private void showBrandList() {
        // The adapter draws each Word with remote_list_item. The click handler reads the brand
        // back from that layout's txt_pdt_name view.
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
                // Refilters on every change using the whole current text, not only the span that
                // changed.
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
                // The name is read from the tapped row instead of from remote by position, so a
                // filtered list still gives the name that is actually shown.
                String s = (((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString());
                if(haveIR){
                    // 1 and 2 match the two objects AdsIntersitial creates when haveIR is true, and
                    // 3 opens the remote directly with no ad. Any other value makes the tap do
                    // nothing.
                    switch (adNumber) {

                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, s,"Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, s,"Projectors");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            // The brand name and the fixed device category "Projectors" go to
                            // LocalPowerActivity as extras.
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        }
                    }
                }else{
                    // Without IR, AdsIntersitial builds no AdMob object, so 1 behaves like 3 and
                    // opens the remote directly. Only 2 goes through the Facebook helper, using
                    // its no-show call. Any other value does nothing.
                    switch (adNumber) {
                        case 3:
                        case 1: {

                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        }
                        case 2: {

                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, s,"Projectors");
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, and MainActivity is then started explicitly so
        // that back returns there.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only created when adNumber is 2, so this releases it under the same
        // condition that built it.
        if(faceBookAds!=null&&adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }
    /**
     * Loads the stored ad choice into adNumber and builds the banner and interstitial for it. A
     * missing "nmmber" key gives 1, the AdMob choice.
     */
    public void AdsIntersitial(){
        View view = this.findViewById(R.id.getView);
        SharedPreferences sharedPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = sharedPreferences.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With IR, 1 builds an AdMob banner and interstitial and 2 builds the Facebook pair. Any
        // other value, including 3, builds nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1: {
                    googleAdMob = new GoogleAdMob(this);
                    // The banner goes into the getView container found above, so the layout must
                    // contain that id.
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
            // Without IR only 2 builds ad objects. For 1 and 3, googleAdMob and faceBookAds stay
            // null, which matches the direct launch in the click handler.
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
