/*
 * Shows a searchable list of streaming media player brands. A tap opens the activity class stored
 * in the tapped Word entry, passing the brand and the device type "StreamingMedia", either
 * directly or through an ad helper. onCreate reads the IR flag, then AdsIntersitial() reads the ad
 * choice and builds at most one helper, and only then is the list shown. The click handler first
 * finds the entry whose text matches the tapped row, then branches on the same haveIR and adNumber
 * values that decided which helper exists.
 */
package com.altano.emersonuniversalremotecontrol.remotecontrol;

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
import com.altano.emersonuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    public static int i;
    int restoredText;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    String userId;
    Cursor cursor;
    FirebaseDatabase database;
    DatabaseReference myRef;
    Intent intent;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    Fragment mFragment;
    /**
     * haveIR is null until onCreate fills it. Because "haveIR == true" unboxes it, it must be set
     * before AdsIntersitial() and before any click.
     */
    Boolean checkError = false,haveIR;
    FaceBookAds faceBookAds;
    int adNumber;
    GoogleAdMob googleAdMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);



        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // A missing key means no IR. The flag must be read before AdsIntersitial(), which branches
        // on it.
        haveIR = prefs.getBoolean("nmmber", false);

        // Builds the ad helper that matches adNumber before the list can be tapped.
        AdsIntersitial();


        remote = new ArrayList<>();


        // This entry carries the class to open, which the click handler reads back through
        // retrieveClassName().
        remote.add(new Word("RCA",LocalPowerActivity.class));

        showBrandList();

    }


    private void showBrandList() {

        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        ListView listView = findViewById(R.id.list_product);
        EditText etSearch = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                checkError = true;

                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String brand = textView.getText().toString();


                // The target class is taken from the remote entry whose text equals the tapped
                // row. The list position can differ from the index in remote after filtering.
                Class moveClass=null;
                if (textView.getText().toString().equals(remote.get(position).getmText())) {
                    moveClass = remote.get(position).retrieveClassName();
                } else {
                    // Steps forward from the tapped position until an entry's text matches, taking
                    // each entry's class as it goes. It expects the match to lie at or after
                    // position. With the single entry "RCA", the first check at position 0 already
                    // matches.
                    while ((textView.getText().toString().equals(remote.get(position).getmText())) == false) {  //Advance until the entry matches the clicked title
                        position++;
                        moveClass = remote.get(position).retrieveClassName();

                    }
                }


                if (haveIR == true) {

                    // The cases follow AdsIntersitial(). googleAdMob exists only with IR and value
                    // 1, and faceBookAds only for value 2; 3 opens moveClass directly.
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(moveClass, checkError, brand,"StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(moveClass, checkError, brand,"StreamingMedia");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, moveClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                    }

                } else {

                    // Without IR there is no AdMob helper, so 1 opens moveClass directly like 3,
                    // and only 2 goes through faceBookAds.
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, moveClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            faceBookAds.FbAdpopupNoShow(moveClass, checkError, brand,"StreamingMedia");
                            break;
                        case 3: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, moveClass);
                            intent.putExtra("STRING_I_NEED", brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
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
        super.onBackPressed();
        // After the default back handling, MainActivity is started again.
        startActivity(new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {

        // faceBookAds is created only on the choice-2 path, so this releases it exactly when that
        // path ran.
        if(faceBookAds!=null){
            if(adNumber==2){
                faceBookAds.FbDestroy();
            }
        }

        super.onDestroy();
    }

    //ADs

    public void AdsIntersitial() {

        View contentView = findViewById(R.id.getView);
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        // An absent key gives 1, the AdMob choice.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0) {
            // This returns the stored value, or 1 when the key is absent.
            restoredText = prefs.getInt("nmmber", 1);
        }

        adNumber=restoredText;

        if (haveIR == true) {

            // With IR, 1 sets up the AdMob banner and interstitial and 2 the Facebook banner and
            // popup. Either way this happens before the first tap.
            switch (adNumber) {
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteStreamingMediaPlayersList.this);
                    googleAdMob.googleBannerAds(contentView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;

                case 2:
                    faceBookAds = new FaceBookAds(RemoteStreamingMediaPlayersList.this);
                    faceBookAds.FbBannerAds(contentView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        } else {

            // Without IR only choice 2 builds a helper. For example, with 3 stored, both helper
            // fields stay null and a tap starts moveClass directly.
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(RemoteStreamingMediaPlayersList.this);
                    faceBookAds.FbBannerAds(contentView);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }

        }
    }
}
