/*
 * Lists streaming media player brands with a search filter, and a tap starts the class carried by
 * the tapped entry, passing the brand name and the device type "StreamingMedia", either directly
 * or through an ad helper. onCreate reads the IR flag, then AdsIntersitial sets adNumber and
 * creates the matching helper before the list is built. Unlike the name-only lists, each entry
 * holds a target class, and the click handler matches the tapped row's text against remote to find
 * which class to start.
 */
package com.altano.boseuniversalremotecontrol.remotecontrol;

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
import com.altano.boseuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Intent intent;
    SQLiteDatabase db;
    Cursor cursor;
    DbHelper mDbHelper;
    Fragment mFragment;
    public static int i;

    String userId;
    /**
     * Set to true on each click and passed on unchanged to the helper calls.
     */
    Boolean checkError = false;
    Boolean haveIR;
    int restoredText;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Set by AdsIntersitial and read by the click handler and onDestroy to pick the same helper.
     */
    int adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // A missing key gives false, so both later switches use their non-IR branches.
        haveIR = prefs.getBoolean("nmmber", false);

        // Needs the layout inflated for the banner container and haveIR already read.
        AdsIntersitial();

        // brand category list
        remote = new ArrayList<>();
        // The entry carries LocalPowerActivity.class as its second argument; the click handler
        // reads a class back through retrieveClassName and starts that class.
        remote.add(new Word("RCA", LocalPowerActivity.class));


        // The adapter is created from remote inside, so remote must already hold its entries.
        showBrandList();


    }

    // show the brand list with its search filter and handle item clicks
    private void showBrandList() {

        // find Remote category list
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView remoteListView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);

        //Remote list(Remote activities categories)
        remoteListView.setAdapter(remoteListAdapter);

        // add editText to filter
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the adapter filter with the full current text on every edit.
                RemoteStreamingMediaPlayersList.this.remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });
        remoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                TextView textView = view.findViewById(R.id.txt_pdt_name);
                // The brand name is taken from the visible row, so it matches what was tapped
                // whatever the filter state.
                String productName = textView.getText().toString();

                // Stays null until a matching entry is found.
                Class<?> targetClass = null;
                // When filtering has not shifted anything, the row at position is the entry
                // itself, and its class is used at once. With the single entry here, position 0
                // matches on the first check.
                if (textView.getText().toString().equals(remote.get(position).getmText())) {
                    targetClass = remote.get(position).retrieveClassName();
                } else {
                    // a filtered position may differ from the full list, so search forward for the clicked brand
                    while (!textView.getText().toString().equals(remote.get(position).getmText())) {
                        // Each step moves to the next entry and takes its class, so targetClass
                        // ends up as the class of the first entry from position on whose text
                        // equals the row's.
                        position++;
                        targetClass = remote.get(position).retrieveClassName();
                    }
                }

                // Mirrors AdsIntersitial. With IR, 1 means AdMob, 2 Facebook and 3 starts
                // targetClass directly. Without IR, 2 goes through Facebook and 1 and 3 start
                // targetClass directly. Other adNumber values do nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // googleAdMob was created by AdsIntersitial for exactly this IR and
                            // adNumber 1 combination.
                            googleAdMob.showGoogleAdMob(targetClass, checkError, productName,"StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass, checkError, productName,"StreamingMedia");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            // Same extras as the helpers receive: the brand under "STRING_I_NEED"
                            // and the device type under "STRING_I_NEED_FOR_DEVICES".
                            intent.putExtra("STRING_I_NEED", productName);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    switch (adNumber) {
                        case 1: {

                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", productName);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","StreamingMedia");
                            startActivity(intent);

                            break;
                        }
                        case 2:
                            // The non-IR path calls FbAdpopupNoShow on the helper built for mode
                            // 2.
                            faceBookAds.FbAdpopupNoShow(targetClass, checkError, productName,"StreamingMedia");
                            break;
                        case 3: {

                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", productName);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","StreamingMedia");
                            startActivity(intent);
                            break;
                        }

                    }
                }

            }

        });
    }

    // Fire an intent to start the Main Activity
    @Override
    public void onBackPressed() {
        // The default back handling closes this screen, then MainActivity is started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Only mode 2 creates faceBookAds, so FbDestroy is called only on a helper that exists,
        // before the superclass cleanup.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();

    }



    public void AdsIntersitial() {

        View getView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A stored value is read back unchanged, so adNumber is the stored number or 1.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }

        // For example, a stored 1 with IR builds GoogleAdMob, while a stored 1 without IR builds
        // nothing, and clicks start targetClass directly.
        adNumber = restoredText;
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
            }
        } else {
            // Without IR only mode 2 builds a helper; any other value leaves both helper fields
            // null.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(getView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }
}
