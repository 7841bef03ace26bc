/*
 * Lists streaming media player brands, each paired with the activity it opens. On a tap, it starts
 * that activity with the brand and device type "StreamingMedia", directly or through an ad helper.
 * haveIR from "IrC" and adNumber from "Ads" are read in onCreate before the list is built.
 * Together they decide which ad helpers AdsIntersitial creates and which path the click listener
 * takes. The listener first finds the tapped entry's class in remote by name, then passes that
 * class where the other lists pass a fixed activity.
 */
package com.altano.dynexuniversalremote.remotecontrol;

import android.content.Context;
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
import com.altano.dynexuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    WordAdapter remoteListAdapter;
    public static int i;
    ArrayList<Word> remote;
    FirebaseDatabase database;
    DatabaseReference myRef;
    /**
     * True from the first tap on; it is passed to each ad helper call.
     */
    Boolean checkError = false;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    String userId;
    Intent intent;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    int restoredText;
    /**
     * Ad path selector; only 1, 2 and 3 have cases.
     */
    int adNumber;
    Fragment mFragment;
    /**
     * Picks the switch table in AdsIntersitial and in the click listener.
     */
    Boolean haveIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences irc = getSharedPreferences("IrC", Context.MODE_PRIVATE);
        // False unless "IrC" stores a "nmmber" value; it must be set before AdsIntersitial runs.
        haveIR = irc.getBoolean("nmmber", false);

        AdsIntersitial();

        remote = new ArrayList<Word>();
        // Unlike the other lists, this Word also stores the activity to open, which is read back
        // with retrieveClassName. With one entry, the filter can show at most one row.
        remote.add(new Word("RCA", LocalPowerActivity.class));


        // Follows the list setup because the adapter is built from remote.
        showBrandList();
    }

    private void showBrandList() {
        remoteListAdapter = new WordAdapter(RemoteStreamingMediaPlayersList.this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on the whole current text after each edit.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Opens the remote for the clicked brand, with or without an ad first
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                // brand is the row's visible text, and it is also the key used to find the
                // matching Word below.
                String brand = textView.getText().toString();

                // The else branch runs only when the names differ, so its loop body runs at least
                // once; either way targetClass is assigned before the intents use it.
                Class targetClass = null;
                // Example: unfiltered, a tap on row 0 shows "RCA", which equals remote.get(0), so
                // that entry's stored class is used.
                if (textView.getText().toString().equals(remote.get(position).getmText())){
                    targetClass = remote.get(position).retrieveClassName();

                }else{
                    // In a filtered list the position is off; scan forward for the clicked name
                    while (!(textView.getText().toString().equals(remote.get(position).getmText()))){
                        // Each step moves to the next entry and takes its class, stopping at the
                        // first entry whose name equals the tapped text.
                        position++;
                        targetClass = remote.get(position).retrieveClassName();
                    }
                }


                // With haveIR, cases 1 and 2 hand targetClass to the googleAdMob or faceBookAds
                // helper, and case 3 starts it directly.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(targetClass, checkError, brand, "StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass, checkError, brand, "StreamingMedia");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent2);
                            break;
                    }
                } else {
                    // Cases 1 and 3 start targetClass directly. Only case 2 goes through
                    // faceBookAds.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        case 2:
                            // Uses the no-show variant with the same arguments that the haveIR
                            // branch gives FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(targetClass, checkError, brand, "StreamingMedia");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent2.putExtra("STRING_I_NEED", brand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // MainActivity is started after the default back handling runs.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // faceBookAds exists only for adNumber 2, so FbDestroy runs only on the helper that
        // AdsIntersitial built.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }

        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Banner container handed to the ad helper that gets built.
        View view = findViewById(R.id.getView);
        SharedPreferences adsPreference = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // adNumber becomes the stored "nmmber" value, or 1 when none is stored. At 0, 3 or other
        // values, no ad objects are made.
        restoredText = adsPreference.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = adsPreference.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With haveIR, 1 builds googleAdMob with a banner and interstitial, and 2 builds
        // faceBookAds the same way.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    // Its GoogleAdMob
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    // Its FacebookAds
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                case 3:
                    break;
            }
        } else {
            // Without haveIR only 2 builds a helper, which is why the click listener starts
            // targetClass directly for 1.
            switch (adNumber) {
                case 1:
                    break;
                case 2:
                    // Its FacebookAds
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                case 3:
                    break;
            }
        }
    }
}
