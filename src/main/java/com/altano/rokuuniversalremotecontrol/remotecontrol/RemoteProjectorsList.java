/*
 * Shows a searchable list of projector brands and opens LocalPowerActivity for the tapped brand,
 * running an ad step first when the stored settings call for one. onCreate reads the IR flag
 * first. AdsIntersitial then reads the ad choice and builds only the ad helper that this pair of
 * values needs, and the brand list is filled and handed to showBrandList. The click handler
 * branches on the same haveIR and adNumber pair and calls only the helper created for it. Both
 * values are read once per activity instance, so changed settings apply on the next creation.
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

public class RemoteProjectorsList extends AppCompatActivity {
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    FirebaseDatabase database;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Fragment mFragment;
    /**
     * checkError stays false until the first row tap. haveIR is filled in onCreate before
     * AdsIntersitial unboxes it in its switch conditions.
     */
    Boolean checkError = false, haveIR;
    DatabaseReference myRef;
    Intent intent;
    public static int i;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * adNumber holds the stored ad choice, and haveIR together with it decides which helper, if
     * any, exists. restoredText only carries the preference read into adNumber.
     */
    int restoredText, adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // The IR flag must be set before AdsIntersitial runs, because both of its switch
        // statements branch on it. A missing key reads as false.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);
        // AdsIntersitial must follow setContentView, since it looks up the ad container in the
        // inflated layout.
        AdsIntersitial();
        // Rows appear in the order of these additions: the first two entries come before the
        // alphabetical run that starts at "3M".
        remote = new ArrayList<Word>();

        remote.add(new Word("Philips"));

        remote.add(new Word("Panasonic"));

        remote.add(new Word("3M"));

        remote.add(new Word("A+K"));

        remote.add(new Word("Acer"));

        remote.add(new Word("Anthem"));

        remote.add(new Word("ASK"));

        remote.add(new Word("Ask Proxima"));

        remote.add(new Word("Ask Proximo"));

        remote.add(new Word("Barco"));

        remote.add(new Word("BenQ"));

        remote.add(new Word("Box Light"));

        remote.add(new Word("Canon"));

        remote.add(new Word("Casio"));

        remote.add(new Word("Christie"));

        remote.add(new Word("CooLux"));

        remote.add(new Word("Dell"));

        remote.add(new Word("Digital Galaxy"));

        remote.add(new Word("Digital Projection"));

        remote.add(new Word("Dukane"));

        remote.add(new Word("Eiki"));

        remote.add(new Word("Eizo"));

        remote.add(new Word("Epson"));

        remote.add(new Word("Founder"));

        remote.add(new Word("Fujitsu"));

        remote.add(new Word("Great Wall"));

        remote.add(new Word("Hitachi"));

        remote.add(new Word("HP"));

        remote.add(new Word("Infocus"));

        remote.add(new Word("JVC"));

        remote.add(new Word("Kinderman"));

        remote.add(new Word("Knoll"));

        remote.add(new Word("Lenovo"));

        remote.add(new Word("LG"));

        remote.add(new Word("Mitsubishi"));

        remote.add(new Word("NEC"));

        remote.add(new Word("Optoma"));

        remote.add(new Word("Pioneer"));

        remote.add(new Word("Planar"));

        remote.add(new Word("Plus"));

        remote.add(new Word("Polaroid"));

        remote.add(new Word("Polyvision"));

        remote.add(new Word("Projection Design"));

        remote.add(new Word("Promethean"));

        remote.add(new Word("Proxima"));

        remote.add(new Word("Quasar"));

        remote.add(new Word("Runco"));

        remote.add(new Word("Samsung"));

        remote.add(new Word("Sanwa"));

        remote.add(new Word("Sanyo"));

        remote.add(new Word("Sharp"));

        remote.add(new Word("SIM Two"));

        remote.add(new Word("Smart"));

        remote.add(new Word("Sony"));

        remote.add(new Word("Toshiba"));

        remote.add(new Word("ViewSonic"));

        remote.add(new Word("Vivitek"));

        remote.add(new Word("Yamaha"));

        remote.add(new Word("Zenith"));

        // The list must be complete before this call, because the adapter is built over this
        // ArrayList.
        showBrandList();

    }

    private void showBrandList() {
        remoteListAdapter = new WordAdapter(RemoteProjectorsList.this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        // Each change passes the whole current search text to the adapter's filter, so the filter
        // works from the full query rather than from the last keystroke.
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
                // The flag is set before any branch, so every helper call from this handler
                // receives true.
                checkError = true;
                // The brand is taken from the tapped row's own text view, so the name shown on the
                // row is the one sent on.
                TextView brand = view.findViewById(R.id.txt_pdt_name);
                String brandName = brand.getText().toString();

                // Each pair that calls a helper here matches a pair for which AdsIntersitial
                // created that helper, so googleAdMob and faceBookAds are not null on these paths.
                // Editing either switch means editing the other in step. With adNumber outside 1
                // to 3, a tap does nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brandName, "Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brandName, "Projectors");
                            break;
                        case 3:
                            // Choice 3 takes no ad step and starts LocalPowerActivity directly,
                            // with the brand and the "Projectors" device type as extras.
                            Intent intent1 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brandName);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent1);
                            break;
                    }
                } else {
                    // Without IR, choice 1 skips any helper, since AdsIntersitial built no
                    // GoogleAdMob in that branch, and opens the activity straight away.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brandName);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brandName, "Projectors");
                            break;
                        case 3:
                            Intent intent1 = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brandName);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, MainActivity is started explicitly, so leaving this
        // list opens the main screen.
        super.onBackPressed();
        startActivity(new Intent(RemoteProjectorsList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // FbDestroy runs before super.onDestroy and only for choice 2, the one choice that creates
        // faceBookAds in either IR branch.
        if (faceBookAds != null) {
            if (adNumber == 2)
                faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial() {
        // This container from the layout set in onCreate is the view handed to both banner
        // helpers.
        View getView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key gives 1, the AdMob choice.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        // Example: a stored 2 gives adNumber 2, and with haveIR false the second switch builds the
        // FaceBookAds banner and popup.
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
            // Without IR, only choice 2 builds a helper. Choices 1 and 3 leave both helper fields
            // null, and for those choices the click handler starts the activity directly.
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
