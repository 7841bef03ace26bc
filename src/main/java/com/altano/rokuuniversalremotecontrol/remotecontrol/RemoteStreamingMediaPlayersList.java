/*
 * Offers a searchable list of streaming media player brands in which each entry carries the
 * activity class to open, and starts that class for the tapped brand. As in the other brand lists,
 * onCreate reads the IR flag, AdsIntersitial picks the ad choice and its helper, and showBrandList
 * binds the list. The click handler first maps the tapped row back to its entry in the full list
 * to find the target class. It then routes through an ad helper or starts the class directly,
 * depending on haveIR and adNumber.
 */
package com.altano.rokuuniversalremotecontrol.remotecontrol;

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
import com.altano.rokuuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Fragment mFragment;
    /**
     * checkError becomes true on the first tap. haveIR must be set in onCreate before
     * AdsIntersitial branches on it.
     */
    Boolean checkError = false, haveIR;
    DatabaseReference myRef;
    Intent intent;
    public static int i;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * adNumber is the stored ad choice, and haveIR together with it decides which helper field is
     * filled.
     */
    int restoredText, adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // AdsIntersitial branches on this flag, so it must be read beforehand. A missing key gives
        // false.
        haveIR = prefs.getBoolean("nmmber", false);
        // This runs after setContentView so that its view lookup finds the ad container.
        AdsIntersitial();
        remote = new ArrayList<Word>();

        // Each Word here also carries its target activity, which the click handler reads back with
        // retrieveClassName.
        remote.add(new Word("RCA", LocalPowerActivity.class));

        showBrandList();
    }

    private void showBrandList() {
        remoteListAdapter = new WordAdapter(RemoteStreamingMediaPlayersList.this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        // Each change hands the full current search text to the adapter's filter.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkError = true;
                TextView brand = view.findViewById(R.id.txt_pdt_name);
                // brandName is what the user saw on the row and is the value passed on as the
                // brand extra.
                String brandName = brand.getText().toString();
                // targetClass starts null and is set from the matching Word below. Every Intent
                // and helper call after that uses it.
                Class targetClass = null;
                // With no search active, row i is entry i of remote, so the texts match and that
                // entry's class is used. Example: tapping row 0 reads "RCA" and picks
                // LocalPowerActivity.
                if (brand.getText().toString().equals(remote.get(i).getmText())) {
                    targetClass = remote.get(i).retrieveClassName();
                } else {
                    // The list is filtered: search forward in the full list for the clicked brand
                    int index = i;
                    // Each step assigns the class of the next entry, so when the loop stops,
                    // targetClass belongs to the match. This relies on the brand appearing after
                    // position i in remote. Example: a brand at full index 5 shown as filtered row
                    // 1 makes index go 2, 3, 4, 5, and the class from index 5 is kept.
                    while (!brand.getText().toString().equals(remote.get(index).getmText())) {
                        index = index + 1;
                        targetClass = remote.get(index).retrieveClassName();
                    }
                }

                // Helpers are called only for pairs under which AdsIntersitial built them, so the
                // two switches must be changed together. An adNumber outside 1 to 3 makes the tap
                // a no-op.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(targetClass, checkError, brandName, "StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass, checkError, brandName, "StreamingMedia");
                            break;
                        case 3:
                            // Choice 3 skips ads and starts the resolved class with the brand and
                            // "StreamingMedia" extras.
                            Intent intent1 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent1.putExtra("STRING_I_NEED", brandName);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent1);
                            break;
                    }
                } else {
                    switch (adNumber) {
                        case 1:
                            // Without IR, choice 1 has no helper, so the resolved class is started
                            // directly.
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", brandName);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(targetClass, checkError, brandName, "StreamingMedia");
                            break;
                        case 3:
                            Intent intent1 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent1.putExtra("STRING_I_NEED", brandName);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started after the default back handling, so leaving this list opens the
        // main screen.
        super.onBackPressed();
        startActivity(new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Release happens before super.onDestroy, and only for choice 2, the one choice that
        // creates faceBookAds.
        if (faceBookAds != null) {
            if (adNumber == 2)
                faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        View getView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing value reads as 1, the AdMob choice.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, choice 1 builds the GoogleAdMob banner and interstitial, choice 2 the
        // FaceBookAds banner and popup, and choice 3 nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(getView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(getView);
                    faceBookAds.FbAdpopupCreate();
                    break;
                case 3:
                    break;
            }
        } else {
            // Without IR, only choice 2 builds a helper. The other choices leave both fields null.
            switch (adNumber) {
                case 1:
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(getView);
                    faceBookAds.FbAdpopupCreate();
                    break;
                case 3:
                    break;
            }
        }
    }
}
