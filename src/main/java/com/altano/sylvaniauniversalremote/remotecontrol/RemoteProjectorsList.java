/*
 * Shows a searchable list of projector brands and, on a tap, opens LocalPowerActivity for that
 * brand, either directly or through an ad object. onCreate reads the haveIR flag from the "IrC"
 * preferences. AdsIntersitial then reads adNumber from the "Ads" preferences and builds the
 * matching GoogleAdMob or FaceBookAds object with its banner and popup. The brand list is built
 * last and handed to showBrandList. The click handler switches on the same haveIR and adNumber, so
 * it relies on AdsIntersitial having created the matching ad object. onDestroy releases the
 * Facebook ad, and back navigation starts MainActivity.
 */
package com.altano.sylvaniauniversalremote.remotecontrol;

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
import com.altano.sylvaniauniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteProjectorsList extends AppCompatActivity {

    public static int i;
    FirebaseDatabase database;
    DatabaseReference myRef;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;
    Intent intent;
    /**
     * Read once in onCreate from the "IrC" preferences and false when absent; being a Boolean
     * object, it must be assigned before AdsIntersitial or the click handler unbox it, or they
     * throw.
     */
    Boolean haveIR;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    /**
     * Starts false and is set to true on each tap before being passed to the ad helpers.
     */
    Boolean checkError = false;
    String userId;
    /**
     * Holds the full, unfiltered brand list in insertion order; showBrandList builds the adapter
     * from it.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    /**
     * adNumber is set once in AdsIntersitial and read by the click handler and onDestroy: 2 means
     * Facebook in both modes, and 1 means AdMob only when haveIR is true.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so AdsIntersitial can find the getView container and
        // showBrandList can find the list and search box.
        setContentView(R.layout.remote_list_view);

        SharedPreferences spr = getSharedPreferences("IrC", MODE_PRIVATE);

        haveIR = spr.getBoolean("nmmber", false);


        // Set up the banner and interstitial ads
       AdsIntersitial();


        // Create the list of projector brands
        remote = new ArrayList<Word>();


        // The list keeps this insertion order, so Philips and Panasonic show ahead of the
        // alphabetical rest; each Word here carries only a name.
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
        // Called only after the list is complete, because the adapter is built from remote.
        showBrandList();


    }

    private void showBrandList() {
        // The adapter wraps remote and inflates remote_list_item for each row; its filter narrows
        // the rows shown as the search text changes.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        // Find the ListView which will display the list of brands
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change refilters with the whole current text; typing "o" after "s" filters
                // on "so", not on the single new character.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Open the remote for the selected brand when a list item is clicked on
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;
                // The name is read from the tapped row's own TextView, not from
                // remote.get(position), so it is the brand the user sees even while the search
                // filter has changed the rows.
                TextView textView = view.findViewById(R.id.txt_pdt_name);




                String intentData = textView.getText().toString();


                    // Each case must match what AdsIntersitial created. With IR, googleAdMob exists
                    // only for 1 and faceBookAds only for 2, and 3 opens the activity directly. Any
                    // other value opens nothing.
                    if (haveIR) {
                        switch (adNumber) {
                            case 1: {
                                // The helper gets the target activity, checkError, the brand and
                                // the "Projectors" device type, the same values case 3 puts into
                                // the intent extras.
                                googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, intentData, "Projectors");

                                break;
                            }

                            case 2: {

                                faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, intentData, "Projectors");
                                break;
                            }


                            case 3: {
                                // The extra keys and the device type must stay identical across
                                // all direct-launch cases so the started activity gets the same
                                // data on every path.
                                Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                                intent.putExtra("STRING_I_NEED", intentData);
                                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                                startActivity(intent);
                                break;
                            }
                        }

                    } else {

                        // Without IR, case 1 opens the activity at once, because AdsIntersitial
                        // never builds googleAdMob in this branch.
                        switch (adNumber) {
                            case 1: {

                                Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                                intent.putExtra("STRING_I_NEED", intentData);
                                intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                                startActivity(intent);
                                break;
                            }
                            case 2: {
                                // faceBookAds exists here because AdsIntersitial also builds it
                                // for adNumber 2 when haveIR is false; this branch calls
                                // FbAdpopupNoShow instead of FbAdpopupShow.
                                faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, intentData, "Projectors");
                                break;
                            }

                            case 3: {
                                Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                                intent.putExtra("STRING_I_NEED", intentData);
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
        // The default back handling runs first, then MainActivity is started explicitly.
        super.onBackPressed();
        Intent go = new Intent(this, MainActivity.class);
        startActivity(go);
    }

    @Override
    protected void onDestroy() {

        // Only adNumber 2 ever creates faceBookAds, so the release is limited to that case, and it
        // runs before super.onDestroy.
        if (faceBookAds != null && adNumber == 2)

            faceBookAds.FbDestroy();




        super.onDestroy();
    }

    /**
     * Creates at most one ad object for the stored adNumber, attaching its banner to the getView
     * container and preparing its popup. Example: haveIR true with a stored 1 builds googleAdMob;
     * haveIR false with a stored 1 builds nothing, which matches the click handler's direct
     * launch.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences spr = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key reads as 1, the AdMob choice.
        restoredText = spr.getInt("nmmber", 1);

        if (restoredText != 0) {
            // Returns the stored value, or 1 when the key is missing.
            restoredText = spr.getInt("nmmber", 1);
        }

        // adNumber ends up as the stored value, or 1 when none is stored; a stored 0 stays 0, and
        // no case here or in the click handler matches it.
        adNumber = restoredText;
        if (haveIR) {
            switch (adNumber) {

                case 1: {
                    // Here the banner is attached and the interstitial created, so the click
                    // handler's showGoogleAdMob call finds googleAdMob set.
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();


                    break;
                }

                case 2: {
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();


                    break;
                }
            }
        } else {
            // Without IR, only adNumber 2 creates an ad object; 1, 3 and other values leave both
            // ad fields null.
            switch (adNumber) {

                case 2: {
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                }
            }
        }
    }
}
