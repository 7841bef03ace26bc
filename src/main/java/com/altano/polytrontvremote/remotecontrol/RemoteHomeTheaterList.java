/*
 * Offers 107 home theater brands in a filterable list and, on a tap, sends the brand and the
 * device type "HomeTheater" to LocalPowerActivity, either at once or by way of an ad helper.
 * onCreate reads the IR flag, then AdsIntersitial reads the ad number and creates the helper that
 * fits, and finally the brand list is built and shown. The tap handler calls only the helper made
 * for the same haveIR and adNumber pair, and onDestroy releases the Facebook helper when one was
 * made. No state is shared beyond these instance fields.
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

public class RemoteHomeTheaterList extends AppCompatActivity {
    DatabaseReference myRef;
    /**
     * Built once in showBrandList on the remote list; the search box filters through it.
     */
    WordAdapter remoteListAdapter;
    /**
     * Filled once in onCreate and handed to the adapter; nothing here changes it afterwards.
     */
    ArrayList<Word> remote;
    public static int i;
    Cursor cursor;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    String userId;
    Intent intent;
    FirebaseDatabase database;
    Fragment mFragment;
    /**
     * Stays null unless haveIR is true and adNumber is 1; AdsIntersitial is the only place it is
     * set.
     */
    GoogleAdMob googleAdMob;
    /**
     * Set for adNumber 2 whatever haveIR is; onDestroy frees it under the same condition.
     */
    FaceBookAds faceBookAds;
    /**
     * Flipped to true on each tap right before it goes to an ad helper, and never reset here.
     */
    Boolean checkError = false;
    /**
     * adNumber steers both AdsIntersitial and the tap handler: 1 means AdMob, 2 Facebook, 3 no
     * helper. restoredText only carries the value read from preferences.
     */
    int adNumber,  restoredText;
    /**
     * A boxed Boolean that is null until onCreate reads it, so any use before that read throws
     * when unboxed.
     */
    Boolean haveIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        SharedPreferences preferences = getSharedPreferences("IrC", MODE_PRIVATE);
        // Read before AdsIntersitial because that method branches on it. If the key is missing the
        // flag is false, which takes the non-IR paths.
        haveIR = preferences.getBoolean("nmmber", false);

        // Needs only the layout set above, for the ad container; the brand list is built
        // afterwards.
        AdsIntersitial();

        remote = new ArrayList<>();
        // Rows are added in this order. The first seven brands come first, and the rest follow in
        // roughly alphabetical order from Acoustic Research to ZVOX.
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

        // Has to follow the filling of remote, since the adapter is created from that list.
        showBrandList();
    }


    private void showBrandList() {

        // The row layout supplies txt_pdt_name, which the tap handler reads.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText searchEditText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the whole current text, so deleting characters widens
                // the list again; which rows match is up to the adapter's filter.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // Takes the brand from the tapped row's own text, not from remote by position, so
                // it is the name the user saw even when the list is filtered.
                String brand = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                // The switches here must match AdsIntersitial, because each case calls only the
                // helper built there for the same haveIR and adNumber. With or without IR, only 1,
                // 2 and 3 act on a click.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // Goes through the AdMob helper, which is given LocalPowerActivity,
                            // the brand and the device type for the next screen.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3: {
                            // Case 3 builds no helper in AdsIntersitial, so the next screen opens
                            // directly with the brand and device type as extras.
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent1);
                        }
                        break;
                    }
                } else {
                    switch (adNumber) {
                        case 2:
                            // No AdMob helper exists without IR, so here Facebook is the only ad
                            // path, using its no-show call.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 1:
                        case 3: {
                            // With no IR, 1 and 3 both start LocalPowerActivity directly with the
                            // same two extras as the IR case 3.
                            Intent intent1 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent1);
                        }
                        break;
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this also starts MainActivity.
        startActivity(new Intent(this , MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // FaceBookAds is created only for adNumber 2, so this releases exactly the helper that
        // AdsIntersitial made.
        if (faceBookAds!= null && adNumber==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Found in the layout set in onCreate; the chosen helper gets it to hold its banner.
        View adContainer = findViewById(R.id.getView);

        SharedPreferences preferences = getSharedPreferences("Ads", MODE_PRIVATE);
        // Without the key this gives 1. With it, the second read returns the same stored number, so
        // adNumber is the stored value or 1.
        restoredText = preferences.getInt("nmmber", 1);
        if(restoredText != 0)
        {
            restoredText = preferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, 1 creates the AdMob banner and interstitial and 2 the Facebook banner and
        // popup. Any other value leaves both fields null, and a tap then does nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(adContainer);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adContainer);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR only 2 creates a helper. googleAdMob stays null for 1, which is why the
            // tap handler sends 1 straight to LocalPowerActivity.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adContainer);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
