/*
 * Lists streaming media player brands with a search box and, on a tap, opens the activity class
 * stored with the chosen brand, passing the device type "StreamingMedia". As in the other brand
 * lists, onCreate reads haveIR from the "IrC" preferences before AdsIntersitial, which builds an
 * ad object from the stored adNumber. The click handler looks the brand up in remote to find its
 * class, then branches on haveIR and adNumber to launch it directly or through the matching ad
 * helper. onDestroy releases the Facebook ad, and back navigation starts MainActivity.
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

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {


    public static int i;
    FirebaseDatabase database;
    DatabaseReference myRef;
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;
    Intent intent;
    /**
     * Must be set before AdsIntersitial and the click handler unbox it; it reads false when the
     * preference is absent.
     */
    Boolean haveIR;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Fragment mFragment;
    /**
     * Turned to true on each tap and passed to the ad helpers.
     */
    Boolean checkError = false;
    String userId;
    /**
     * Full brand list in insertion order; the click handler indexes into it to find each brand's
     * activity class.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    /**
     * Set once in AdsIntersitial; it decides which ad helper, if any, the click handler calls.
     */
    int adNumber, restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before AdsIntersitial and showBrandList find their views.
        setContentView(R.layout.remote_list_view);

        SharedPreferences spr = getSharedPreferences("IrC", MODE_PRIVATE);

        haveIR = spr.getBoolean("nmmber", false);


        // Set up the banner and interstitial ads
       AdsIntersitial();


        // Create the list of streaming media player brands
        remote = new ArrayList<Word>();


        // Each Word here also carries the activity class to open, which the click handler reads
        // back through retrieveClassName; RCA is the only entry.
        remote.add(new Word("RCA", LocalPowerActivity.class));

        showBrandList();


    }

    private void showBrandList() {
        // The adapter presents remote as remote_list_item rows and provides the filter the search
        // box drives.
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
                // The whole current text is used for each refilter, not only the changed
                // characters.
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
                TextView textView = view.findViewById(R.id.txt_pdt_name);







                String intentData = textView.getText().toString();
                // className stays null until one of the branches below assigns it; every launch
                // path in this handler uses it instead of a fixed activity.
                Class className = null;
                // With an active filter the position may not match the full list, so search forward for the brand
                if (textView.getText().toString().equals(remote.get(position).getmText())) {

                    className = remote.get(position).retrieveClassName();

                } else {
                    // Each pass moves position forward by one and takes that entry's class, then
                    // checks the entry now at position, so className ends as the class of the
                    // entry with the tapped name. Example: a tapped row at position 0 whose brand
                    // is stored at index 2 steps to 1, then to 2, and stops.
                    while (!textView.getText().toString().equals(remote.get(position).getmText())) {
                        className = remote.get(++position).retrieveClassName();
                    }
                }


                // With IR, only adNumber 1 and 2 have an ad object behind them, 3 starts className
                // directly, and other values open nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1: {

                            // The resolved class goes to the helper together with checkError, the
                            // brand and "StreamingMedia".
                            googleAdMob.showGoogleAdMob(className, checkError, intentData, "StreamingMedia");

                            break;
                        }

                        case 2: {

                            faceBookAds.FbAdpopupShow(className, checkError, intentData, "StreamingMedia");
                            break;
                        }


                        case 3: {
                            // The extras must use the same keys and values as the other
                            // direct-launch case so the started activity gets the same data.
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, className);
                            intent.putExtra("STRING_I_NEED", intentData);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                    }

                } else {

                    switch (adNumber) {
                        case 1: {

                            // Without IR, googleAdMob is never built, so case 1 starts className
                            // directly.
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, className);
                            intent.putExtra("STRING_I_NEED", intentData);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                        case 2: {
                            // faceBookAds is created for adNumber 2 in this branch too; this path
                            // calls FbAdpopupNoShow instead.
                            faceBookAds.FbAdpopupNoShow(className, checkError, intentData, "StreamingMedia");
                            break;
                        }

                        case 3: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, className);
                            intent.putExtra("STRING_I_NEED", intentData);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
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
        // Default back handling first, then MainActivity is started explicitly.
        super.onBackPressed();
        Intent go = new Intent(this, MainActivity.class);
        startActivity(go);
    }

    @Override
    protected void onDestroy() {

        // Only adNumber 2 creates faceBookAds, so the release applies only then and runs before
        // super.onDestroy.
        if (faceBookAds != null && adNumber == 2)
            faceBookAds.FbDestroy();



        super.onDestroy();
    }

    /**
     * Creates at most one ad object for the stored adNumber and attaches its banner to the getView
     * container. Example: haveIR false with a stored 1 builds nothing, which matches the direct
     * launch in the click handler.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences spr = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key yields 1, the AdMob choice.
        restoredText = spr.getInt("nmmber", 1);

        if (restoredText != 0) {
            restoredText = spr.getInt("nmmber", 1);
        }

        // A stored 0 stays 0 and matches no case in either switch.
        adNumber = restoredText;
        if (haveIR) {
            switch (adNumber) {

                case 1: {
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
            // Without IR, only case 2 builds an ad object.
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
