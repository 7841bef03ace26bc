/*
 * Shows a searchable list of sound bar brands and opens LocalPowerActivity with the tapped brand
 * and the category "SoundBar", either directly or through an ad helper. onCreate reads the IR
 * flag, then AdsIntersitial turns the stored ad number into adNumber and creates the AdMob or
 * Facebook helper that mode needs. After the brand list is filled, showBrandList connects the
 * adapter, the search box and the click handler. A tap then branches on haveIR and adNumber, and
 * it may call only the helper that was built for that pair. onDestroy releases the Facebook helper
 * when adNumber is 2.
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

public class RemoteSoundBarList extends AppCompatActivity {

    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;

    public static int i = 0;
    Cursor cursor;
    String userId;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Intent intent;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    WordAdapter remoteListAdapter;
    /**
     * Becomes true on the first tap and stays true, and it is passed to the ad helpers on every
     * call.
     */
    Boolean checkError = false;
    ArrayList<Word> remote;
    Fragment mFragment;
    /**
     * Set in onCreate before AdsIntersitial runs; both the ad setup and the click handler depend
     * on it.
     */
    Boolean haveIR;
    /**
     * adNumber decides which ad path a tap takes; restoredText only holds the value while it is
     * being read.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content of the activity to use the remote_list_view.xml layout file
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // Defaults to false when key "nmmber" is absent from the "IrC" preferences file.
        haveIR = prefs.getBoolean("nmmber", false);

        // The call has to follow setContentView, since it looks up R.id.getView, and has to follow
        // the haveIR read.
        AdsIntersitial();

        // The list order is the display order when no search text is entered.
        remote = new ArrayList<>();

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


        // Has to run after remote is filled, because the adapter takes its data from remote.
        showBrandList();
    }

    private void showBrandList(){

        // The adapter is built over remote, and filtering works from the adapter's data.
        remoteListAdapter = new WordAdapter(RemoteSoundBarList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);

        EditText editText = findViewById(R.id.etSearch);


        listView.setAdapter(remoteListAdapter);



        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each edit filters by the full current text; an empty box passes "".
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Takes the brand from the tapped row's text, so the name is correct even when the
        // filtered list no longer matches remote by position.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                // Brand name shown in the clicked row
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                final String brand = textView.getText().toString();
                // The ad objects exist only for the cases that use them: googleAdMob for IR with
                // value 1, and faceBookAds for value 2. Value 3 needs neither and opens the screen
                // directly. Other values leave the tap with no effect.
                if (haveIR){
                    switch (adNumber){
                        case 1:
                            // Passes LocalPowerActivity, the flag, the brand and "SoundBar" to the
                            // AdMob helper rather than starting the screen here.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "SoundBar"); break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "SoundBar"); break;
                        case 3:
                            Intent intent1;
                            // Same extras as the helper calls receive: the brand under
                            // STRING_I_NEED and the category under STRING_I_NEED_FOR_DEVICES.
                            intent1 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent1); break;
                    }
                } else {
                    // Without IR, 1 and 3 start LocalPowerActivity with no ad, 2 goes through
                    // faceBookAds, and other values do nothing.
                    switch (adNumber){
                        case 1:
                            Intent intent;
                            intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent); break;
                        // The non-IR path calls FbAdpopupNoShow, and the IR path calls
                        // FbAdpopupShow.
                        case 2: faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "SoundBar"); break;
                        case 3:
                            Intent intent1;
                            intent1 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent1); break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Starts MainActivity once the default back handling has run.
        Intent backbutton=new Intent(this, MainActivity.class);
        startActivity(backbutton);

    }

    @Override
    protected void onDestroy() {
        // faceBookAds is created only when adNumber is 2, so it is released only in that case.
        if (faceBookAds != null && adNumber == 2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Stores the ad mode in adNumber and creates the helper the click handler needs for that mode.
     * The helper receives the getView container for its banner.
     */
    public void AdsIntersitial(){

        View view = findViewById(R.id.getView);

        SharedPreferences Ads = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key yields 1. Otherwise the second read returns the same stored value, for
        // example 2 stays 2.
        restoredText = Ads.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = Ads.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, 1 creates the AdMob helper and 2 the Facebook one; any other value leaves both
        // null.
        if (haveIR){
            switch (adNumber){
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
            // Without IR only value 2 creates a helper, because it is the only non-IR case that
            // calls one.
            switch (adNumber){
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }


    }

}
