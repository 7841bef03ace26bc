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

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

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

        // The banner container R.id.getView is looked up in AdsIntersitial, so the layout comes
        // first.
        setContentView(R.layout.remote_list_view);

        SharedPreferences settings = getSharedPreferences("IrC", MODE_PRIVATE);
        // Must be set before AdsIntersitial, which chooses ad objects by haveIR. The same key name
        // in the "Ads" file holds an int, and separate files keep them apart.
        haveIR = settings.getBoolean("nmmber", false);

//        Ad Init
        AdsIntersitial();

//        List of product names
        remote = new ArrayList<Word>();


//        This word  list adding is used for to display only streaming brands list based on getmText()
        remote.add(new Word("RCA", LocalPowerActivity.class));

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

                // Set before the ad helpers receive it. Nothing in this class sets it back.
                checkError = true;


//   get the text that was tapped on to display next layout
                TextView textView = v.findViewById(R.id.txt_pdt_name);

                String productName = textView.getText().toString();

                // Set from the matching Word below; the chosen class is used by every branch that
                // follows.
                Class targetClass = null;

//                The clicked position may not match the full list after filtering, so search forward for the name
                if (textView.getText().toString().equals(remote.get(position).getmText())) {
                    targetClass = remote.get(position).retrieveClassName();

                } else {
                    // The forward scan relies on the filtered list keeping remote's order and only
                    // dropping entries, so an item's full index is never below its filtered
                    // position. For example, filtered row 0 showing the entry at index 3 steps
                    // position to 1, 2, then 3. With duplicate names, the first match at or after
                    // position wins.
                    while (!textView.getText().toString().equals(remote.get(position).getmText())) {
                        // The pre-increment moves past the non-matching entry before reading, so
                        // the class read on the last pass belongs to the matching name.
                        targetClass = remote.get(++position).retrieveClassName();
                    }
                }

//                If user have ir then show this
                if (haveIR) {

                    // With IR, cases 1 and 2 need the googleAdMob or faceBookAds that
                    // AdsIntersitial built for the same haveIR and adNumber, and case 3 starts the
                    // Word's activity directly. Other values leave the tap with no effect.
                    switch (adNumber) {
//            Ad Id
                        case 1:
                            googleAdMob.showGoogleAdMob(targetClass, checkError, productName, "StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass, checkError, productName, "StreamingMedia");
                            break;
                        case 3:
                            Intent move = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            move.putExtra("STRING_I_NEED", productName);
                            move.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(move);

                            break;
                        default:
                            break;
                    }
//                 If user does not have ir then show this
                } else {

                    // Without IR, only case 2 has an ad object. Cases 1 and 3 start the Word's
                    // activity directly.
                    switch (adNumber) {
//            Ad Id
                        case 1:

                            Intent moveto = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
//            Putting product name as STRING_I_NEED to pass
                            moveto.putExtra("STRING_I_NEED", productName);
                            moveto.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(moveto);

                            break;
                        case 2:
                            faceBookAds.FbAdpopupNoShow(targetClass, checkError, productName, "StreamingMedia");
                            break;

                        case 3:

                            Intent move = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
//            Putting product name as STRING_I_NEED to pass
                            move.putExtra("STRING_I_NEED", productName);
                            move.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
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
        super.onBackPressed();
        Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // faceBookAds exists only when adNumber is 2, so this is the one case with a Facebook ad
        // to release.
        if (faceBookAds != null&&adNumber==2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }


    public void AdsIntersitial() {

        View adView = findViewById(R.id.getView);

        SharedPreferences settings = getSharedPreferences("Ads", MODE_PRIVATE);

        // 1 is the default when no ad setting is stored. The second read returns the same value, so
        // stored 2 gives 2 and nothing stored gives 1.
        restoredText = settings.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = settings.getInt("nmmber", 1);
        }

        adNumber = restoredText;

        if (haveIR) {

            switch (adNumber) {
//            Ad Id
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteStreamingMediaPlayersList.this);
                    googleAdMob.googleBannerAds(adView);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    faceBookAds = new FaceBookAds(RemoteStreamingMediaPlayersList.this);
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
                    faceBookAds = new FaceBookAds(RemoteStreamingMediaPlayersList.this);
                    faceBookAds.FbBannerAds(adView);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }
    }
}
