/*
 * Lists sound bar brands with a search box, and on a tap opens LocalPowerActivity for the chosen
 * brand with the device type "SoundBar", either directly or through an ad helper. The flow is:
 * read the IR flag, let AdsIntersitial() read the ad choice and build the matching helper, then
 * fill and show the list. The click handler uses the shared fields adNumber, haveIR and the
 * helper, and it only calls a helper that this setup created. Leaving the screen destroys the
 * Facebook helper when it was the one in use, and Back reopens MainActivity.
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

public class RemoteSoundBarList extends AppCompatActivity {
    public static int i;
    int restoredText;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    String userId;
    Cursor cursor;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Intent intent;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Fragment mFragment;
    /**
     * haveIR is a boxed Boolean that is null until onCreate reads it. The comparisons with true
     * unbox it, so it has to be set before AdsIntersitial() and before any tap.
     */
    Boolean checkError = false,haveIR;
    FaceBookAds faceBookAds;
    /**
     * This is filled from the "Ads" preference. Cases 1, 2 and 3 are handled, and any other value
     * builds no helper and makes a tap do nothing.
     */
    int adNumber;
    GoogleAdMob googleAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);



        // Read ahead of AdsIntersitial() because that method chooses helpers by this flag. The
        // flag is false when the key is absent.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);

        // Sets adNumber and builds at most one ad helper. It runs before showBrandList() so that
        // the click handler finds its helper ready.
        AdsIntersitial();


        remote = new ArrayList<>();


        // The list order is the display order, with the first ten entries placed before the
        // alphabetical remainder.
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


        // Called once the list is complete, because the adapter wraps this list.
        showBrandList();

    }


    private void showBrandList() {

        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        // On each edit the full search text goes to the adapter's Filter, which narrows the rows
        // in the background on Android. The matching rule belongs to WordAdapter.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                remoteListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                // Reading the row's text gives the shown brand name directly. This stays correct
                // when filtering has changed which entry sits at each position.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                if (haveIR == true) {

                    // Only the helper that AdsIntersitial() built for this adNumber is called, and
                    // 3 opens the screen with none. Values other than 1, 2 and 3 match no case.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand,"SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand,"SoundBar");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        }
                    }

                } else {

                    // In this branch no AdMob helper was built, so 1 starts the screen like 3, and
                    // only 2 uses faceBookAds.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand,"SoundBar");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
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
        super.onBackPressed();
        // After the normal back behaviour finishes this screen, MainActivity is launched again.
        startActivity(new Intent(RemoteSoundBarList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {

        // Only the choice-2 path creates faceBookAds, so it is destroyed exactly when that path
        // ran.
        if(faceBookAds!=null){
            if(adNumber==2){
                faceBookAds.FbDestroy();
            }
        }

        super.onDestroy();
    }

    //ADs

    public void AdsIntersitial() {

        // The view with id getView is passed to the banner setup of whichever helper is built.
        View contentView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key reads as 1, the AdMob choice.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            // This returns the stored value, or the default of 1 when the key is absent.
            restoredText = prefs.getInt("nmmber", 1);
        }

        adNumber=restoredText;

        if (haveIR == true) {

            // With IR, 1 builds the AdMob helper and 2 the Facebook one. Each creates a banner and
            // then prepares its full-screen ad before the first tap.
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteSoundBarList.this);
                    googleAdMob.googleBannerAds(contentView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;

                case 2:
                    faceBookAds = new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.FbBannerAds(contentView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        } else {

            // Without IR only 2 builds a helper. For example, when 1 is stored, googleAdMob stays
            // null and a tap opens LocalPowerActivity directly.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.FbBannerAds(contentView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        }
    }
}
