/*
 * Shows streaming media player brands, here a list holding one RCA entry that carries its own
 * target activity, with a search box. onCreate reads the IR flag, lets AdsIntersitial build the ad
 * helper picked by the stored provider number, then fills the list and calls showBrandList. On a
 * tap the handler matches the row's name back to an entry of remote to get that entry's class. It
 * then passes the class, the name and "StreamingMedia" to an ad helper, or starts the class
 * directly.
 */
package com.altano.hisenseuniversalremotecontrol.remotecontrol;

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
import com.altano.hisenseuniversalremotecontrol.data.DbHelper;

import java.util.ArrayList;

public class RemoteStreamingMediaPlayersList extends AppCompatActivity {
    public static int i;
    /**
     * 1 is AdMob, 2 Facebook and 3 none; it also decides whether a tap goes through a helper or
     * starts targetClass itself.
     */
    int adNumber;
    Boolean haveIR;
    Intent intent;

    /**
     * Unfiltered entries, each pairing a name with the activity class to open; the tap lookup
     * indexes into this list.
     */
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;

    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;


    /**
     * Exists only when haveIR is true and adNumber is 1.
     */
    GoogleAdMob googleAdMob;
    /**
     * Exists only when adNumber is 2, and is released in onDestroy.
     */
    FaceBookAds faceBookAds;

    int restoredText;

    Fragment mFragment;
    Boolean checkError =false;
    DbHelper mDbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        SharedPreferences prfs = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = prfs.getBoolean("nmmber", false);

        // Called before remote is built; it depends only on the layout and haveIR.
        AdsIntersitial();
        remote = new ArrayList<>();
        // The entry stores LocalPowerActivity alongside the name, so the tap handler takes the
        // class from the entry instead of naming it.
        remote.add(new Word("RCA",LocalPowerActivity.class));


        showBrandList();

    }
    private void showBrandList(){
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        ListView listView = findViewById(R.id.list_product);
        EditText editText=findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit filters on the field's complete current text.
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });





        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                checkError=true;
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                String stringText= textView.getText().toString();
                // Stays null unless the lookup below finds the entry.
                Class<?> targetClass=null;
                // The position refers to the filtered list, so search forward in the full list for the matching entry
                if (textView.getText().toString().equals(remote.get(position).getmText())){
                    targetClass=remote.get(position).retrieveClassName();
                }else {
                    while (!textView.getText().toString().equals(remote.get(position).getmText())) {
                        // The pre-increment moves to the next entry before its class is read, so
                        // when the loop stops, targetClass belongs to the entry whose name
                        // matched.
                        targetClass = remote.get(++position).retrieveClassName();
                    }
                }
                // IR on: 1 and 2 pass targetClass, the name and "StreamingMedia" to the AdMob or
                // Facebook helper, and 3 starts targetClass directly.
                if (haveIR ) {
                    switch (adNumber) {
                        case 1:
                            googleAdMob.showGoogleAdMob(targetClass,checkError,stringText,"StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass,checkError,stringText,"StreamingMedia");
                            break;
                        case 3:
                            // Brand under STRING_I_NEED and category under
                            // STRING_I_NEED_FOR_DEVICES, the same values the helper calls receive.
                            Intent intent3 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent3.putExtra("STRING_I_NEED", stringText);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }


                } else {
                    // googleAdMob exists only with IR, so here 1 and 3 start targetClass directly.
                    // The Intent therefore needs the lookup above to have found a class.
                    switch (adNumber) {
                        case 1:
                            Intent intent2 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent2.putExtra("STRING_I_NEED", stringText);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent2);
                            break;
                        // Only this case goes through an ad helper when IR is off.
                        case 2:
                            faceBookAds.FbAdpopupNoShow(targetClass,checkError,stringText,"StreamingMedia");
                            break;
                        case 3:
                            Intent intent3 = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent3.putExtra("STRING_I_NEED", stringText);
                            intent3.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent3);
                            break;
                    }


                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook helper only in the one case in which it was built, before the
        // activity tears down.
        if(faceBookAds!=null&&adNumber==2){
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    /**
     * Reads the provider number, stores it in adNumber and, depending on haveIR, builds the
     * matching helper and attaches its banner in getView.
     */
    public void AdsIntersitial(){
        View view=findViewById(R.id.getView);
        SharedPreferences prfs = getSharedPreferences("Ads", MODE_PRIVATE);
        // A missing key yields 1, the AdMob choice. Otherwise the stored number stands, e.g. 2
        // picks Facebook.
        restoredText = prfs.getInt("nmmber", 1);
        if (restoredText != 0) {
            restoredText = prfs.getInt("nmmber", 1);
        }
        adNumber=restoredText;
        if(haveIR) {
            switch (adNumber) {
                //GoogleAds Work when ads Number is equal 1
                case 1:
                    googleAdMob = new GoogleAdMob(RemoteStreamingMediaPlayersList.this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                //FaceBookAds Work when ads Number is equal 2
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }else{
            // No IR: AdMob is never set up here, only Facebook for adNumber 2.
            switch (adNumber) {
                case 2:
                    faceBookAds= new FaceBookAds(RemoteStreamingMediaPlayersList.this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;

                default:
                    break;
            }
        }

    }

}
