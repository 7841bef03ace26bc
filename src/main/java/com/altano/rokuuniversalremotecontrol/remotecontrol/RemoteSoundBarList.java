/*
 * Lists sound bar brands with a search box and opens LocalPowerActivity for the chosen brand,
 * tagged with the "SoundBar" device type. Creation order matters: the IR flag is read, then
 * AdsIntersitial picks the ad choice and creates the matching helper, then the brand list is built
 * and bound by showBrandList. A row tap reuses haveIR and adNumber to pick between an ad helper
 * call and a direct activity start. Both values stay fixed for the life of the activity.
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

public class RemoteSoundBarList extends AppCompatActivity {
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Fragment mFragment;
    /**
     * checkError is false until a row is tapped. haveIR comes from the "IrC" preferences in
     * onCreate and must be set before AdsIntersitial reads it.
     */
    Boolean checkError = false, haveIR;
    DatabaseReference myRef;
    Intent intent;
    public static int i;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * adNumber is the stored ad choice, which with haveIR fixes which ad helper field is filled.
     * restoredText is only the intermediate read.
     */
    int restoredText, adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // AdsIntersitial switches on this flag, so it has to be read first. An absent key yields
        // false.
        haveIR = prefs.getBoolean("nmmber", false);
        // Called after setContentView so that its lookup of the ad container finds the inflated
        // view.
        AdsIntersitial();
        remote = new ArrayList<Word>();

        // Entries are shown in insertion order, with a few brands placed ahead of the alphabetical
        // run beginning at "Apex".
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

        // The adapter wraps this list, so every brand must be added before binding.
        showBrandList();
    }

    private void showBrandList() {
        remoteListAdapter = new WordAdapter(RemoteSoundBarList.this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        // The whole current text of the search box goes to the filter on each change, not just the
        // newly typed part.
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
                // Set before branching, so each helper call below gets true.
                checkError = true;
                // The name comes from the tapped row's text view, which matches what the user saw
                // on that row.
                TextView brand = view.findViewById(R.id.txt_pdt_name);
                String brandName = brand.getText().toString();

                // The helper called on each path is the one AdsIntersitial built for the same
                // haveIR and adNumber pair, which keeps these calls off null fields. The two
                // switches must change together. Any adNumber other than 1, 2 or 3 makes the tap a
                // no-op.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brandName, "SoundBar");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brandName, "SoundBar");
                            break;
                        case 3:
                            // Choice 3 has no ad step: LocalPowerActivity opens with the brand and
                            // "SoundBar" in its extras.
                            Intent intent1 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brandName);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent1);
                            break;
                    }
                } else {
                    switch (adNumber) {
                        case 1:
                            // Without IR, choice 1 has no helper to call, because none was created
                            // for it, so the activity is opened directly.
                            Intent intent = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brandName);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent);
                            break;
                        case 2:
                            // Choice 2 without IR uses the no-show call, with the same arguments
                            // the IR branch passes.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brandName, "SoundBar");
                            break;
                        case 3:
                            Intent intent1 = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brandName);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started after the default back behaviour, so backing out of this list
        // returns to the main screen.
        super.onBackPressed();
        startActivity(new Intent(RemoteSoundBarList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The helper is released before super.onDestroy, and only under choice 2, the sole choice
        // that creates it.
        if (faceBookAds != null) {
            if (adNumber == 2)
                faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // This layout view is the container given to whichever banner helper gets created.
        View getView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // With no stored value the result is 1, the AdMob choice.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // With IR, choice 1 creates GoogleAdMob with a banner and interstitial, choice 2 creates
        // FaceBookAds with a banner and popup, and choice 3 creates nothing.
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
            // Without IR, only choice 2 creates a helper. Under choices 1 and 3 both helper fields
            // stay null and taps open the activity directly.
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
