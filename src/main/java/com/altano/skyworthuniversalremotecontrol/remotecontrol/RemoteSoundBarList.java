/*
 * Shows a searchable list of sound bar brands and, on a tap, opens LocalPowerActivity for the
 * tapped brand with the device type "SoundBar", either directly or through an ad helper. onCreate
 * reads the IR flag from the "IrC" preferences, then AdsIntersitial reads the ad choice from the
 * "Ads" preferences and builds a GoogleAdMob or FaceBookAds helper to match. The click handler
 * later branches on those same two values, haveIR and adNumber, to pick which helper to call.
 * onDestroy releases the FaceBookAds helper when one was built.
 */
package com.altano.skyworthuniversalremotecontrol.remotecontrol;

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
import com.altano.skyworthuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteSoundBarList extends AppCompatActivity {

    public static int i = 0;
    String userId;
    Intent intent;
    Fragment mFragment;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    /**
     * checkError starts false and is set to true on every tap before being handed to the ad
     * helpers; haveIR is read once in onCreate and never changes afterwards.
     */
    Boolean checkError = false, haveIR;

    /**
     * adNumber is the stored ad choice. It decides both which helper AdsIntersitial builds and
     * which branch a tap takes.
     */
    int restoredText, adNumber;
    /**
     * googleAdMob is built only when haveIR is true and adNumber is 1, and faceBookAds only when
     * adNumber is 2; otherwise both stay null.
     */
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;

    //    Database
    Cursor cursor;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    FirebaseDatabase database;
    DatabaseReference myRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be set before AdsIntersitial runs, because that method looks up the
        // banner view R.id.getView.
        setContentView(R.layout.remote_list_view);

        // A missing "nmmber" key reads as false, which sends every tap through the no-IR branch.
        SharedPreferences settings = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = settings.getBoolean("nmmber", false);

//        Ad Init
        AdsIntersitial();

//        List of product names
        remote = new ArrayList<>();


        // Each Word here carries only the brand name; the tap handler reads the name back from the
        // row view rather than from this list.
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

        showBrandList();

    }

    /**
     * Builds the adapter over the filled brand list, then wires the search box to the adapter's
     * filter and the rows to the click handler.
     */
    private void showBrandList() {

//The adapter knows how to create list items for each item in the list.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

//        Find the listview in xml
        ListView listView = findViewById(R.id.list_product);
//        EditText to find search word
        EditText editText = findViewById(R.id.etSearch);
//        Assign adapter
        listView.setAdapter(remoteListAdapter);

//        Filter the list as the user types in the search box
        editText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is passed on every change, so deleting characters widens
                // the result again; the matching rule itself lives in WordAdapter's filter.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
        });

//        Make the listView respond to clicks on each item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

//           Provide the position of the item that was clicked
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {

                checkError = true;

//   get the text that was tapped on to display next layout
                TextView textView = v.findViewById(R.id.txt_pdt_name);

                // Taking the name from the tapped row keeps it correct after filtering, when
                // position no longer indexes the full list.
                String productName = textView.getText().toString();

//                If user have ir then show this
                if (haveIR) {

                    // With IR, cases 1 and 2 call objects that AdsIntersitial built only under the
                    // same haveIR and adNumber, and case 3 opens LocalPowerActivity directly. Other
                    // values fall to default and the tap opens nothing.
                    switch (adNumber) {
//            Ad Id

                        case 1:
                            // The helper receives the target activity, the error flag, the brand
                            // and the device type, the same data the direct launch in case 3 puts
                            // into the intent.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, productName, "SoundBar");

                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, productName, "SoundBar");
                            break;
                        case 3:
                            Intent move = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
                            move.putExtra("STRING_I_NEED", productName);
                            move.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(move);

                            break;
                        default:
                            break;
                    }
//                 If user does not have ir then show this
                } else {

                    // Without IR, case 1 opens the activity at once with no ad, which matches
                    // AdsIntersitial building no GoogleAdMob in this branch.
                    switch (adNumber) {
//            Ad Id
                        case 1:

                            // Uses the same two extras as the other launches: the brand under
                            // "STRING_I_NEED" and the device type under
                            // "STRING_I_NEED_FOR_DEVICES".
                            Intent moveto = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
//            Putting product name as STRING_I_NEED to pass
                            moveto.putExtra("STRING_I_NEED", productName);
                            moveto.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(moveto);

                            break;
                        case 2:
                            // In the no-IR branch the FaceBookAds helper is called through
                            // FbAdpopupNoShow, whereas the IR branch calls FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, productName, "SoundBar");
                            break;

                        case 3:

                            Intent move = new Intent(RemoteSoundBarList.this, LocalPowerActivity.class);
//            Putting product name as STRING_I_NEED to pass
                            move.putExtra("STRING_I_NEED", productName);
                            move.putExtra("STRING_I_NEED_FOR_DEVICES", "SoundBar");
                            startActivity(move);

                            break;
                        default:
                            break;
                    }
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        // After super.onBackPressed closes this screen, MainActivity is started anew rather than
        // relying on whatever is already in the back stack.
        super.onBackPressed();
        Intent intent = new Intent(RemoteSoundBarList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The null check and the adNumber test together ensure FbDestroy is called only on a
        // helper that AdsIntersitial actually built.
        if (faceBookAds != null&&adNumber==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }


    public void AdsIntersitial() {

        // This view hosts the banner for either helper, so it must already exist in the inflated
        // layout.
        View adView = findViewById(R.id.getView);

        SharedPreferences settings = getSharedPreferences("Ads", MODE_PRIVATE);

        // A missing key reads as 1. The second read with default 1 returns that same value, so
        // adNumber is either the stored number or 1.
        restoredText = settings.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = settings.getInt("nmmber", 1);
        }

        // Any stored int is accepted as is. A stored 3, for example, builds no helper here, and
        // taps then open the activity directly in both branches.
        adNumber = restoredText;

        if (haveIR) {

            switch (adNumber) {
//            Ad Id
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteSoundBarList.this);
                    googleAdMob.googleBannerAds(adView);
                    googleAdMob.createAdmobInterstitionalAds();

                    break;
                case 2:

                    faceBookAds = new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();

                    break;
                default:
                    break;
            }
        } else {

            // Without IR, only adNumber 2 builds a helper; a value of 1 builds nothing, in line
            // with the direct launch the tap handler performs for that case.
            switch (adNumber) {
//            Ad Id
                case 2:
                    faceBookAds = new FaceBookAds(RemoteSoundBarList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }
    }
}
