/*
 * Lists home theater brands in a searchable view and, on a tap, starts LocalPowerActivity with the
 * brand and the device type "HomeTheater". onCreate first reads an IR flag from the "IrC"
 * preferences, then AdsIntersitial reads the ad choice from "Ads" and creates only the ad objects
 * that choice needs. After that the brand list is filled and showBrandList attaches the adapter,
 * the search watcher and the click handler. A click follows the same flag and number, either
 * calling into an ad object or starting the screen directly. Back goes to MainActivity, and
 * onDestroy releases the Facebook ad object.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;

    Boolean checkError = false;
    /**
     * Rows appear in insertion order; showBrandList wraps this list in the adapter, so it is
     * complete before that call.
     */
    ArrayList<Word> remote;
    int restoredText;
    /**
     * Loaded in onCreate from "IrC"/"nmmber", false when nothing is stored; both AdsIntersitial
     * and the click handler branch on it.
     */
    Boolean haveIR;
    WordAdapter remoteListAdapter;
    /**
     * Created only in the adNumber 2 branches of AdsIntersitial, with or without IR; null
     * otherwise.
     */
    FaceBookAds faceBookAds;
    /**
     * Created only when haveIR is true and adNumber is 1; in all other pairs it stays null.
     */
    GoogleAdMob googleAdMob;
    /**
     * Fixed once by AdsIntersitial; the click handler and onDestroy read it later. Any value other
     * than 1, 2 or 3 has no case in any switch.
     */
    int adNumber;

    public static int i;

    Intent intent;
    Fragment mFragment;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById in AdsIntersitial and showBrandList depends on this layout being set first.
        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // Must come before AdsIntersitial, whose first branch tests haveIR.
        haveIR = prefs.getBoolean("nmmber", false);
        AdsIntersitial();

        remote = new ArrayList<>();
        // These seven brands are added first so they head the unfiltered list, and none of them
        // appears again below, so each brand has a single row.
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("LG"));

        // From here the entries follow alphabetical order, ignoring case; for example "iLive" sits
        // between "Hitachi" and "Insignia", and "Audio Access" comes before "Audiovox" because a
        // space sorts before a letter.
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

        // The list is complete here, so the adapter sees every brand from the start.
        showBrandList();

    }
    private void showBrandList(){
        // The row layout given here contains txt_pdt_name, the view the click handler reads the
        // brand from.
        remoteListAdapter = new WordAdapter(this,remote, R.layout.remote_list_item);
        // Only listView is final because the anonymous listeners do not read it; they reach the
        // adapter through the field.
        final ListView listView = findViewById(R.id.list_product);
        EditText et=findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change sends the whole current contents of the search box to the adapter's
                // filter; deleting all text sends an empty string.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set to true on each click, so the value handed to both ad methods is true.
                checkError = true;
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                // The brand is the tapped row's displayed text rather than remote.get(position),
                // so it stays right when the filter has changed which brand appears at a given
                // position.
                String brand = tv.getText().toString();

                // Mirrors the switches in AdsIntersitial, so each case uses only the ad object
                // created for the same haveIR/adNumber pair. adNumber 3 uses none and opens the
                // screen directly.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand,"HomeTheater");
                            break;

                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand,"HomeTheater");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent2);
                            break;
                    }
                } else {
                    // Without IR, adNumber 1 built no ad object, so it opens the screen itself:
                    // tapping "Yamaha" sends STRING_I_NEED="Yamaha" and
                    // STRING_I_NEED_FOR_DEVICES="HomeTheater". With an adNumber such as 0 or 4,
                    // neither switch has a case and the tap opens nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand,"HomeTheater");
                            break;

                        case 3:
                            Intent intent2 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started explicitly, so
        // backing out of this list returns there.
        super.onBackPressed();
        startActivity(new Intent(RemoteHomeTheaterList.this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // Only adNumber 2 creates faceBookAds, so this test matches its creation; the Facebook ad
        // is released before the superclass teardown runs.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }

        super.onDestroy();
    }
    public void AdsIntersitial() {
        // Ad container in the current layout; each branch that creates an ad object gives it to
        // the banner setup.
        View view = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // adNumber becomes the stored "nmmber" from "Ads", or 1 when nothing is stored. The second
        // read returns the same value.
        restoredText = prefs.getInt("nmmber", 1);

        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With IR, adNumber 1 builds the AdMob banner and interstitial and 2 builds the Facebook
        // banner and popup. Without IR only 2 builds anything, so 1 leaves both ad fields null.
        // Number 3 builds nothing in either mode, which is why the click handler handles it with a
        // plain intent.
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
