/*
 * Lists sound bar brands with a search box. A tap opens LocalPowerActivity for the chosen brand
 * under the category "SoundBar", either immediately or via an ad helper. onCreate reads the stored
 * IR flag, calls AdsIntersitial to set adNumber and create at most one ad helper, builds the brand
 * list, and binds everything through showBrandList. The click handler and onDestroy rely on haveIR
 * and adNumber staying as they were set at creation.
 */
package com.altano.technikauniversalremote.remotecontrol;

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
import com.altano.technikauniversalremote.data.DbHelper;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public class RemoteSoundBarList extends AppCompatActivity {

    public static int i;
    Fragment mFragment;
    Cursor cursor;
    Intent intent;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    String userId;
    DatabaseReference myRef;
    FirebaseDatabase database;
    /**
     * Set to true on each tap and passed to the ad helpers alongside the brand.
     */
    Boolean checkError = false;
    /**
     * Loaded from the "IrC" preferences under "nmmber". It decides which ad helpers can exist and
     * which click paths are taken.
     */
    Boolean haveIR;

    //For Ads
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;
    /**
     * Holds the preference value that AdsIntersitial copies in. Only 1, 2 and 3 have click cases,
     * so with any other value a tap opens nothing.
     */
    int adNumber;
    int restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content of the activity to use the remote_list_view.xml layout file
        setContentView(R.layout.remote_list_view);

        //Check Phone Support IR
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // A missing flag gives false, so such a device follows the non-IR paths. It is read ahead
        // of AdsIntersitial because that method tests it.
        haveIR = prefs.getBoolean("nmmber", false);

        //get Ads
        AdsIntersitial();

        // Must exist before showBrandList builds the adapter on it. Display order is
        // insertion order.
        remote = new ArrayList<Word>();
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

        showBrandList();

    }

    /**
     * Connects the brand list, the search field and the click handler.
     */
    private void showBrandList() {

        // Built on the remote list filled in onCreate, with remote_list_item as the row layout.
        // Its filter backs the search field.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // Each edit passes the full current text to the adapter's filter. The empty before and
        // after methods exist only to satisfy TextWatcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set a click listener on that View
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                checkError = true;
                // The name comes from the row's own text view. After a search, the row shown at a
                // position may differ from the entry at that index in remote.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                final String text = textView.getText().toString();

                // With IR, modes 1 and 2 hand the navigation to an ad helper, giving it
                // LocalPowerActivity, the flag, the brand and "SoundBar".
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // This is the only use of googleAdMob, and it is the one case in which
                            // AdsIntersitial creates it.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, text, "SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, text, "SoundBar");
                            break;
                        case 3:
                            // In mode 3 no ad is shown. The intent carries the brand under
                            // "STRING_I_NEED" and "SoundBar" under "STRING_I_NEED_FOR_DEVICES".
                            intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                    }

                } else {
                    // No IR means no GoogleAdMob helper was built, so mode 1 starts
                    // LocalPowerActivity straight away, exactly as mode 3 does.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        case 2:
                            // For mode 2 the non-IR path calls FbAdpopupNoShow, where the IR path
                            // calls FbAdpopupShow. The arguments are the same.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, text, "SoundBar");
                            break;
                        case 3:
                            intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. MainActivity is then launched, so leaving this list
        // always returns there.
        super.onBackPressed();
        startActivity(new Intent(RemoteSoundBarList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // A FaceBookAds helper is created only in mode 2, so it is released under that same
        // condition before the activity is torn down.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial(){

        // Requires the layout set in onCreate to already be in place. Both helpers receive this
        // view for their banner.
        final View view = findViewById(R.id.getView);
        //Check What Ads Use In Remote Layout
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 1);
        // The result is the stored "nmmber" value, or 1 if absent. A stored 2 gives adNumber 2.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // Phone Support IR
        if (haveIR) {
            // IR devices get a Google banner and interstitial in mode 1, a Facebook banner and
            // popup in mode 2, and nothing in mode 3.
            switch (adNumber) {
                case 1:
                    // Google Ads
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    //FaceBook Ads
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();

                    break;
            }
        } else {
            // Phone Not Support IR
            switch (adNumber) {
                // On non-IR devices only mode 2 creates a helper. googleAdMob stays null, which
                // the click handler avoids by never calling it here.
                case 2:
                    //FaceBook Ads
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }

}
