/*
 * Shows a searchable list of camera brands and, when one is tapped, opens LocalPowerActivity for
 * that brand with the device type "Camera", either directly or through an ad helper. onCreate
 * reads the "IrC" flag into haveIR before AdsIntersitial runs, because both AdsIntersitial and the
 * click handler branch on haveIR and adNumber. AdsIntersitial decides which ad helper gets
 * created, and the click handler must call only that helper. Typing in the search field re-filters
 * the adapter on every change. Back starts MainActivity, and onDestroy calls FbDestroy when the
 * Facebook helper was made.
 */
package com.altano.sonyuniversalremote.remotecontrol;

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

public class RemoteCameraList extends AppCompatActivity {
    public static int i;
    DatabaseReference myRef;
    FirebaseDatabase database;
    Fragment mFragment;
    String userId;
    ArrayList<Word> remote;
    /**
     * Assigned by the IR branch's case 3 path; the no-IR branch declares its own local of the same
     * name instead.
     */
    Intent intent;
    /**
     * Created only when haveIR is true and adNumber is 1, and the click handler calls it only in
     * that same case, so the two switches must be changed together.
     */
    GoogleAdMob googleAdMob;
    /**
     * Created whenever adNumber is 2, with or without IR; onDestroy checks both this and adNumber
     * before calling FbDestroy.
     */
    FaceBookAds faceBookAds;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    WordAdapter remoteListAdapter;
    /**
     * Set to true on every tap and never cleared in this class, so the ad helpers always receive
     * true.
     */
    Boolean checkError=false;
    int restoredText;
    /**
     * getBoolean returns a primitive, so once onCreate fills this it is never null; unboxing it
     * before that would throw.
     */
    Boolean haveIR;
    /**
     * Copied from the "Ads" preference; any value other than 1, 2 or 3, such as a stored 0,
     * creates no ads and makes taps do nothing, since no switch has a default.
     */
    int adNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences IrC = getSharedPreferences("IrC", MODE_PRIVATE);
          // The key is "nmmber" with default false, so a device where nothing was stored counts as
          // having no IR.
          haveIR = IrC.getBoolean("nmmber", false);
// Must follow setContentView, since it looks up R.id.getView, and must follow the haveIR read,
// since it branches on that value.
AdsIntersitial();
        // Brands are added in this order to the list handed to the adapter; the twelve entries are
        // alphabetical.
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
        // The adapter is given this same ArrayList, so onCreate fills the list before calling this
        // method.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-runs the filter with the whole current text, not only the edited
                // part; clearing the field passes an empty string.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                checkError=true;
                // The brand comes from the tapped row's label rather than remote.get(i), because
                // after filtering a row's position need not match its index in the full list.
                String selectedItem = ((TextView)view.findViewById(R.id.txt_pdt_name)).getText().toString();
                // With IR, choice 1 goes through the AdMob helper and choice 2 through
                // FbAdpopupShow; each helper gets the same target class, brand and device type
                // that the direct path puts into extras.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:

                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, selectedItem, "Camera");
                            break;
                        case 2:

                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, selectedItem, "Camera");
                            break;
                        case 3:
                            // Choice 3 shows no ad: the brand goes in "STRING_I_NEED" and the
                            // device type in "STRING_I_NEED_FOR_DEVICES".
                            intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                    }
                } else {

                    // Without IR no AdMob helper exists, so choice 1 opens the activity directly;
                    // only choice 2 involves an ad, through FbAdpopupNoShow.
                    switch (adNumber) {
                        case 1:

                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        case 2:

                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, selectedItem, "Camera");
                            break;
                        case 3:

                            // This assigns the local declared under case 1, whose scope runs
                            // through the rest of this switch block, not the field.
                            intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", selectedItem);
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
        // The default handling finishes this screen, and then MainActivity is started anew.
        super.onBackPressed();
        startActivity(new Intent(RemoteCameraList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {

        // faceBookAds is non-null only after choice 2 created it; checking adNumber as well ties
        // the FbDestroy call to that choice.
        if (faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reads the ad choice from the "Ads" preferences and creates the matching banner and
     * interstitial. The banner goes into R.id.getView. A missing key yields 1, the AdMob choice.
     */
    public void AdsIntersitial() {
        View view = findViewById(R.id.getView);
        SharedPreferences Ads = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = Ads.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = Ads.getInt("nmmber", 1);
        }
        // 1: AdMob, 2: Facebook
        adNumber=restoredText;
        // With IR, choice 1 builds the AdMob banner and interstitial, choice 2 the Facebook ones,
        // and choice 3 builds nothing.
        if (haveIR) {
            switch (adNumber) {
                case 3:
                    break;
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
            // Without IR only choice 2 builds ads, and googleAdMob stays null. For example, a
            // stored 2 with IR false creates the Facebook banner and popup, and a tap then calls
            // FbAdpopupNoShow.
            switch (adNumber) {
                case 3:
                    break;
                case 1:
                    break;
                case 2:

                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }

    }


}
