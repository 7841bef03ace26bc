/*
 * Lists HDMI switch brands in a searchable list and sends a tapped brand to LocalPowerActivity
 * with the category "HDMISwitch", either directly or through an ad helper. Start-up reads haveIR
 * from the IrC preferences and adNumber from the Ads preferences. AdsIntersitial then builds the
 * matching ad helper and its banner, and the list click listener later chooses its path from the
 * same two values. The FaceBookAds helper is released in onDestroy, and back navigation returns to
 * MainActivity.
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

public class RemoteHDMISwitchList extends AppCompatActivity {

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
     * Always true by the time it reaches an ad helper, because each tap sets it before any helper
     * call.
     */
    Boolean checkError = false;
    /**
     * Stored flag from the IrC preferences, key nmmber, defaulting to false; it selects the branch
     * in both AdsIntersitial and the click listener.
     */
    Boolean haveIR;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Chooses the ad path. Values outside 1 to 3 build no helper, and a tap then does nothing
     * whether or not IR is set.
     */
    int adNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before AdsIntersitial and showBrandList, because both call findViewById on this
        // layout.
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        // Needs haveIR already read, because the helper it builds depends on that flag.
        AdsIntersitial();
        // Brands appear on screen in the order added; the list must be filled before showBrandList
        // hands it to the adapter.
        remote = new ArrayList<Word>();
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));
        showBrandList();
    }
    private void showBrandList(){
        // One adapter backs both the visible rows and the search filter, with remote as its data
        // and remote_list_item as the row layout.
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
                // Every edit refilters with the whole current text, not only the changed
                // characters.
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
                // The brand is taken from the row's own text view, not from remote at position, so
                // it matches the name displayed in the tapped row.
                TextView tv = view.findViewById(R.id.txt_pdt_name);
                String selected_product_name = tv.getText().toString();
                // Example: with adNumber 2 saved and haveIR false, a tap calls
                // faceBookAds.FbAdpopupNoShow with LocalPowerActivity, true, the row's name and
                // "HDMISwitch".
                if(haveIR){
                    // The helpers used here exist only for the adNumber cases that built them in
                    // AdsIntersitial, so both switches must stay in step. With IR, 3 opens the
                    // screen directly and a tap does nothing for values other than 1, 2 and 3.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, selected_product_name, "HDMISwitch");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, selected_product_name, "HDMISwitch");
                            break;
                        case 3: {
                            // STRING_I_NEED holds the brand and STRING_I_NEED_FOR_DEVICES the
                            // category, matching the arguments passed to the ad helpers.
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    // Without IR, 1 and 3 both open the screen directly since no GoogleAdMob
                    // helper exists here, 2 uses FbAdpopupNoShow, and other values ignore the tap.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, selected_product_name, "HDMISwitch");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selected_product_name);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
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
        // After the default back handling, MainActivity is started, so leaving this list by back
        // leads to the main screen.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }
    @Override
    protected void onDestroy() {
        // Only adNumber 2 creates faceBookAds, so FbDestroy is called only when that helper was
        // built.
        if(faceBookAds != null && adNumber == 2) faceBookAds.FbDestroy();
        super.onDestroy(); // Always call the superclass
    }
    int restoredText;
    public void AdsIntersitial() {
        // Banner container from the layout set in onCreate; this is why the method must run after
        // setContentView.
        View view = findViewById(R.id.getView);
        SharedPreferences ads = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = ads.getInt("nmmber", 1);
        if (restoredText != 0) restoredText = ads.getInt("nmmber", 1);
        // Both reads default to 1, so a missing key makes adNumber 1 and a saved value is returned
        // unchanged.
        adNumber = restoredText;
        // With IR, 1 sets up googleAdMob with a banner and its interstitial, 2 sets up faceBookAds
        // with a banner and its popup, and any other value leaves both null.
        if(haveIR){
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteHDMISwitchList.this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHDMISwitchList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        } else {
            // Without IR, only 2 builds a helper; googleAdMob stays null, which the click listener
            // relies on by opening directly for 1.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(RemoteHDMISwitchList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }
}
