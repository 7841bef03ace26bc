/*
 * Presents a filterable list of sound bar brands and, on a tap, passes the brand and the category
 * "SoundBar" to LocalPowerActivity, either straight away or through an ad helper. The steps run in
 * a fixed order: onCreate loads haveIR, AdsIntersitial reads adNumber and creates at most one
 * helper plus its banner, and then the list is filled and bound. Taps are routed by the same
 * haveIR and adNumber pair, which guarantees that any helper they call was created for that pair.
 * The faceBookAds helper is released in onDestroy when adNumber chose it.
 */
package com.altano.sonyuniversalremote.remotecontrol;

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
import com.altano.sonyuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteSoundBarList extends AppCompatActivity{

    /**
     * Created in showBrandList over remote and narrowed by the search text.
     */
    WordAdapter remoteListAdapter;
    Intent intent;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Fragment mFragment;
    ArrayList<Word> remote;
    /**
     * Becomes true on the first tap and is handed to the helpers. No shown code sets it back to
     * false.
     */
    Boolean checkError = false;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Chosen once in AdsIntersitial. It decides which helper exists, or none, and how taps are
     * routed.
     */
    int adNumber;
    public static int i;
    int restoredText;
    String userId;
    /**
     * Null until onCreate reads it. It is unboxed in AdsIntersitial and in the tap handler, so it
     * has to be loaded before either runs.
     */
    Boolean haveIR;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Loaded ahead of AdsIntersitial, which branches on haveIR. An absent key yields false.
        SharedPreferences prefs = this.getSharedPreferences("IrC",Context.MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber",false);
        AdsIntersitial();
        // Display order before any search is the order of these additions. Each entry holds only
        // its text.
        remote = new ArrayList<>();

        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        remote.add(new Word("Samsung"));
        remote.add(new Word("Sony"));
        remote.add(new Word("Toshiba"));
        remote.add(new Word("Vizio"));
        remote.add(new Word("Haier"));
        remote.add(new Word("Sharp"));
        remote.add(new Word("LG"));
        remote.add(new Word("TCL"));
        remote.add(new Word("Pioneer"));
        remote.add(new Word("Apex"));
        remote.add(new Word("Ar+Sound"));
        remote.add(new Word("Audionic"));
        remote.add(new Word("AudioSource"));
        remote.add(new Word("Aura"));
        remote.add(new Word("Bauhn"));
        remote.add(new Word("Bose"));
        remote.add(new Word("Boston Acoustics"));
        remote.add(new Word("Canton"));
        remote.add(new Word("Coby"));
        remote.add(new Word("Definitive"));
        remote.add(new Word("Denon"));
        remote.add(new Word("Edifier"));
        remote.add(new Word("Harman Kardon"));
        remote.add(new Word("iLive"));
        remote.add(new Word("Insignia"));
        remote.add(new Word("JBL"));
        remote.add(new Word("JVC"));
        remote.add(new Word("Magnat"));
        remote.add(new Word("Maxell"));
        remote.add(new Word("Monster"));
        remote.add(new Word("Nakamichi"));
        remote.add(new Word("Onkyo"));
        remote.add(new Word("Orbitsound"));
        remote.add(new Word("Polk"));
        remote.add(new Word("Pure Digital"));
        remote.add(new Word("Pyle"));
        remote.add(new Word("Sceptre"));
        remote.add(new Word("Sonos"));
        remote.add(new Word("Sunny"));
        remote.add(new Word("Teufel"));
        remote.add(new Word("Velodyne"));
        remote.add(new Word("Yamaha"));
        remote.add(new Word("ZVOX"));
        // Called after the last entry is added, because the adapter is constructed over remote.
        showBrandList();
    }

    /**
     * Wires the adapter, the search filter and tap handling.
     */
    private void showBrandList(){

        // The row layout must provide txt_pdt_name, which the tap handler reads.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit sends the full text of the box to the filter, so every keystroke
                // refilters from that text.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passed as true to whichever helper handles the tap.
                checkError = true;
                // Read from the tapped row rather than from remote, so after filtering the brand
                // still matches what the user touched.
                String brand  = ((TextView) view.findViewById(R.id.txt_pdt_name)).getText().toString();

                // Each case here uses the helper created for the same adNumber in AdsIntersitial,
                // and case 3 needs none. With haveIR and any other adNumber, a tap does nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1://"GoogleAdmob"
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class,checkError,brand,"SoundBar");
                            break;
                        case 2://"Facebook Audience"
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class,checkError,brand,"SoundBar");
                            break;

                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this,LocalPowerActivity.class);
                            // The target activity expects the brand under this key and the
                            // category, "SoundBar", under the next. Renaming either key breaks
                            // that hand-off.
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","SoundBar");
                            startActivity(intent);
                            break;
                        }
                    }
                }
                else {
                    // Only faceBookAds can exist without IR, so cases 1 and 3 open the activity
                    // directly. Other values ignore the tap.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteSoundBarList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","SoundBar");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class,checkError,brand,"SoundBar");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteSoundBarList.this,LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","SoundBar");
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
        // The default back handling closes this screen, and MainActivity is then launched
        // explicitly.
        super.onBackPressed();
        Intent intent = new Intent(RemoteSoundBarList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        // Only adNumber 2 ever creates faceBookAds, so this call releases exactly that helper.
        // googleAdMob receives no release call.
        if (faceBookAds !=null && adNumber ==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Depends on setContentView having run, because it finds the getView banner container in the
     * inflated layout.
     */
    public void AdsIntersitial(){

        // For Admod banner
        View view = findViewById(R.id.getView);

        // The ad choice lives under nmmber in the Ads preferences, separate from the IrC
        // preferences that hold haveIR.
        SharedPreferences prefs = this.getSharedPreferences("Ads",Context.MODE_PRIVATE);
        // A missing key gives 1, the AdMob choice. Any stored nonzero value, for example 2, is kept
        // as adNumber.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0){
            restoredText = prefs.getInt("nmmber",1);
        }
        // Fixed for the life of this activity instance. A later change to the stored value is seen
        // only on the next creation.
        adNumber = restoredText;
        // With haveIR, 1 creates googleAdMob and 2 creates faceBookAds, and each loads a banner
        // and prepares a popup. 3 and unknown values create nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1://"GoogleAdmob"
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2://"Facebook Audience"
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;

            }
        }else{
            // Without IR, a helper and banner exist only for 2. For 1 and 3 taps go directly to
            // the activity.
            switch (adNumber) {
                case 2://"Facebook Audience"
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        }
    }
}
