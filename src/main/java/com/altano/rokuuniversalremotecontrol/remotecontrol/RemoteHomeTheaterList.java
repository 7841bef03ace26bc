/*
 * Presents a searchable list of home theater brands and, on a tap, opens LocalPowerActivity for
 * the chosen brand with the category "HomeTheater", either directly or through an ad helper.
 * onCreate reads haveIR from the IrC preferences before anything else, then AdsIntersitial reads
 * adNumber from the Ads preferences and builds at most one ad helper with its banner. The brand
 * list is then filled and handed to showBrandList, which wires up the search filter and the row
 * click handler. The click handler picks the same helper from the same haveIR and adNumber pair.
 * onDestroy frees the FaceBookAds helper, and back navigation opens MainActivity.
 */
package com.altano.rokuuniversalremotecontrol.remotecontrol;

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
import com.altano.rokuuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteHomeTheaterList extends AppCompatActivity {

    public static int i;
    ArrayList<Word> remote;
    Fragment mFragment;
    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;
    /**
     * Assigned true on each tap before any ad helper call, so every helper receives true from this
     * screen.
     */
    Boolean checkError = false;
    /**
     * From the IrC preferences, key nmmber, false when not stored. It decides the branch taken in
     * both AdsIntersitial and onItemClick, so it must be set before either runs.
     */
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Ad mode read in AdsIntersitial. Any value other than 1, 2 or 3 builds no helper and leaves
     * taps without effect, with or without IR.
     */
    int adNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before AdsIntersitial and showBrandList, since both locate their views in this
        // layout.
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        // Runs after haveIR is read because it builds a different helper depending on that flag,
        // and before the list is built so ads start loading first.
        AdsIntersitial();
        // The add order is the order shown. Seven names lead the list, and the rest follow in
        // alphabetical order ignoring case; no name is added twice.
        remote = new ArrayList<Word>();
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
        // Called only after the list is complete, since the adapter is built directly over remote.
        showBrandList();
    }
    private void showBrandList(){
        // A single adapter drives both the rows and the search filter, using remote_list_item for
        // each row.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        final EditText ed = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        // Only onTextChanged does work; the other two callbacks are required by TextWatcher and
        // are left empty.
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is sent to the filter on every keystroke, so deleting
                // characters also refilters.
                remoteListAdapter.getFilter().filter(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // The brand is read from the tapped row's text view instead of remote at position,
                // so it is the name that row displays.
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                String selected_product_name = tv.getText().toString();
                // Example: with nothing saved, haveIR is false and adNumber is 1, so the tap skips
                // ads and starts LocalPowerActivity at once; if IR is stored as true with the same
                // adNumber, googleAdMob.showGoogleAdMob is called instead.
                if(haveIR){
                    // Each branch calls only the helper that AdsIntersitial created for the same
                    // haveIR and adNumber pair. googleAdMob exists only with IR and adNumber 1, and
                    // faceBookAds only with adNumber 2, so both switches must keep matching cases.
                    // With IR, 3 opens the screen directly and other values leave a tap without
                    // effect.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, selected_product_name, "HomeTheater");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, selected_product_name, "HomeTheater");
                            break;
                        case 3: {
                            // STRING_I_NEED carries the brand and STRING_I_NEED_FOR_DEVICES the
                            // category, the same two values the ad helpers are given.
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    // Without IR, 1 and 3 open the screen directly, since no GoogleAdMob helper is
                    // built for this branch. 2 calls FbAdpopupNoShow rather than FbAdpopupShow,
                    // and other values drop the tap.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            // Example: adNumber 2 saved with haveIR false; AdsIntersitial built
                            // faceBookAds, and the tap calls FbAdpopupNoShow with
                            // LocalPowerActivity, true, the row's name and "HomeTheater".
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, selected_product_name, "HomeTheater");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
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
        // The default back handling runs first, then MainActivity is started, so back from this
        // list opens the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // faceBookAds exists only when adNumber is 2, so both conditions must hold before
        // FbDestroy is called; it runs before the superclass teardown.
        if(faceBookAds != null && adNumber == 2) faceBookAds.FbDestroy();
        super.onDestroy(); // Always call the superclass
    }
    /**
     * Holds the number read from the Ads preferences; its only use is to be copied into adNumber.
     */
    int restoredText;
    public void AdsIntersitial() {
        // Banner container looked up in the layout set in onCreate, so this method has to run
        // after setContentView.
        View view = findViewById(R.id.getView);
        SharedPreferences ads = getSharedPreferences("Ads", MODE_PRIVATE);
        // Both reads default to 1, so adNumber is the saved number, or 1 when none is stored.
        restoredText = ads.getInt("nmmber", 1);
        if (restoredText != 0) restoredText = ads.getInt("nmmber", 1);
        adNumber = restoredText;
        // With IR, 1 builds googleAdMob and calls its banner and interstitial setup, and 2 builds
        // faceBookAds with its banner and popup; any other value builds neither.
        if(haveIR){
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteHomeTheaterList.this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHomeTheaterList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR, only 2 builds a helper. googleAdMob stays null here, which is why
            // onItemClick opens LocalPowerActivity directly for 1 in this branch.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHomeTheaterList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
