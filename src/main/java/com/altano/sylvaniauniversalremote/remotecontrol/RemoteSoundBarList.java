/*
 * Lists sound bar brands with a search box and, on a tap, opens LocalPowerActivity for the chosen
 * brand with the device type "SoundBar". onCreate reads haveIR from the "IrC" preferences before
 * AdsIntersitial, which picks the ad object from the stored adNumber. The brand list is then
 * filled and passed to showBrandList. The click handler branches on the same two values, so each
 * case that calls an ad helper needs AdsIntersitial to have built that helper. onDestroy releases
 * the Facebook ad, and back navigation starts MainActivity.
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

public class RemoteSoundBarList extends AppCompatActivity {
    public static int i;
    FirebaseDatabase database;
    DatabaseReference myRef;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;
    Intent intent;
    /**
     * Assigned in onCreate before any use; false when the "IrC" preferences hold no value, and
     * null until then, which would throw on unboxing.
     */
    Boolean haveIR;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    /**
     * Set to true on every tap before it is handed to the ad helpers.
     */
    Boolean checkError = false;
    String userId;
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    /**
     * Chosen once from the "Ads" preferences; 1 leads to AdMob only with IR, 2 to Facebook in both
     * modes, 3 to a direct launch.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before AdsIntersitial and showBrandList look up their views.
        setContentView(R.layout.remote_list_view);

        SharedPreferences spr = getSharedPreferences("IrC", MODE_PRIVATE);

        haveIR = spr.getBoolean("nmmber", false);


        // Set up the banner and interstitial ads
       AdsIntersitial();


        // Create the list of sound bar brands
        remote = new ArrayList<Word>();


        // Order is kept as inserted: the first eleven entries, Philips to Pioneer, come before the
        // alphabetical rest.
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("TCL"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Ar+Sound"));
        remote.add(new Word("Audionic"));
        remote.add(new Word("AudioSource"));
        remote.add(new Word("Aura"));
        remote.add(new Word("Bauhn"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Canton"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Definitive"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Edifier"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("JBL"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Magnat"));
        remote.add(new Word("Maxell"));
        remote.add(new Word("Monster"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Orbitsound"));
        remote.add(new Word("Polk"));
        remote.add(new Word("Pure Digital"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Sceptre"));
        remote.add(new Word("Sonos"));
        remote.add(new Word("Sunny"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("ZVOX"));

        // Runs after all brands are added, since the adapter takes remote as its data.
        showBrandList();


    }

    private void showBrandList() {
        // The adapter shows remote through remote_list_item rows and supplies the filter used by
        // the search box.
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
                // The full current text is refiltered on each change, so deleting a character
                // widens the shown brands again.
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
                // Taking the name from the tapped row keeps it correct under filtering, where
                // position counts only the shown rows.
                TextView textView = view.findViewById(R.id.txt_pdt_name);




                String intentData = textView.getText().toString();


                // With IR, only adNumber 1 and 2 have a matching ad object, and 3 opens the
                // activity directly. Any other value makes the tap do nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1: {

                            // Passes the same target, checkError, brand and "SoundBar" type that
                            // the direct-launch cases put into extras.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, intentData, "SoundBar");

                            break;
                        }

                        case 2: {

                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, intentData, "SoundBar");
                            break;
                        }


                        case 3: {
                            // Direct launch: the brand goes under STRING_I_NEED and the device
                            // type under STRING_I_NEED_FOR_DEVICES; these keys must match in every
                            // case.
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", intentData);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        }
                    }

                } else {

                    // Without IR, googleAdMob is never created, so case 1 launches directly rather
                    // than through AdMob.
                    switch (adNumber) {
                        case 1: {

                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", intentData);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        }
                        case 2: {
                            // faceBookAds was built for adNumber 2 in this branch as well;
                            // FbAdpopupNoShow is called here in place of FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, intentData, "SoundBar");
                            break;
                        }

                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", intentData);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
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
        // After the default back handling, MainActivity is started explicitly.
        super.onBackPressed();
        Intent go = new Intent(this, MainActivity.class);
        startActivity(go);
    }

    @Override
    protected void onDestroy() {

        // faceBookAds is only created when adNumber is 2, so only then is there a Facebook ad to
        // release before super.onDestroy.
        if (faceBookAds != null && adNumber == 2)

            faceBookAds.FbDestroy();





        super.onDestroy();
    }

    /**
     * Builds the ad object the click handler expects for the stored adNumber, attaching its banner
     * to the getView container and creating its popup. Example: haveIR true and a stored 2 create
     * faceBookAds; haveIR false and a stored 3 create nothing.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences spr = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key gives 1, the AdMob choice.
        restoredText = spr.getInt("nmmber", 1);

        if (restoredText != 0) {
            restoredText = spr.getInt("nmmber", 1);
        }

        // A stored 0 stays 0, which matches no case here or in the click handler.
        adNumber = restoredText;
        if (haveIR) {
            switch (adNumber) {

                case 1: {
                    // The banner is attached and the interstitial prepared here, so the tap
                    // handler's showGoogleAdMob call finds googleAdMob assigned.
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
            // Without IR, only case 2 builds an ad object; googleAdMob stays null in this mode.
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
