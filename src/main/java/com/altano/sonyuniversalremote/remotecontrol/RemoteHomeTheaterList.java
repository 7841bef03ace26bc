/*
 * Offers a filterable list of home theater brands and, on a tap, opens LocalPowerActivity with the
 * brand and the device type "HomeTheater", either directly or after handing off to an ad helper.
 * onCreate first reads whether the device has IR. AdsIntersitial then reads the stored ad choice
 * and builds at most one helper. The click handler's two switches mirror that choice, so they
 * reach only a helper that exists. Typing filters the adapter on each change. Back starts
 * MainActivity, and onDestroy tears down the Facebook helper through FbDestroy when choice 2 built
 * it.
 */
package com.altano.sonyuniversalremote.remotecontrol;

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
import com.altano.sonyuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHomeTheaterList extends AppCompatActivity {
    public static int i;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Fragment mFragment;
    String userId;
    ArrayList<Word> remote;
    /**
     * Written only on the IR path's choice 3; in the no-IR switch a same-named local hides it.
     */
    Intent intent;
    /**
     * Non-null only when IR is present and adNumber is 1, matching the single case in the click
     * handler that calls showGoogleAdMob.
     */
    GoogleAdMob googleAdMob;
    /**
     * Built for choice 2 on both IR paths, so both the show and no-show popup calls can rely on
     * it, and onDestroy passes it to FbDestroy.
     */
    FaceBookAds faceBookAds;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    WordAdapter remoteListAdapter;
    /**
     * Switched to true at the start of every tap and never reset here, so the helpers always see
     * true.
     */
    Boolean checkError=false;
    int restoredText;
    /**
     * A boxed Boolean used in if conditions, so it must be set before AdsIntersitial or the click
     * handler runs; the value from getBoolean is never null.
     */
    Boolean haveIR;
    /**
     * Set once from the "Ads" preference. For example, a stored 3 builds no ads and taps open the
     * activity directly, while a stored 0 builds nothing and taps match no case.
     */
    int adNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences IrC = getSharedPreferences("IrC", MODE_PRIVATE);
          // Read under the key "nmmber" with a false default, so without a stored value the no-IR
          // branches apply.
          haveIR = IrC.getBoolean("nmmber", false);
// Runs after setContentView because it finds R.id.getView, and after haveIR is set because its
// switch depends on it.
AdsIntersitial();
        // 107 brands are added in this order to the list the adapter displays and filters. The
        // first seven come before a case-insensitive alphabetical run and are not repeated in it,
        // so placing a new entry means picking one of these two groups.
        remote = new ArrayList<>();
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
        // The adapter is constructed around this very list, so every entry must be added before
        // this call, as onCreate does.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit hands the complete current text to the filter; erasing the field
                // hands over an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkError=true;
                // Reading the tapped row's label keeps the brand correct under a filter, where the
                // position i indexes the filtered rows, not the full 107-entry list.
                String selectedItem = ((TextView)view.findViewById(R.id.txt_pdt_name)).getText().toString();
                // With IR, choice 1 defers to the AdMob helper and choice 2 to FbAdpopupShow, each
                // given the target class, brand and device type that the direct path would put in
                // extras.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:

                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, selectedItem, "HomeTheater");
                            break;
                        case 2:

                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, selectedItem, "HomeTheater");
                            break;
                        case 3:
                            // Choice 3 skips ads and carries the brand in "STRING_I_NEED" and
                            // "HomeTheater" in "STRING_I_NEED_FOR_DEVICES".
                            intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                    }
                } else {

                    // Without IR, AdsIntersitial never builds the AdMob helper, so choice 1 here
                    // opens the activity directly, and only choice 2 goes through FbAdpopupNoShow.
                    switch (adNumber) {
                        case 1:

                            Intent intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HomeTheater");
                            startActivity(intent);
                            break;
                        case 2:

                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, selectedItem, "HomeTheater");
                            break;
                        case 3:

                            // Java scopes the local declared in case 1 over the rest of this
                            // switch block, so this assignment targets that local, not the field.
                            intent = new Intent(RemoteHomeTheaterList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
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
        // The default handling finishes this activity, and a new MainActivity is then started.
        super.onBackPressed();
        startActivity(new Intent(RemoteHomeTheaterList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {

        // The helper is non-null only after choice 2 built it, and the adNumber test limits
        // FbDestroy to that same choice.
        if (faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reads "nmmber" from the "Ads" preferences into adNumber and creates the matching ads. The
     * banner is placed in the R.id.getView container. A missing key gives 1, the AdMob choice.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences Ads = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = Ads.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = Ads.getInt("nmmber", 1);
        }
        // 1: AdMob, 2: Facebook
        adNumber=restoredText;
        // With IR, choice 1 prepares the AdMob banner and interstitial, choice 2 the Facebook
        // banner and popup, and choice 3 nothing, so each click path finds what it calls.
        if (haveIR) {
            switch (adNumber) {
                case 3:
                    break;
                case 1:

                    // Building the helper and its interstitial here, once per screen, means the
                    // click handler's case 1 always has an object to call.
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
            // Without IR only choice 2 builds anything. A stored 1 therefore leaves googleAdMob
            // null, and the click handler's no-IR case 1 never touches it.
            switch (adNumber) {
                case 3:
                    break;
                case 1:
                    break;
                case 2:

                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }


}
