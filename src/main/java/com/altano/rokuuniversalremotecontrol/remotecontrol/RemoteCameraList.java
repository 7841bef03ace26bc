/*
 * Shows a searchable list of camera brand names and, when a row is tapped, opens
 * LocalPowerActivity for that brand with the category "Camera", either directly or through an ad
 * helper. onCreate first reads two saved preferences: the IrC flag goes into haveIR and the Ads
 * number into adNumber. AdsIntersitial uses both to build at most one of googleAdMob or
 * faceBookAds and to load its banner. The click listener later branches on the same pair, so it
 * calls the helper that was built at start-up. onDestroy releases the FaceBookAds helper, and back
 * navigation leads to MainActivity.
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

public class RemoteCameraList extends AppCompatActivity {
    public static int i;
    ArrayList<Word> remote;
    Fragment mFragment;
    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    Intent intent;
    /**
     * Set to true on every tap before it is passed to an ad helper, so the helpers always receive
     * true from this screen.
     */
    Boolean checkError = false;
    /**
     * Read from the IrC preferences under key nmmber, and false when absent. It picks the branch
     * taken by both AdsIntersitial and the click listener.
     */
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Ad mode from the Ads preferences. Values other than 1, 2 and 3 build no helper and make a
     * tap do nothing in either branch.
     */
    int adNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before AdsIntersitial and showBrandList, because both look up
        // views in it with findViewById.
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        // haveIR has to be read before this call, since AdsIntersitial branches on it to choose
        // which ad helper to build.
        AdsIntersitial();
        // The order of the adds is the order in which the brands appear on screen, and
        // showBrandList needs this list filled before it runs.
        remote = new ArrayList<Word>();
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
    private void showBrandList(){
        // The adapter wraps remote with the remote_list_item row layout; the search box and the
        // click listener below both work through it.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        final EditText ed = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change hands the full current text of the search box to the adapter's
                // filter, so the rows shown follow what was typed.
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
                // The name comes from the tapped row's text view rather than from indexing remote
                // by position, so it is the name that row displays.
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                String selected_product_name = tv.getText().toString();
                // Example: with nothing saved, haveIR is false and adNumber is 1, so a tap takes
                // the else branch and starts LocalPowerActivity directly; with haveIR true and
                // adNumber 1, the same tap goes through googleAdMob.showGoogleAdMob instead.
                if(haveIR){
                    // googleAdMob and faceBookAds are non-null only for the adNumber cases that
                    // created them in AdsIntersitial, so these switches must keep the same cases.
                    // With IR, 3 opens the screen directly and values other than 1, 2 and 3 do
                    // nothing on a tap.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, selected_product_name, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, selected_product_name, "Camera");
                            break;
                        case 3: {
                            // STRING_I_NEED carries the tapped brand name and
                            // STRING_I_NEED_FOR_DEVICES the fixed category, the same two values
                            // the ad helpers receive as arguments.
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    // Without IR, adNumber 1 opens the screen directly because no GoogleAdMob
                    // helper is built in that case. 2 calls FbAdpopupNoShow instead of
                    // FbAdpopupShow, and values other than 1, 2 and 3 ignore the tap.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, selected_product_name, "Camera");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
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
        // The default back handling runs first, and then MainActivity is started, so pressing back
        // from this list opens the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // faceBookAds is built only for adNumber 2, so both checks keep FbDestroy from being
        // called on a helper that was never created.
        if(faceBookAds != null && adNumber == 2) faceBookAds.FbDestroy();
        super.onDestroy(); // Always call the superclass
    }
    int restoredText;
    public void AdsIntersitial() {
        // The banner container is looked up in the layout set in onCreate, so this method has to
        // run after setContentView.
        View view = findViewById(R.id.getView);
        SharedPreferences ads = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = ads.getInt("nmmber", 1);
        if (restoredText != 0) restoredText = ads.getInt("nmmber", 1);
        // The stored "nmmber" value is read with default 1, and the second read returns that same
        // value. adNumber is therefore the saved number, or 1 when none is saved.
        adNumber = restoredText;
        // With IR, 1 builds the GoogleAdMob helper and 2 the FaceBookAds helper. Each gets view
        // for its banner and then its popup create call; any other value builds nothing.
        if(haveIR){
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteCameraList.this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteCameraList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR, only adNumber 2 builds a helper. With 1, googleAdMob stays null, which
            // is why the click listener opens the screen directly for 1 in this branch.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(RemoteCameraList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
