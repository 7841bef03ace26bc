/*
 * Lists HDMI switch brands with a live search and, on a tap, opens LocalPowerActivity for the
 * chosen brand with the device type "HDMISwitch". Setup runs in a fixed order: the IR flag is
 * read, AdsIntersitial turns the stored ad number into at most one ad helper, and showBrandList
 * attaches the adapter, filter and click handler. On a tap, the handler picks one of the helpers
 * or a plain Intent from haveIR and adNumber, so each branch relies on AdsIntersitial having built
 * the helper for that same pair.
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

public class RemoteHDMISwitchList extends AppCompatActivity {
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    /**
     * Filled with five names in onCreate; the adapter is built over this list afterwards.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    public static int i;
    /**
     * Becomes true on the first tap and is handed to the ad helpers on every tap after that.
     */
    Boolean checkError = false;
    Intent intent;
    Fragment mFragment;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Cursor cursor;
    /**
     * Boxed Boolean, read from the "IrC" preferences; it must hold a value before AdsIntersitial
     * and the click handler test it.
     */
    Boolean haveIR;
    int restoredText;
    /**
     * Only assigned for haveIR with adNumber 1, the same pair under which the click handler calls
     * it.
     */
    GoogleAdMob googleAdMob;
    /**
     * Assigned whenever adNumber is 2, and only called in that case by the click handler and
     * onDestroy.
     */
    FaceBookAds faceBookAds;
    /**
     * Copied from restoredText in AdsIntersitial and left unchanged while the activity lives.
     */
    int adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that every findViewById call in AdsIntersitial and showBrandList finds its
        // view.
        setContentView(R.layout.remote_list_view);
        // haveIR must be known before AdsIntersitial, since that method builds different helpers
        // with and without IR.
        SharedPreferences mPrefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = mPrefs.getBoolean("nmmber", false);

        AdsIntersitial();




        remote = new ArrayList<>();

      remote.add(new Word("Kinivo"));
                remote.add(new Word("Panlong"));
                remote.add(new Word("Portta"));
                remote.add(new Word("Rocketfish"));
                remote.add(new Word("Sabrent"));


        showBrandList();
    }


    private void showBrandList() {
        // The adapter shows one remote_list_item row per entry of remote and supplies the filter
        // used by the search box.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText searchEditText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text goes to the filter on each change, not only the edited
                // span.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkError = true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                // Reading the row's own text keeps the brand right after filtering, when position
                // i may not index the same entry in remote.
                String brand = textView.getText().toString();
                // With IR, case 1 uses googleAdMob and case 2 uses faceBookAds, each made for this
                // pair in AdsIntersitial; case 3 starts the screen itself.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            // The extras carry the brand and the fixed device type "HDMISwitch"
                            // for LocalPowerActivity.
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Cases 1 and 3 skip ads and start the screen themselves. Values outside 1 to 3
                    // do nothing on tap.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent1);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // After the default back step, MainActivity is started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // The two checks line up with AdsIntersitial, which creates faceBookAds only for adNumber
        // 2.
        if (faceBookAds != null) {
            if (adNumber == 2)
                faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // Banners from either helper are placed into the getView container.
        View view = findViewById(R.id.getView);

        SharedPreferences mPrefs = getSharedPreferences("Ads", MODE_PRIVATE);

        // The result is the stored number, or 1 if the key is absent. A stored value is read again
        // unchanged.
        restoredText = mPrefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = mPrefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // For adNumber 3 or any value other than 1 and 2, no helper is created, matching the click
        // handler's direct or empty branches.
        if (haveIR) {
            switch (adNumber) {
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
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }


}
