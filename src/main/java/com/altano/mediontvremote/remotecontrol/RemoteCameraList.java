/*
 * Shows a searchable list of camera brands and, when one is tapped, opens LocalPowerActivity for
 * that brand with the device type "Camera", either directly or through an ad helper. onCreate
 * reads the IR flag, then AdsIntersitial reads the ad choice and builds the matching helper, then
 * the list is filled and showBrandList wires the adapter, search box and click handler. The click
 * handler depends on the state those steps leave behind. haveIR and adNumber pick its branch, and
 * the helper it calls must have been created for the same pair.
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

public class RemoteCameraList extends AppCompatActivity {

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    /**
     * Brand names for the list, filled once in onCreate before showBrandList builds the adapter
     * over them.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    public static int i;
    /**
     * Set to true on each item tap before being passed to an ad helper; nothing shown here sets it
     * back to false.
     */
    Boolean checkError = false;
    Intent intent;
    Fragment mFragment;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Cursor cursor;
    /**
     * Boxed, so it has to be read in onCreate before AdsIntersitial or the click handler unbox it.
     */
    Boolean haveIR;
    int restoredText;
    /**
     * Created only when haveIR is true and adNumber is 1, which is also the only click branch that
     * calls it; otherwise it stays null.
     */
    GoogleAdMob googleAdMob;
    /**
     * Created whenever adNumber is 2, with or without IR, and used only by the case 2 click
     * branches and onDestroy.
     */
    FaceBookAds faceBookAds;
    /**
     * Selects the ad path: 1 and 2 pick a helper, and 3 builds none and opens the screen directly.
     * It is set once in AdsIntersitial.
     */
    int adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before AdsIntersitial and showBrandList look up getView,
        // list_product and etSearch.
        setContentView(R.layout.remote_list_view);
        // haveIR has to be read before AdsIntersitial, because that method branches on it.
        SharedPreferences mPrefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = mPrefs.getBoolean("nmmber", false);

        AdsIntersitial();




        remote = new ArrayList<>();

      remote.add(new Word("Aigo"));
                remote.add(new Word("BenQ"));
                remote.add(new Word("Canon"));
                remote.add(new Word("Haier"));
                remote.add(new Word("Kodak"));
                remote.add(new Word("Minolta"));
                remote.add(new Word("Nikon"));
                remote.add(new Word("Olympus"));
                remote.add(new Word("Panasonic"));
                remote.add(new Word("Pentax"));
                remote.add(new Word("Samsung"));
                remote.add(new Word("Sony"));


        showBrandList();
    }


    private void showBrandList() {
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
                // Each edit filters with the full current text, so the start, before and count
                // values are not needed.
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
                // The name comes from the tapped row rather than remote.get(i), so it matches the
                // shown row even when the filter has narrowed the list.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();
                // Each ad case here needs the helper AdsIntersitial made for the same haveIR and
                // adNumber; case 3 needs none, and any other value does nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            // STRING_I_NEED carries the brand and STRING_I_NEED_FOR_DEVICES the
                            // device type, the same two values the ad helpers receive.
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                    }
                } else {
                    // Without IR, only case 2 has an ad object. Cases 1 and 3 open the screen
                    // directly. Any other adNumber opens nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent1);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {

        // The default back handling runs first, then MainActivity is started as a new screen.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // faceBookAds exists only when adNumber is 2, so both checks hold together, and FbDestroy
        // runs before the activity's own teardown.
        if (faceBookAds != null) {
            if (adNumber == 2)
                faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);

        SharedPreferences mPrefs = getSharedPreferences("Ads", MODE_PRIVATE);

        // adNumber ends up as the stored value, or 1 when nothing is stored. The second read
        // returns the same value.
        restoredText = mPrefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = mPrefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // With IR, cases 1 and 2 each place a banner in getView and prepare an interstitial; any
        // other value, including 3, builds nothing.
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
