/*
 * Shows a searchable list of projector brands and, when a row is tapped, opens LocalPowerActivity
 * with that brand name and the device type "Projectors", or hands the same data to the GoogleAdMob
 * or FaceBookAds helper instead. onCreate reads the IR flag from the "IrC" preferences.
 * AdsIntersitial then reads the ad mode from the "Ads" preferences into adNumber and builds the
 * matching helper, and only after that is the list built and wired up. The click handler and
 * onDestroy both call methods on whichever helper AdsIntersitial created, so they depend on haveIR
 * and adNumber keeping the values it left.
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

public class RemoteProjectorsList extends AppCompatActivity {
    Fragment mFragment;
    String userId;
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Intent intent;
    SQLiteDatabase db;
    Cursor cursor;
    DbHelper mDbHelper;
    public static int i;
    /**
     * Passed as the second argument to every helper show call; the click listener sets it to true
     * before dispatching, and nothing in this class sets it back.
     */
    Boolean checkError = false;
    /**
     * Read once in onCreate, then used together with adNumber to pick a branch in both
     * AdsIntersitial and the click listener.
     */
    Boolean haveIR;

    int restoredText;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    int adNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.remote_list_view);

        // With nothing stored under this key, haveIR is false, so the non-IR branches are taken.
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prefs.getBoolean("nmmber", false);

        // Must run after setContentView because it looks up R.id.getView for the banner, and after
        // haveIR is set because it branches on it.
        AdsIntersitial();

        // brand category list
        remote = new ArrayList<>();
        // Rows appear in the order they are added, so the first two entries sit ahead of the
        // alphabetical run that follows.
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

        // The adapter is created from remote here, so the list has to be complete before this
        // call.
        showBrandList();



    }


    // show the brand list with its search filter and handle item clicks
    private void showBrandList() {
        // find Remote category list
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        // Both views come from the remote_list_view layout set in onCreate; findViewById would
        // return null before setContentView.
        ListView remoteListView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        //Remote list(Remote activities categories)
        remoteListView.setAdapter(remoteListAdapter);

        // add editText to filter
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed on every change, not just the edited
                // characters, so the filter always works from the full query; the other two
                // callbacks are left empty.
                RemoteProjectorsList.this.remoteListAdapter.getFilter().filter(s.toString());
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

                // The name comes from the tapped row's own TextView rather than from remote at
                // position, so it is the text actually shown even after filtering has shifted
                // positions.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String textToSend = textView.getText().toString();

                // This mirrors AdsIntersitial. With IR, 1 uses the AdMob interstitial, 2 the
                // Facebook one, and 3 opens the screen directly. Without IR only 2 has a helper, so
                // 1 and 3 open the screen directly. Any other adNumber opens nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // googleAdMob exists here only because AdsIntersitial built it under
                            // the same haveIR and adNumber 1 condition.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, textToSend,"Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, textToSend,"Projectors");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            // The brand goes under "STRING_I_NEED" and the device type under
                            // "STRING_I_NEED_FOR_DEVICES", the same two values the helper calls
                            // receive as their last arguments.
                            intent.putExtra("STRING_I_NEED", textToSend);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Projectors");
                            startActivity(intent);
                            break;
                        }
                    }
                } else {
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textToSend);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Projectors");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            // The FaceBookAds helper is built without IR as well, but here the
                            // click uses FbAdpopupNoShow instead of FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, textToSend, "Projectors");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", textToSend);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","Projectors");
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
        // The superclass call finishes this screen as usual, and MainActivity is then started
        // explicitly, so leaving with back opens MainActivity rather than only returning to the
        // screen underneath.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only created when adNumber is 2, so both checks agree; FbDestroy runs
        // before the superclass tears the activity down.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();

    }




    public void AdsIntersitial() {

        // Container handed to the banner calls below; it must exist in remote_list_view.
        View getView = findViewById(R.id.getView);

        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 1);
        // A stored value is read again unchanged, so adNumber ends up as the stored number, or 1
        // when none is stored.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }

        // For example, a stored 3 gives adNumber 3: neither branch creates a helper, and a click
        // opens LocalPowerActivity directly. A stored 1 without IR likewise creates nothing and
        // opens the screen directly.
        adNumber = restoredText;
        // With IR, mode 1 sets up the GoogleAdMob banner and interstitial and mode 2 the
        // FaceBookAds banner and popup. Each helper receives the banner container first and then
        // prepares its popup.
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
            // Without IR only mode 2 builds a helper, so googleAdMob stays null, and no click path
            // in the non-IR branch calls it.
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
