/*
 * Presents a fixed, searchable list of home theater brand names and opens LocalPowerActivity for
 * the tapped one, passing the brand and the device type "HomeTheater". onCreate reads the "IrC"
 * flag into haveIR, then AdsIntersitial reads the "Ads" number into adNumber and builds at most
 * one ad helper for that pair. The list is filled next and handed to showBrandList, which wires
 * the search field to the adapter's filter and the rows to the click handler. Each tap follows the
 * same haveIR and adNumber branches as AdsIntersitial, so it only calls a helper that was built.
 * Back starts MainActivity, and onDestroy releases faceBookAds when adNumber is 2.
 */
package com.altano.dynexuniversalremote.remotecontrol;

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
import com.altano.dynexuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHomeTheaterList extends AppCompatActivity {
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    String userId;
    Fragment mFragment;
    Intent intent;
    public static int i;
    ArrayList<Word> remote;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Cursor cursor;
    int restoredText;
    /**
     * Set once by AdsIntersitial from the "Ads" preference. The click handler acts on 1, 2 and 3
     * only.
     */
    int adNumber;
    /**
     * AdsIntersitial leaves at most one of these non-null. Which one depends on both haveIR and
     * adNumber, so the other must not be touched.
     */
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Assigned from getBoolean with default false, so it is never null once onCreate has read it.
     */
    Boolean haveIR;
    /**
     * Stays false until the first tap sets it to true.
     */
    Boolean checkError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // "IrC" here and "Ads" in AdsIntersitial are different preference files, so their shared
        // key name "nmmber" stores two independent values.
        haveIR = prefs.getBoolean("nmmber", false);
        // The order matters: AdsIntersitial unboxes haveIR, which would still be null, and throw,
        // if this ran before the line above.
        AdsIntersitial();
        // The first seven names are placed ahead of an alphabetical run of the rest. The list and
        // its filter show them in exactly the order added, and only these names can be tapped.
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

        // Called after the list is complete so the adapter starts with every name.
        showBrandList();
    }

    private void showBrandList() {
        // The row layout named here holds the txt_pdt_name view that the click handler reads.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        // Declared final because the anonymous listeners below are created in this method.
        final ListView listView = findViewById(R.id.list_product);
        final EditText edittext = findViewById(R.id.etSearch);
        //getting items in listview
        listView.setAdapter(remoteListAdapter);
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hands the whole current text of the field to the filter on every change,
                // including when characters are deleted.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // when item is clicked in list view
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the switch so every helper call receives true.
                checkError = true;
                TextView txtDeviceName = view.findViewById(R.id.txt_pdt_name);
                // Reads the name from the tapped row itself, which gives the brand as displayed
                // whatever filter is active.
                String brand = txtDeviceName.getText().toString();

                // The cases must stay in step with AdsIntersitial. googleAdMob is only created for
                // haveIR with adNumber 1, and faceBookAds only for adNumber 2; 3 needs no helper.
                // Any other value here matches no case, so the tap does nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // googleAdMob is non-null here only because AdsIntersitial built it
                            // for this same haveIR and adNumber 1 pair. The helper receives the
                            // target activity and both extras instead of this code starting the
                            // activity.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 2:
                            // faceBookAds was built for adNumber 2 in both haveIR branches, so
                            // this call and the NoShow call below both have a helper.
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            // No helper is built for 3, so the activity starts here with the brand
                            // and "HomeTheater" as its two extras.
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent1);
                            break;
                    }
                } else {
                    // googleAdMob is never built on this branch, so 1 and 3 start
                    // LocalPowerActivity directly with the same two extras. Any other value reaches
                    // default and nothing opens.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        case 2:
                            // Same target and extras as the haveIR branch, but through the NoShow
                            // variant of the helper.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                }

            }

        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so leaving this list opens a freshly started
        // MainActivity.
        Intent intent = new Intent(RemoteHomeTheaterList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Only adNumber 2 builds faceBookAds, so both checks agree. The helper is released before
        // super.onDestroy so its teardown runs while the activity is still being destroyed.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }
        }
        super.onDestroy();
    }

    //when any one Interstitial ads are live or any Banner ads
    public void AdsIntersitial() {
        // Container that whichever banner method runs below draws into.
        View v = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key returns the default 1, which with haveIR selects the googleAdMob path.
        restoredText = prefs.getInt("nmmber", 1);
        // This second read returns the stored value, or its default of 1 when the key is missing.
        // For example, a stored 2 gives adNumber 2, and a missing key gives 1.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }

        adNumber = restoredText;
        // With haveIR, 1 builds googleAdMob and 2 builds faceBookAds, each adding a banner to v
        // and preparing its pop-up. Any other value builds nothing, and the click handler uses no
        // helper for it.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(v);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        } else {
            // Without haveIR only 2 builds a helper. The click handler starts LocalPowerActivity
            // itself for 1 and 3, so nothing here needs googleAdMob.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }

        }
    }
}
