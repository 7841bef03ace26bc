/*
 * Lists streaming media player brands, each paired with the activity its tap should open. A tap
 * sends the brand and the category "StreamingMedia" to that activity, either directly or through
 * an ad helper. onCreate loads haveIR, lets AdsIntersitial read adNumber and build at most one
 * helper, then fills remote and binds it. On a tap, the handler maps the tapped row back to its
 * entry in remote to get the target class, then picks its path from the same haveIR and adNumber
 * pair. onDestroy releases faceBookAds when adNumber is 2.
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

public class RemoteStreamingMediaPlayersList extends AppCompatActivity{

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
     * True from the first tap onward and passed to the helpers. It is not reset in this class.
     */
    Boolean checkError = false;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    /**
     * Read once by AdsIntersitial. It selects both the helper that is built and the path a tap
     * takes.
     */
    int adNumber;
    public static int i;
    int restoredText;
    String userId;
    /**
     * Unboxed in AdsIntersitial and the tap handler, so it must be loaded before either runs.
     */
    Boolean haveIR;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        SharedPreferences prefs = this.getSharedPreferences("IrC",Context.MODE_PRIVATE);
        // Must precede AdsIntersitial, which branches on this flag. A missing key gives false.
        haveIR = prefs.getBoolean("nmmber",false);
        AdsIntersitial();
        remote = new ArrayList<>();

        // Here Word also carries the activity to open, which the tap handler reads back through
        // retrieveClassName. With this single entry, a tap on its row resolves to
        // LocalPowerActivity.
        remote.add(new Word("RCA", LocalPowerActivity.class));
        // Runs after remote is filled, since the adapter is built over it.
        showBrandList();
    }

    private void showBrandList(){

        // Binds the list, the search filter and tap handling.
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
                // Refilters with the whole current text after every change.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError = true;
                TextView tvName = view.findViewById(R.id.txt_pdt_name);
                String brand = tvName.getText().toString();
                // Set in both branches below. When the if fails, the loop condition is true on
                // entry, so the loop body runs at least once.
                Class nextClass = null;

                // For example, with the single entry, position 0 holds text equal to the row's, so
                // nextClass becomes LocalPowerActivity at once.
                if (tvName.getText().toString().equals(remote.get(position).getmText())) {

                    nextClass = remote.get(position).retrieveClassName();
                }else{
                    // The filtered position may lag behind the full list; search forward for the matching entry
                    while (!tvName.getText().toString().equals(remote.get(position).getmText())){
                        // position is advanced before each lookup. The class kept on the final
                        // pass is the one for the first later entry whose text matches the row.
                        nextClass = remote.get(++position).retrieveClassName();
                    }
                }

                // With haveIR, cases 1 and 2 use the helper created for the same adNumber, and case
                // 3 opens nextClass directly. Other values make a tap do nothing.
                if (haveIR) {
                    switch (adNumber) {
                        case 1://"GoogleAdmob"
                            googleAdMob.showGoogleAdMob(nextClass,checkError,brand,"StreamingMedia");
                            break;
                        case 2://"Facebook Audience"
                            faceBookAds.FbAdpopupShow(nextClass,checkError,brand,"StreamingMedia");
                            break;

                        case 3: {
                            // The target comes from the matched entry, so entries can lead to
                            // different activities.
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this,nextClass);
                            intent.putExtra("STRING_I_NEED",brand);
                            // The receiving activity reads the brand and this category under these
                            // two keys.
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                    }
                }
                else {
                    switch (adNumber) {
                        case 1: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this,nextClass);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","StreamingMedia");
                            startActivity(intent);
                            break;
                        }
                        case 2:
                            // Without IR, only 2 goes through a helper, because only faceBookAds
                            // can exist on this path.
                            faceBookAds.FbAdpopupNoShow(nextClass,checkError,brand,"StreamingMedia");
                         break;
                        case 3: {
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this,nextClass);
                            intent.putExtra("STRING_I_NEED",brand);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES","StreamingMedia");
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
        // The default back action finishes this screen, and MainActivity is started afterwards.
        super.onBackPressed();
        Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {

        // faceBookAds exists only for adNumber 2, so only that helper is released. googleAdMob has
        // no teardown here.
        if (faceBookAds !=null && adNumber ==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Needs the layout from setContentView in place, because the getView container holds the
     * banner.
     */
    public void AdsIntersitial(){

        // For Admod banner
        View view = findViewById(R.id.getView);

        SharedPreferences prefs = this.getSharedPreferences("Ads",Context.MODE_PRIVATE);
        // A missing key gives 1, the AdMob choice. A stored nonzero value, for example 2, becomes
        // adNumber unchanged.
        restoredText = prefs.getInt("nmmber", 1);
        if (restoredText != 0){
            restoredText = prefs.getInt("nmmber",1);
        }
        // Kept for the life of this instance, so a new stored value applies only on the next
        // creation.
        adNumber = restoredText;
        // With haveIR, 1 and 2 each build their helper, banner and popup. Other values build
        // nothing.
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
            // Without IR, only 2 builds faceBookAds and its banner.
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
