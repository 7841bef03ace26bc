/*
 * Presents a long, searchable list of home theater brand names and opens LocalPowerActivity for
 * the tapped name with the category "HomeTheater", going through an ad helper when the stored
 * choices call for one. Two preference values drive everything: haveIR from "IrC" is read first in
 * onCreate, and the ad choice from "Ads" is read in AdsIntersitial, which builds the ad helpers.
 * The tap handler and onDestroy later switch on those same two values, so the helpers they touch
 * are always the ones built earlier. The list itself is fixed in code and handed to a filtering
 * adapter with a search box.
 */
package com.altano.boseuniversalremotecontrol.remotecontrol;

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
import com.altano.boseuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

/**
 * Each instance keeps its own list, adapter and ad helpers. Only the static i is shared between
 * instances.
 */
public class RemoteHomeTheaterList extends AppCompatActivity {

    String userId;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;
    DatabaseReference myRef;
    Fragment mFragment;
    /**
     * Static, so a single value is shared by every instance of this screen.
     */
    public static int i = 0;
    /**
     * adNumber is the ad choice copied from preferences by AdsIntersitial. restoredText keeps the
     * value as read.
     */
    int adNumber, restoredText;
    /**
     * Becomes true on every tap and is passed to the ad helpers along with the brand and category.
     */
    Boolean checkError = false;
    /**
     * Created only when haveIR is true and adNumber is 1. The haveIR branch of the tap handler is
     * the only place that calls it.
     */
    GoogleAdMob googleAdMob;
    /**
     * Created when adNumber is 2, with or without haveIR. onDestroy releases it.
     */
    FaceBookAds faceBookAds;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    /**
     * False when "IrC" has no stored value. It decides which switch AdsIntersitial and the tap
     * handler take.
     */
    Boolean haveIR;
    FirebaseDatabase database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before AdsIntersitial looks up R.id.getView to host the
        // banner.
        setContentView(R.layout.remote_list_view);
        SharedPreferences sp = this.getSharedPreferences("IrC", MODE_PRIVATE);
        // Read before AdsIntersitial, because that method needs haveIR to choose which helper to
        // create.
        haveIR = sp.getBoolean("nmmber", false);
        AdsIntersitial();
        // A fresh list on each onCreate, so a recreated screen starts again from the full set of
        // names.
        remote = new ArrayList<>();

        // Names are added in this order and handed to the adapter as they stand. If the adapter
        // keeps insertion order, the first seven appear at the top of the unfiltered list, ahead
        // of the rest.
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
        // Last of 107 names. With a list this long, the search box is the main way to reach a
        // brand.
        remote.add(new Word("ZVOX"));

        // Called only after every name is added, since the adapter is built over remote.
        showBrandList();
    }

    /**
     * Builds the list, search box and click handling from the local remote list only.
     */
    private void showBrandList() {

        // The adapter takes the whole remote list and the row layout whose txt_pdt_name label the
        // tap handler reads.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        final ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change sends the full current text to the adapter's filter. Clearing the
                // box sends an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each tap is handled only after both haveIR and adNumber were fixed in onCreate.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                // The brand comes from the tapped row's label instead of the position, so it stays
                // correct while a filter narrows the rows.
                String s = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();
                if (haveIR) {
                    // With haveIR, 1 and 2 use a helper built by AdsIntersitial and 3 opens the
                    // screen directly; other values do nothing on tap.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, s, "HomeTheater");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, s, "HomeTheater");
                            break;
                        case 3:
                            Intent intent_C = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            // Both extras, the brand and the fixed category "HomeTheater", match
                            // the values given to the ad helpers in the other cases.
                            intent_C.putExtra("STRING_I_NEED", s);
                            intent_C.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent_C);
                            break;
                    }
                } else {

                    // Without haveIR, 1 and 3 open the screen directly, since no AdMob helper
                    // exists here. 2 goes through the Facebook popup, and any other value does
                    // nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, s, "HomeTheater");
                            break;
                        case 3:
                            Intent intent_C = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent_C.putExtra("STRING_I_NEED", s);
                            intent_C.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent_C);
                            break;
                    }

                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started explicitly, so back from here
        // always ends by opening it.
        Intent intent = new Intent(RemoteHomeTheaterList.this,MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The Facebook helper is created only for adNumber 2, so this test matches its creation
        // and skips screens that never built it.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        // The helper is released before the base class finishes destruction.
        super.onDestroy();
    }

    /**
     * Reads the ad choice from the "Ads" preferences. A missing key yields 1. 1 creates the AdMob
     * banner and interstitial only when haveIR is true. 2 creates the Facebook banner and popup
     * either way.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences sp = getSharedPreferences("Ads", MODE_PRIVATE);
        // getInt returns 1 when no value is stored, so a first run takes case 1. With haveIR true
        // that builds AdMob, and otherwise nothing is built and taps open the screen directly.
        restoredText = sp.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = sp.getInt("nmmber", 1);
        }
        // Example: a stored 3 matches no case in either switch, so no helper is built, and the tap
        // handler's case 3 opens the screen with no ad.
        adNumber = restoredText;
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

            // Only case 2 builds anything here, because the haveIR-false tap branch never calls
            // the AdMob helper.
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
