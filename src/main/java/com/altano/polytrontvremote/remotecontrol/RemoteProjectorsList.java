/*
 * Shows a searchable list of projector brands and, when one is tapped, opens LocalPowerActivity
 * with that brand and the category "Projectors", either directly or through an ad helper. onCreate
 * reads the IR flag from preferences and then calls AdsIntersitial, which reads the ad choice and
 * creates the helper that choice needs. It then fills the brand list and calls showBrandList to
 * attach the adapter, the search box and the click handler. The click handler relies on that
 * earlier state: haveIR and adNumber choose the branch, and the helper the branch calls must
 * already exist. onDestroy releases the Facebook helper only in the one case that created it.
 */
package com.altano.polytrontvremote.remotecontrol;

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
import com.altano.polytrontvremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteProjectorsList extends AppCompatActivity {

    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;

    public static int i = 0;
    Cursor cursor;
    String userId;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Intent intent;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    WordAdapter remoteListAdapter;
    /**
     * Set to true at the start of every tap, so the ad helpers and the started screen always
     * receive true from this activity.
     */
    Boolean checkError = false;
    ArrayList<Word> remote;
    Fragment mFragment;
    /**
     * Read once in onCreate and needed before AdsIntersitial and any tap, since both branch on it.
     */
    Boolean haveIR;
    /**
     * adNumber picks the ad mode for the whole life of the activity; restoredText only carries the
     * preference value while it is read.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content of the activity to use the remote_list_view.xml layout file
        setContentView(R.layout.remote_list_view);
        // The boolean under key "nmmber" in the "IrC" preferences file is false when it has never
        // been stored.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);

        // Must come after setContentView, because it looks up R.id.getView, and after haveIR is
        // read, because it branches on that flag.
        AdsIntersitial();

        // Entries show in insertion order until the search box filters them.
        remote = new ArrayList<>();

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



        // Runs only after the list is filled, because the adapter is built from remote.
        showBrandList();
    }

    private void showBrandList(){

            // The adapter is built from remote, and the search filter works on its data.
            remoteListAdapter = new WordAdapter(RemoteProjectorsList.this, remote, R.layout.remote_list_item);
            ListView listView = findViewById(R.id.list_product);

            EditText editText = findViewById(R.id.etSearch);


        listView.setAdapter(remoteListAdapter);



        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and stay
        // empty.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters on the whole current text on each edit; clearing the box passes "".
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The brand is read from the tapped row's own text view, so it matches what the user saw
        // even when the filter has reordered or hidden rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    checkError = true;

                // Brand name shown in the clicked row
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                final String brand = textView.getText().toString();
                // googleAdMob exists only when haveIR is true and adNumber is 1, and faceBookAds
                // only when adNumber is 2. Each case uses the object created for it, 3 uses none,
                // and any other adNumber makes the tap do nothing.
                if (haveIR){
                    switch (adNumber){
                        case 1:
                            // Hands the target screen, checkError, the brand and the category to
                            // the AdMob helper instead of starting LocalPowerActivity here.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "Projectors"); break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "Projectors"); break;
                        case 3:
                            Intent intent1;
                            // The extras carry the brand under STRING_I_NEED and the category
                            // under STRING_I_NEED_FOR_DEVICES, the same pair passed to the
                            // helpers.
                            intent1 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent1); break;
                    }
                } else {
                    // Without IR, values 1 and 3 open LocalPowerActivity directly with no ad. Value
                    // 2 hands off to faceBookAds, and any other value ignores the tap.
                    switch (adNumber){
                        case 1:
                            Intent intent;
                            intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent); break;
                        // Uses the NoShow variant of the Facebook call; the IR branch uses
                        // FbAdpopupShow for the same value.
                        case 2: faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "Projectors"); break;
                        case 3:
                            Intent intent1;
                            intent1 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent1); break;
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

            // Starts MainActivity explicitly after the default back handling.
            Intent backbutton=new Intent(this, MainActivity.class);
            startActivity(backbutton);

    }

    @Override
    protected void onDestroy() {
            // Value 2 is the only adNumber for which faceBookAds is created in either branch of
            // AdsIntersitial, so this check matches that case.
            if (faceBookAds != null && adNumber == 2){
                faceBookAds.FbDestroy();
            }
        super.onDestroy();
    }

    /**
     * Reads the stored ad number into adNumber and builds the ad helper that the click handler
     * will later need, showing its banner in the getView container. Depends on haveIR already
     * being set.
     */
    public void AdsIntersitial(){

        View view = findViewById(R.id.getView);

        SharedPreferences Ads = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key gives 1. A stored value is returned unchanged by the second read, so
        // adNumber ends up as the stored number or 1 (for example, stored 3 gives 3).
        restoredText = Ads.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = Ads.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, value 1 builds the AdMob helper and value 2 the Facebook helper; 3 and any
        // other value create nothing.
        if (haveIR){
            switch (adNumber){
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
            // Without IR only value 2 sets up ads, which matches the click handler's use of
            // faceBookAds for case 2 alone.
            switch (adNumber){
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }


    }

}
