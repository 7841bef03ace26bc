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

public class RemoteProjectorsList extends AppCompatActivity {

    public static int i = 0;
    String userId;
    Intent intent;
    Fragment mFragment;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    Boolean checkError = false, haveIR;

    int restoredText, adNumber;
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

        // The layout has to be set before AdsIntersitial, which looks up R.id.getView to hold the
        // banner.
        setContentView(R.layout.remote_list_view);

        // "IrC" and "Ads" are separate preference files, so the key "nmmber" can hold a boolean
        // here and an int in AdsIntersitial without clashing.
        SharedPreferences settings = getSharedPreferences("IrC", MODE_PRIVATE);
        // haveIR must be set before AdsIntersitial runs, because that method uses it to choose
        // which ad objects to build. getBoolean returns a primitive, so this Boolean is never null
        // after onCreate.
        haveIR = settings.getBoolean("nmmber", false);

//        Ad Init
        AdsIntersitial();

//        List of product names
        remote = new ArrayList<>();


//        This word list is used for to display only projectors brands list based on getmText()
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
        // After the two leading entries, the names run in alphabetical order.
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

//      Sets up the list, the search box and the click handling
        showBrandList();

    }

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

//            Provide the position of the item that was clicked
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {

                // checkError is set before the ad helpers receive it. Nothing in this class resets
                // it, so it stays true after the first tap.
                checkError = true;

//   get the text that was tapped on to display next layout
                TextView textView = v.findViewById(R.id.txt_pdt_name);

                // The name is read from the tapped row, not from remote.get(position). After
                // filtering, position counts rows in the filtered list, not in remote.
                String productName = textView.getText().toString();

//                If user have ir then show this
                if (haveIR) {

                    // With IR, cases 1 and 2 depend on googleAdMob or faceBookAds having been built
                    // by AdsIntersitial for the same haveIR and adNumber, and case 3 opens
                    // LocalPowerActivity directly. Any other value makes the tap do nothing.
                    switch (adNumber) {
//            Ad Id
                        case 1:
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, productName, "Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, productName, "Projectors");
                            break;
                        case 3:
                            Intent move = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            move.putExtra("STRING_I_NEED", productName);
                            move.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(move);

                            break;
                        default:
                            break;
                    }
//                 If user does not have ir then show this
                } else {

                    // Without IR, only case 2 has an ad object. Cases 1 and 3 open
                    // LocalPowerActivity directly, since no GoogleAdMob is created on this path.
                    switch (adNumber) {
//            Ad Id
                        case 1:

                            Intent moveto = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
//            Putting product name as STRING_I_NEED to pass
                            moveto.putExtra("STRING_I_NEED", productName);
                            // Every branch in this class sends the brand under "STRING_I_NEED" and
                            // the category "Projectors" under "STRING_I_NEED_FOR_DEVICES".
                            moveto.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(moveto);

                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, productName, "Projectors");
                            break;

                        case 3:

                            Intent move = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
//            Putting product name as STRING_I_NEED to pass
                            move.putExtra("STRING_I_NEED", productName);
                            move.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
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
        // super.onBackPressed finishes this screen, and MainActivity is then started as a new
        // activity.
        super.onBackPressed();
        Intent intent = new Intent(RemoteProjectorsList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only created when adNumber is 2, so this matches the only branch that
        // builds it.
        if (faceBookAds != null&&adNumber==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }


    public void AdsIntersitial() {

        View adView = findViewById(R.id.getView);

        SharedPreferences settings = getSharedPreferences("Ads", MODE_PRIVATE);

        // With no ad setting stored, the default of 1 (AdMob) applies. The second read, with
        // default 1, returns the same value again. For example, stored 2 gives 2, and nothing
        // stored gives 1.
        restoredText = settings.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = settings.getInt("nmmber", 1);
        }

        adNumber = restoredText;

        // These switches must stay in step with the click handler: any ad object a tap uses for a
        // given haveIR/adNumber pair has to be created here for that same pair.
        if (haveIR) {

            switch (adNumber) {
//            Ad Id
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteProjectorsList.this);
                    googleAdMob.googleBannerAds(adView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        } else {

            switch (adNumber) {
//            Ad Id
                case 2:
                    faceBookAds = new FaceBookAds(RemoteProjectorsList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }
    }
}
