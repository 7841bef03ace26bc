/*
 * Shows a searchable list of home theater brands, and a tap opens LocalPowerActivity with the
 * chosen brand and the device type "HomeTheater". onCreate reads a boolean IR flag from the "IrC"
 * preferences. AdsIntersitial() then reads an integer ad choice from the "Ads" preferences and
 * builds either an AdMob or a Facebook helper, or none, that puts a banner in the layout and
 * prepares an interstitial. After that, onCreate fills the brand list and showBrandList() binds it
 * to a WordAdapter. The search box feeds the adapter's filter, and the click handler reads the
 * brand from the tapped row. On each tap, the same haveIR and adNumber pair that chose the helper
 * now picks whether the helper shows an ad before LocalPowerActivity or whether the activity
 * starts directly. onDestroy releases the Facebook helper when adNumber 2 created it.
 */
package com.altano.skyworthuniversalremotecontrol.remotecontrol;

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
import com.altano.skyworthuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteHomeTheaterList extends AppCompatActivity {

    // create a global array list
    ArrayList<Word> remote;

    /**
     * Created in showBrandList() over remote; the search text filters through it.
     */
    WordAdapter remoteListAdapter;

    public static int i;

    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;

    Intent intent;
    Fragment mFragment;

    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;

    /**
     * Ad choice from the "Ads" preferences. Value 1 builds the AdMob helper only when IR is
     * present, value 2 builds the Facebook helper either way, and 3 or any other value builds
     * nothing.
     */
    int adNumber;
    /**
     * Holds the raw preference value before it is copied into adNumber.
     */
    int restoredText;
    /**
     * Read with a default of false, so it is a boxed primitive and never null after onCreate.
     */
    Boolean haveIR;
    /**
     * Becomes true on the first tap and stays true; it is passed to the ad helpers.
     */
    Boolean checkError = false;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdsIntersitial(), which looks up the ad view in this layout.
        setContentView(R.layout.remote_list_view);


        SharedPreferences prefs = getSharedPreferences("IrC",
                MODE_PRIVATE);
        // Must be read before AdsIntersitial(), because that method and the tap handler both
        // branch on it.
        haveIR = prefs.getBoolean("nmmber", false);

        AdsIntersitial();

        // The list is filled before showBrandList(), which wraps it in the adapter. Adding
        // entries after that call would go through the adapter's data set instead of this setup.
        remote = new ArrayList<Word>();

        // Seven brands come first, then an alphabetical run from Acoustic Research to ZVOX; none
        // of the first seven reappear in the run. In all, 107 brands are added.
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
        // The brand text is stored exactly as written and is passed on unchanged as the
        // "STRING_I_NEED" extra when tapped.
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

        // Called only after all brands are added, so the adapter is built over the full list.
        showBrandList();
    }

    private void showBrandList() {

        final ListView remoteList;

        // Rows use remote_list_item, whose txt_pdt_name view the tap handler reads.
        remoteListAdapter = new WordAdapter(RemoteHomeTheaterList.this, remote, R.layout.remote_list_item);

        // Both views come from remote_list_view, set in onCreate.
        remoteList = findViewById(R.id.list_product);
        final EditText inputSearch = findViewById(R.id.etSearch);
        remoteList.setAdapter(remoteListAdapter);
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // When user changed the Text
                remoteListAdapter.getFilter().filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });


        remoteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // The name comes from the tapped row's text rather than from remote by position,
                // so it is the brand the row shows while a filter narrows the list.
                String brand = ((TextView) view.findViewById(R.id.txt_pdt_name))
                        .getText().toString();

                // Each branch calls only the ad object AdsIntersitial() created for the same haveIR
                // and adNumber pair, so these calls find a non-null helper. With or without IR, 1,
                // 2 and 3 act. Any other value makes the tap do nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // With IR and value 1, the AdMob helper gets LocalPowerActivity, the
                            // brand and "HomeTheater" and takes over the launch.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 2:
                            // With IR and value 2, the Facebook helper is called through
                            // FbAdpopupShow with the same arguments.
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            // Value 3 has no helper, so LocalPowerActivity starts at once. For
                            // example, tapping "Bose" sends "Bose" as STRING_I_NEED and
                            // "HomeTheater" as STRING_I_NEED_FOR_DEVICES.
                            Intent intent3 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", brand);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent3);
                            break;
                    }
                } else {
                    switch (adNumber) {
                        case 1:
                            // Without IR, value 1 built no AdMob helper, so the tap launches
                            // directly, just as value 3 does.
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        case 2:
                            // Without IR, FbAdpopupNoShow is used instead of FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HomeTheater");
                            break;
                        case 3:
                            Intent intent3 = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent3.putExtra("STRING_I_NEED", brand);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent3);
                            break;
                    }
                }
            }
        });

    }

    /**
     * super finishes this screen, then MainActivity is started as a new activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(RemoteHomeTheaterList.this, MainActivity.class));

    }

    @Override
    protected void onDestroy() {
        // faceBookAds exists only when adNumber is 2, so both checks agree with what
        // AdsIntersitial() built.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }
        }

        super.onDestroy();
    }

    /**
     * Needs the layout and haveIR set first. It creates a helper only for (IR, 1), (IR, 2) and (no
     * IR, 2). For any other pair, both helpers stay null, and the tap handler does not call them.
     */
    public void AdsIntersitial() {

        // Banner container given to whichever helper is built.
        View adView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key gives 1, the AdMob choice. The re-read returns the same value: a stored 2
        // gives adNumber 2.
        restoredText = prefs.getInt("nmmber", 1);

        if (restoredText != 0)
            restoredText = prefs.getInt("nmmber", 1);

        // For example, a stored 2 gives adNumber 2 and builds the Facebook helper whatever haveIR
        // is. A stored 0 skips the re-read and gives 0, which builds nothing and makes taps do
        // nothing.
        adNumber = restoredText;

        if (haveIR) {
            switch (adNumber) {

                // The AdMob helper gets the banner, then prepares the interstitial that the tap
                // handler shows for value 1.
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteHomeTheaterList.this);
                    googleAdMob.googleBannerAds(adView);
                    googleAdMob.createAdmobInterstitionalAds();

                    break;

                // The Facebook helper gets the same banner view and prepares its popup for
                // FbAdpopupShow.
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHomeTheaterList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR, only value 2 builds a helper; value 1 is handled in the tap handler by a
            // direct launch.
            switch (adNumber) {

                case 2:
                    faceBookAds = new FaceBookAds(RemoteHomeTheaterList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
