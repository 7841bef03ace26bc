/*
 * Shows a searchable list of projector brands and, when one is tapped, opens LocalPowerActivity
 * with the brand name and the device type "Projectors", sometimes through an ad helper first.
 * onCreate reads the IR flag from the "IrC" preferences. AdsIntersitial() then reads the ad choice
 * from "Ads" and builds at most one of googleAdMob or faceBookAds. Only after that is the brand
 * list filled and shown. The click handler depends on this order, because it calls whichever
 * helper the stored choice and the IR flag produced. onDestroy releases the Facebook helper when
 * it was the one chosen, and Back also starts MainActivity.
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

public class RemoteProjectorsList extends AppCompatActivity {
    public static int i;
    int restoredText;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    String userId;
    Cursor cursor;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Intent intent;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Fragment mFragment;
    /**
     * checkError starts false and becomes true on the first tap. haveIR stays null until onCreate
     * sets it, and every "haveIR == true" test unboxes it, so it must be read before
     * AdsIntersitial() or any click.
     */
    Boolean checkError = false,haveIR;
    FaceBookAds faceBookAds;
    /**
     * The ad choice copied from preferences by AdsIntersitial(). The switches below handle 1, 2
     * and 3, and any other value leaves both helpers null and makes taps do nothing.
     */
    int adNumber;
    GoogleAdMob googleAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // The IR flag is read first because AdsIntersitial() branches on it. A missing key counts
        // as false.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);

        // This must run before the list is shown, since it sets adNumber and the helper that the
        // click handler will call.
        AdsIntersitial();


        remote = new ArrayList<>();


        // Rows appear in insertion order, so these first two come ahead of the alphabetical rest.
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


        // Runs after the list is filled because the adapter is built over this same list.
        showBrandList();

    }

    private void showBrandList() {

        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        // Each change passes the whole current text to the adapter's Filter. Android runs the
        // filtering asynchronously and then narrows the rows, and WordAdapter decides how names
        // match.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remoteListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                // The brand comes from the tapped row's own text, not from position, so it is the
                // name that was shown even after filtering has shifted positions.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                if (haveIR == true) {

                    // These cases mirror AdsIntersitial(). With IR, googleAdMob exists only for 1
                    // and faceBookAds only for 2, and 3 starts the activity directly. Other values
                    // reach no case.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand,"Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand,"Projectors");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        }
                    }

                } else {

                    // Without IR no AdMob helper exists, so choice 1 opens the screen directly,
                    // the same as 3. Only 2 goes through faceBookAds, which AdsIntersitial()
                    // builds in this branch.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand,"Projectors");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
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
        // The default back handling finishes this activity, and MainActivity is then started
        // explicitly on top.
        startActivity(new Intent(RemoteProjectorsList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {

        // faceBookAds is non-null only when AdsIntersitial() took the choice-2 branch, so both
        // checks together pick exactly that case.
        if(faceBookAds!=null){
            if(adNumber==2){
                faceBookAds.FbDestroy();
            }
        }

        super.onDestroy();
    }

    //ADs

    public void AdsIntersitial() {

        // The view with this id in remote_list_view is handed to both banner calls below.
        View contentView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key yields 1, the AdMob choice.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            // This returns the same stored value, or the default of 1 when the key is missing.
            restoredText = prefs.getInt("nmmber", 1);
        }

        adNumber=restoredText;

        // With IR, choice 1 builds the AdMob helper and 2 the Facebook helper. Each sets up its
        // banner and then its interstitial or popup before any tap, so it is ready when the click
        // handler shows it.
        if (haveIR == true) {

            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteProjectorsList.this);
                    googleAdMob.googleBannerAds(contentView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;

                case 2:
                    faceBookAds = new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.FbBannerAds(contentView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        } else {

            // Without IR only choice 2 builds a helper. For example, if 2 is stored and IR is
            // false, faceBookAds is built here and a tap calls FbAdpopupNoShow. For 1 or 3, both
            // fields stay null and taps start the screen directly.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.FbBannerAds(contentView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        }
    }
}
