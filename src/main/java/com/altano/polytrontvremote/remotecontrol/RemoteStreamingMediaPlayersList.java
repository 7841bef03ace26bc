/*
 * Shows a searchable list of streaming media player brands, where each entry also names the screen
 * to open. A tap opens that screen with the brand and the category "StreamingMedia", either
 * directly or through an ad helper. onCreate reads the IR flag, then AdsIntersitial sets adNumber
 * and builds the ad helper that mode needs. Next the list is filled and showBrandList attaches the
 * adapter, the filter and the click handler. On a tap the handler finds the tapped entry's target
 * class in remote and then branches on haveIR and adNumber as the other brand lists do.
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

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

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
     * Set to true at the start of every tap before it is passed to the ad helpers.
     */
    Boolean checkError = false;
    ArrayList<Word> remote;
    Fragment mFragment;
    /**
     * Read in onCreate before AdsIntersitial and before any tap; both branch on it.
     */
    Boolean haveIR;
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content of the activity to use the remote_list_view.xml layout file
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // Key "nmmber" in the "IrC" preferences file; false when absent.
        haveIR = prefs.getBoolean("nmmber", false);

        // Must follow setContentView (it finds R.id.getView) and the haveIR read.
        AdsIntersitial();

        remote = new ArrayList<>();

        // Unlike the other brand lists, each entry also carries the class that a tap opens.
        remote.add(new Word("RCA", LocalPowerActivity.class));

        // remote must be filled before this, since the adapter is built from it.
        showBrandList();
    }

    private void showBrandList(){

        remoteListAdapter = new WordAdapter(RemoteStreamingMediaPlayersList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);

        EditText editText = findViewById(R.id.etSearch);


        listView.setAdapter(remoteListAdapter);



        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters on the whole current text; an empty box passes "".
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                // Brand name shown in the clicked row
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                final String brand = textView.getText().toString();
                // Stays null until an entry of remote matches the tapped text.
                Class targetClass = null;

                // The list may be filtered, so look forward in the full list for the matching entry
                if (textView.getText().toString().equals(remote.get(position).getmText())){
                    targetClass = remote.get(position).retrieveClassName();
                } else {
                    // Requires the tapped name to occur at or after position in remote. With the
                    // single RCA entry, position 0 already matches, so the first branch is taken.
                    while (!textView.getText().toString().equals(remote.get(position).getmText())){
                        position++;
                        // The class is read after each step, so when the loop ends targetClass
                        // belongs to the entry whose text matched.
                        targetClass = remote.get(position).retrieveClassName();
                    }
                }

                // googleAdMob exists only for IR with value 1, and faceBookAds only for value 2;
                // value 3 opens targetClass directly. Any other adNumber makes the tap do nothing.
                if (haveIR){
                    switch (adNumber){
                        case 1:
                            // Hands the resolved targetClass, rather than a fixed screen, to the
                            // AdMob helper.
                            googleAdMob.showGoogleAdMob(targetClass, checkError, brand, "StreamingMedia"); break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass, checkError, brand, "StreamingMedia"); break;
                        case 3:
                            // This branch assigns the activity's intent field, while the non-IR
                            // branch declares a local of the same name.
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent); break;
                    }
                } else {
                    Intent intent;
                    // Without IR, 1 and 3 open targetClass directly with no ad, 2 goes through
                    // faceBookAds, and other values do nothing.
                    switch (adNumber){
                        case 1:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent); break;
                        // The non-IR path calls FbAdpopupNoShow with the same arguments that the
                        // IR path passes to FbAdpopupShow.
                        case 2: faceBookAds.FbAdpopupNoShow(targetClass, checkError, brand, "StreamingMedia"); break;
                        case 3:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent); break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Starts MainActivity after the default back handling.
        Intent backbutton=new Intent(this, MainActivity.class);
        startActivity(backbutton);

    }

    @Override
    protected void onDestroy() {
        // faceBookAds exists only when adNumber is 2, so the release runs only in that case.
        if (faceBookAds != null && adNumber == 2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Sets adNumber from preferences and builds the helper that later taps need, placing its
     * banner in the getView container.
     */
    public void AdsIntersitial(){

        View view = findViewById(R.id.getView);

        SharedPreferences Ads = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key gives 1. A stored value survives the second read unchanged, for example 2
        // stays 2.
        restoredText = Ads.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = Ads.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, 1 builds the AdMob helper and 2 the Facebook helper; other values build
        // neither.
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
            // Without IR only value 2 builds a helper, matching the one non-IR tap case that calls
            // faceBookAds.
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
