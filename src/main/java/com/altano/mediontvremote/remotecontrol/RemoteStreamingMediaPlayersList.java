/*
 * Shows a searchable list of streaming media player brands in which each entry also stores the
 * activity class to open, so the tap handler looks up the target class instead of naming one. The
 * list holds a single entry, RCA, paired with LocalPowerActivity. As in the other brand lists, the
 * IR flag from "IrC" is read before AdsIntersitial reads the ad number from "Ads" and creates
 * matching ad objects, and the tap handler repeats that same choice. Launches carry the brand and
 * the category "StreamingMedia".
 */
package com.altano.mediontvremote.remotecontrol;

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
import com.altano.mediontvremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    DbHelper mDbHelper;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    Cursor cursor;
    /**
     * Turned true on each tap before being passed to the ad calls; onDestroy also reads it.
     */
    Boolean checkError = false;
    Intent intent;
    String userId;
    /**
     * Loaded from preferences in onCreate; it is never null because getBoolean returns a
     * primitive.
     */
    Boolean haveIR;
    public static int i = 0;
    DatabaseReference myRef;
    Fragment mFragment;
    FirebaseDatabase database;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Together with haveIR, adNumber picks AdMob, Facebook or a direct launch; numbers outside 1
     * to 3 make taps do nothing.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);

        // Runs before the list is wired, so the ad objects the tap handler uses already exist.
        AdsIntersitial();

        // Create a list of words
        remote = new ArrayList<Word>();
        // The second argument is the screen to open; the tap handler reads it back with
        // retrieveClassName.
        remote.add(new Word("RCA", LocalPowerActivity.class));

        showBrandList();
    }

    private void showBrandList() {
        // Create and setup the WordAdapter
        remoteListAdapter = new WordAdapter(this, remote,R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText search = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                // Stays null until a matching entry is found; it then becomes the intent target
                // and is passed to the ad calls.
                Class targetClass = null;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String deviceBrand = textView.getText().toString();

                // If the row text equals the entry at the same index, that entry's class is used
                // without searching.
                if (textView.getText().toString().equals(remote.get(position).getmText())) {
                    targetClass = remote.get(position).retrieveClassName();
                } else {
                    // the shown list may be filtered, so search forward for the matching entry
                    while (!textView.getText().toString().equals(remote.get(position).getmText())) {
                        // The pre-increment both advances position and reads that next entry, so
                        // when the loop stops targetClass belongs to the matching entry. Example:
                        // a row at position 0 whose text equals remote index 2 checks 0, reads 1,
                        // checks 1, reads 2, checks 2 and stops.
                        targetClass = remote.get(++position).retrieveClassName();
                    }
                }

                // Example: with haveIR true and adNumber 3, tapping RCA starts targetClass with
                // STRING_I_NEED RCA and STRING_I_NEED_FOR_DEVICES StreamingMedia.
                if (haveIR) {
                    switch (adNumber) {
                        case 1: googleAdMob.showGoogleAdMob(targetClass, checkError, deviceBrand, "StreamingMedia"); break;
                        case 2: faceBookAds.FbAdpopupShow(targetClass, checkError, deviceBrand, "StreamingMedia"); break;
                        case 3:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Without IR, 1 and 3 open the screen directly. Other values open nothing.
                    switch (adNumber) {
                        case 1:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        // faceBookAds exists here because AdsIntersitial builds it for adNumber 2
                        // whatever haveIR holds.
                        case 2: faceBookAds.FbAdpopupNoShow(targetClass, checkError, deviceBrand, "StreamingMedia"); break;
                        case 3:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", deviceBrand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs, then MainActivity is started with a new intent.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is released only when it was built, which needs adNumber 2; checkError does
        // not change the outcome.
        if (faceBookAds != null) {
            if (checkError) {
                if (adNumber == 2) {
                    faceBookAds.FbDestroy();
                }
            } else {
                if (adNumber == 2) {
                    faceBookAds.FbDestroy();
                }
            }
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        View adview = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // adNumber equals the stored "nmmber" in "Ads", or 1 when none is stored. A stored 2, for
        // example, creates Facebook ads with or without IR.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber",1);
        }
        adNumber = restoredText;

        // As in the tap handler, IR allows AdMob for 1 and Facebook for 2, while without IR only 2
        // builds ad objects.
        if (haveIR) {
            switch (adNumber){
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(adview);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adview);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            switch (adNumber){
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(adview);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
