/*
 * Shows a searchable list of streaming media player brands whose entries each carry the activity
 * class to open, and starts that class on a tap, sometimes behind an AdMob or Facebook ad.
 * onCreate reads the IR flag, lets AdsIntersitial pick adNumber and create ad objects, fills
 * remote, then calls showBrandList. The click handler maps the tapped row back to its entry in
 * remote to get the target class, then routes through the same haveIR and adNumber branches used
 * to create the ads.
 */
package com.altano.magnavoxuniversalremotecontrol.remotecontrol;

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
import com.altano.magnavoxuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    Fragment mFragment;
    public static int i;
    DbHelper mDbHelper;
    Intent intent;
    SQLiteDatabase db;
    Cursor cursor;
    String userId;
    FirebaseDatabase database;
    DatabaseReference myRef;
    int adNumber;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    Boolean haveIR;
    int restoredText;
    /**
     * Set to true by each tap and forwarded to the ad helper used for that tap.
     */
    Boolean checkError = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences sharedPreferencesIR = getSharedPreferences("IrC", MODE_PRIVATE);
        // Read before AdsIntersitial, because that method and the click handler both branch on
        // this flag.
        haveIR = sharedPreferencesIR.getBoolean("nmmber", false);
        AdsIntersitial();
        remote = new ArrayList<Word>();
        // Unlike a plain name, this entry also carries the class that a tap opens, which
        // retrieveClassName returns later.
        remote.add(new Word("RCA", LocalPowerActivity.class));
        // Runs after the list is filled so the adapter wraps a populated remote.
        showBrandList();
    }
    private void showBrandList() {
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        final EditText editSearch = findViewById(R.id.etSearch);
        listView.setAdapter(remoteListAdapter);

        editSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Every edit refilters with the box's full text.
                remoteListAdapter.getFilter().filter(arg0.toString());
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                // The brand shown in the row is what travels to the next screen, whatever its
                // index in remote.
                String s = textView.getText().toString();
                Class<?> className;

                // A filtered list shifts positions, so walk forward in the full list to the clicked name
                if(textView.getText().toString().equals(remote.get(position).getmText())){
                    // With the single entry "RCA", position 0 always matches here and yields
                    // LocalPowerActivity.
                    className = remote.get(position).retrieveClassName();
                }else{
                    className = null;
                    // The walk only moves forward, so it relies on the clicked entry sitting at or
                    // after its shown position in remote. className is taken from the entry where
                    // the names first match.
                    while(!textView.getText().toString().equals(remote.get(position).getmText())){
                        position++;
                        className = remote.get(position).retrieveClassName();
                    }
                }
                if(haveIR){
                    // 1 and 2 use the ad objects AdsIntersitial created for IR, and 3 launches
                    // className directly. Other values ignore the tap.
                    switch (adNumber) {

                        case 1:
                            googleAdMob.showGoogleAdMob(className, checkError, s,"StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(className, checkError, s,"StreamingMedia");
                            break;
                        case 3: {
                            // Unlike the other lists, the target is the class looked up from the
                            // entry, not a fixed activity.
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, className);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                    }
                }else{
                    // Without IR, 1 is treated like 3 because no AdMob object was created. 2 hands
                    // className to the Facebook no-show call.
                    switch (adNumber) {
                        case 3:
                        case 1: {

                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, className);
                            intent.putExtra("STRING_I_NEED", s);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                        case 2: {

                            faceBookAds.FbAdpopupNoShow(className, checkError, s,"StreamingMedia");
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
        // MainActivity is started after the default back handling closes this screen.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Mirrors the creation rule: faceBookAds is only assigned when adNumber is 2.
        if(faceBookAds!=null&&adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }
    /**
     * Stored ad choice drives adNumber. A missing key gives 1, the AdMob choice.
     */
    public void AdsIntersitial(){
        View view = this.findViewById(R.id.getView);
        SharedPreferences sharedPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = sharedPreferences.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        // Under IR, 1 sets up AdMob banner and interstitial and 2 sets up the Facebook pair. Any
        // other value sets up nothing.
        if (haveIR) {
            switch (adNumber) {
                case 1: {
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();

                    break;
                }
                case 2: {
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                }
            }
        }else{
            // Without IR, only 2 creates ad objects, so googleAdMob is never assigned on this
            // path.
            switch (adNumber){
                case 2: {
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                }
            }
        }
    }

}
