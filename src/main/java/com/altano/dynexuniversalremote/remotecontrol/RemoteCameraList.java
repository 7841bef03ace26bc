/*
 * Shows a fixed list of camera brand names, narrowed by a search field, and opens
 * LocalPowerActivity for the tapped brand with the device type "Camera". onCreate first reads the
 * "IrC" flag into haveIR. AdsIntersitial then reads the "Ads" number into adNumber and builds at
 * most one ad helper from that pair. The click handler branches on the same pair: it either passes
 * the brand to that helper or starts LocalPowerActivity itself. Back starts MainActivity, and
 * onDestroy releases faceBookAds when it was built.
 */
package com.altano.dynexuniversalremote.remotecontrol;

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
import com.altano.dynexuniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteCameraList extends AppCompatActivity {

    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    SQLiteDatabase db;
    String userId;
    Fragment mFragment;
    Intent intent;
    public static int i;
    ArrayList<Word> remote;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Cursor cursor;
    int restoredText;
    /**
     * Copied from the "Ads" preference by AdsIntersitial. The click handler acts on 1, 2 and 3 and
     * does nothing for any other value.
     */
    int adNumber;
    /**
     * AdsIntersitial builds at most one of googleAdMob and faceBookAds, so the helper a case does
     * not use stays null.
     */
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Set once in onCreate from getBoolean, so it is never null when AdsIntersitial or the click
     * handler unbox it.
     */
    Boolean haveIR;
    Boolean checkError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // "IrC" and "Ads" are separate preference files, so their shared key name "nmmber" keeps
        // two independent values.
        haveIR = prefs.getBoolean("nmmber", false);
        // Must follow the haveIR read: AdsIntersitial branches on haveIR, which is still null
        // before that assignment and would throw when unboxed.
        AdsIntersitial();
        // The list and its filter draw only from these names, in the order they are added.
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

    private void showBrandList() {
        // The row layout given here holds the txt_pdt_name view that the click handler reads the
        // brand from.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText edittext = findViewById(R.id.etSearch);
        //getting items in listview
        listView.setAdapter(remoteListAdapter);
        edittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hands the whole current text to the filter on every change, not just the edited
                // part.
                remoteListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // when item is clicked in list view
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the switch so every helper call below receives true.
                checkError = true;
                TextView txtDeviceName = view.findViewById(R.id.txt_pdt_name);
                // Reading the tapped row's own text gives the brand exactly as shown, whatever
                // filter is active.
                String brand = txtDeviceName.getText().toString();

                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // googleAdMob exists here only because AdsIntersitial built it for
                            // this same haveIR and adNumber 1 pair. The helper receives the target
                            // activity and both extras instead of this code starting it.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            // Case 3 builds no helper, so the activity is started here with the
                            // brand and the fixed device type.
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent1);
                            break;
                        default:
                            break;
                    }
                } else {
                    // No googleAdMob is created on this branch, so values 1 and 3 start
                    // LocalPowerActivity directly. Other values fall to default and nothing opens.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent);
                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, brand, "Camera");
                            break;
                        case 3:
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", brand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(intent1);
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
        super.onBackPressed();
        // Runs after the default back handling, so back lands on a freshly started MainActivity.
        Intent intent = new Intent(RemoteCameraList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds is only built when adNumber is 2, so both checks hold together. It is
        // released before super.onDestroy.
        if (faceBookAds != null) {
            if (adNumber == 2) {
                faceBookAds.FbDestroy();
            }
        }
        super.onDestroy();
    }

    //when any one Interstitial ads are live or any Banner ads
    public void AdsIntersitial() {
        // Container handed to whichever banner call runs below.
        View v = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key yields 1, which with haveIR selects the googleAdMob case.
        restoredText = prefs.getInt("nmmber", 1);
        // This second read returns the stored value, or its default of 1 when the key is missing. A
        // stored 2 gives adNumber 2.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }

        adNumber = restoredText;
        // With haveIR, 1 builds googleAdMob and 2 builds faceBookAds, each adding a banner to v
        // and preparing its pop-up. Other values build nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(v);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        } else {
            // Without haveIR only 2 builds a helper. This matches the click handler, which starts
            // LocalPowerActivity itself for 1 and 3.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(v);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }

        }
    }

}
