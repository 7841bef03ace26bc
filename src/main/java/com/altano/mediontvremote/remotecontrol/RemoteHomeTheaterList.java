/*
 * Presents a long, filterable list of home theater brands and opens LocalPowerActivity for the
 * tapped brand with the device type "HomeTheater". The flow runs in order in onCreate: the IR flag
 * comes from the "IrC" preferences, AdsIntersitial reads the ad number from the "Ads" preferences
 * and builds at most one of GoogleAdMob or FaceBookAds, then the brands are added and
 * showBrandList connects the adapter, search box and click handler. On each tap, haveIR and
 * adNumber choose between showing an ad through a helper, passing through a helper without the
 * popup, or starting the screen with an Intent. These must agree with the helper AdsIntersitial
 * built. onDestroy calls FbDestroy on the FaceBookAds helper when it exists.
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

public class RemoteHomeTheaterList extends AppCompatActivity {

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    /**
     * Brand names shown in the list; onCreate fills it once, and showBrandList hands it to the
     * adapter.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    public static int i;
    /**
     * Starts false and is set to true on every tap, just before it is passed to an ad helper; it
     * is not reset in this class.
     */
    Boolean checkError = false;
    Intent intent;
    Fragment mFragment;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Cursor cursor;
    /**
     * Boxed Boolean from the "IrC" preferences, false when the key is absent; it selects both the
     * ad setup and the click branch.
     */
    Boolean haveIR;
    /**
     * Holds the int read from the "Ads" preferences before it is copied into adNumber.
     */
    int restoredText;
    /**
     * Non-null only when haveIR is true and adNumber is 1, the one click branch that calls
     * showGoogleAdMob.
     */
    GoogleAdMob googleAdMob;
    /**
     * Non-null whenever adNumber is 2, in either IR state; both case 2 click branches and
     * onDestroy depend on that.
     */
    FaceBookAds faceBookAds;
    /**
     * Ad choice used by AdsIntersitial and the click handler. For example, 3 builds no helper, and
     * each tap starts LocalPowerActivity directly.
     */
    int adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before AdsIntersitial and showBrandList look up getView,
        // list_product and etSearch.
        setContentView(R.layout.remote_list_view);
        // haveIR is read first because AdsIntersitial uses it to decide which ad objects exist.
        SharedPreferences mPrefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = mPrefs.getBoolean("nmmber", false);

        // Runs before the list is shown, so a tap can never reach a helper field before it is
        // assigned.
        AdsIntersitial();


        remote = new ArrayList<>();

        // Seven brands are placed first, then the rest follow in case-insensitive alphabetical
        // order from Acoustic Research to ZVOX. No name appears twice, and nothing here re-sorts
        // the list.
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


        showBrandList();
    }


    private void showBrandList() {
        // One remote_list_item row is made per Word, and the adapter's filter later narrows the
        // rows shown.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText searchEditText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        // Only onTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full current text is filtered on every change, so start, before and count
                // are not used.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkError = true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                // The brand is taken from the tapped row's label instead of remote by index, since
                // with a filter active position i may not match remote.
                String brand = textView.getText().toString();
                // With IR, case 1 needs googleAdMob and case 2 needs faceBookAds, both built in
                // AdsIntersitial for the same values. Case 3 starts the screen with no ad, and any
                // other adNumber does nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // The helper receives the target class, the brand and "HomeTheater",
                            // the same data case 3 puts into Intent extras.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            // STRING_I_NEED holds the brand and STRING_I_NEED_FOR_DEVICES holds
                            // "HomeTheater" for LocalPowerActivity.
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Without IR, case 2 goes through the Facebook helper without showing the
                    // popup. Cases 1 and 3 start the screen directly. Any other value leaves the
                    // tap without effect.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent1);
                            break;
                        case 2:
                            // The helper gets the same four arguments as in the IR branch but
                            // through FbAdpopupNoShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, then MainActivity is started as a new screen.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // faceBookAds is assigned only for adNumber 2, so the null check and the number check pass
        // together. FbDestroy runs before super.onDestroy.
        if (faceBookAds != null) {
            if (adNumber == 2)
                faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // getView is the container that either helper's banner is placed into.
        View view = findViewById(R.id.getView);

        SharedPreferences mPrefs = getSharedPreferences("Ads", MODE_PRIVATE);

        // The outcome is the stored number, or 1 when nothing is stored. For example, a stored 2 is
        // read twice and stays 2.
        restoredText = mPrefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = mPrefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With IR, case 1 builds GoogleAdMob and case 2 builds FaceBookAds, each placing a banner
        // and preparing an interstitial. Other values build nothing.
        if (haveIR) {
            switch (adNumber) {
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
            // Without IR, only case 2 builds a helper. With adNumber 1, googleAdMob therefore
            // stays null, and the click handler's no-IR case 1 never touches it.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }


}
