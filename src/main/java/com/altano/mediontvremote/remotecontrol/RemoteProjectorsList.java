/*
 * Shows a searchable list of projector brands and, when one is tapped, opens LocalPowerActivity
 * for that brand, either directly or through an ad object first. onCreate reads the IR flag from
 * the "IrC" preferences, then AdsIntersitial reads the ad choice from the "Ads" preferences and
 * creates only the ad objects that choice needs, and only after that is the brand list built and
 * wired up. The tap handler switches on the same haveIR and adNumber pair, so every ad object it
 * calls was created earlier for that exact pair. Every launch and ad call carries the tapped brand
 * and the fixed category "Projectors".
 */
package com.altano.mediontvremote.remotecontrol;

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
import com.altano.mediontvremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteProjectorsList extends AppCompatActivity {

    DbHelper mDbHelper;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Starts false and is set true on every tap, just before it is passed to the ad calls;
     * onDestroy also reads it.
     */
    Boolean checkError = false;
    Intent intent;
    String userId;
    /**
     * getBoolean returns a primitive, so this boxed value is never null and unboxing it in the if
     * checks cannot fail.
     */
    Boolean haveIR;
    public static int i = 0;
    DatabaseReference myRef;
    Fragment mFragment;
    FirebaseDatabase database;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * adNumber chooses the tap behaviour together with haveIR: with IR, 1 goes through
     * googleAdMob, 2 through faceBookAds and 3 launches directly; without IR, 1 and 3 launch
     * directly. A value outside 1 to 3 matches no case in any switch here. restoredText only
     * carries the stored value into adNumber.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // Must be read before AdsIntersitial, which switches on haveIR to decide which ad objects
        // to create; a missing key reads as false.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);

        // Called before the list is wired so that adNumber, and any ad object the tap handler will
        // dereference, are already set.
        AdsIntersitial();

        // Create a list of words
        remote = new ArrayList<Word>();
        // Philips and Panasonic are added first; the remaining entries, from 3M to Zenith, are
        // added in alphabetical order ignoring case.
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

            // Needs remote already filled, since the adapter is built over this list.
            showBrandList();
    }

    /**
     * Binds remote to the list view through a WordAdapter, hooks the search box to the adapter's
     * filter and installs the tap handler that picks the launch path.
     */
    private void showBrandList() {
        // Create and setup the WordAdapter
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText search = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text, not just the typed characters, to the
                // adapter's filter; clearing the box passes an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError=true;
                // The brand is taken from the tapped row's text rather than from
                // remote.get(position), so it stays right when the search filter has changed which
                // entry sits at a position.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String deviceBrand = textView.getText().toString();

                // Example: with haveIR true and adNumber 3, tapping the Epson row starts
                // LocalPowerActivity with STRING_I_NEED Epson and STRING_I_NEED_FOR_DEVICES
                // Projectors; with adNumber 1 the same class, brand and category go to googleAdMob
                // instead.
                if (haveIR) {
                    switch (adNumber) {
                        // googleAdMob is non-null here because AdsIntersitial creates it for
                        // exactly this pair, haveIR true with adNumber 1.
                        case 1: googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, deviceBrand, "Projectors"); break;
                        case 2: faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, deviceBrand, "Projectors"); break;
                        case 3:
                            intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Without IR, 1 and 3 open the remote directly with no ad. Any other value
                    // opens nothing.
                    switch (adNumber) {
                        case 1:
                            intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        // Without IR, adNumber 2 is the only value for which AdsIntersitial
                        // creates faceBookAds, so this call cannot reach a null object.
                        case 2: faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, deviceBrand, "Projectors"); break;
                        case 3:
                            intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started with a new intent.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is created only when adNumber is 2, so the null check skips screens that
        // used AdMob or no ads; whichever value checkError holds, FbDestroy runs when adNumber is
        // 2, and it runs before super.onDestroy.
        if (faceBookAds != null) {
            if (checkError) {
                if (adNumber == 2) {
                    faceBookAds.FbDestroy();
                }
            } else {
                if (adNumber == 2) {
                    faceBookAds.FbDestroy();
                }
            }
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // The same view is handed to whichever banner is created below; when no ad object is
        // created it goes unused.
        View adview = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // adNumber ends up equal to the stored "nmmber" in "Ads", or 1 when none is stored. For
        // example, a stored 2 gives adNumber 2 and Facebook ads with or without IR.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber",1);
        }
        adNumber = restoredText;

        // Ad objects are created only for the pairs the tap handler calls into: with IR, 1 builds
        // the AdMob banner and interstitial and 2 the Facebook banner and popup; without IR, only
        // 2 builds anything.
        if (haveIR) {
            switch (adNumber){
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(adview);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adview);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            switch (adNumber){
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adview);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
