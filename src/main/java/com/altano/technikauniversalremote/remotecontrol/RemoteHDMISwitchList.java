package com.altano.technikauniversalremote.remotecontrol;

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
import com.altano.technikauniversalremote.data.DbHelper;

import java.util.ArrayList;

public class RemoteHDMISwitchList extends AppCompatActivity {
    ArrayList<Word> remote;
    WordAdapter remoteListAdapter;
    DbHelper mDbHelper;
    Intent intent;
    Fragment mFragment;
    FirebaseDatabase database;
    DatabaseReference myRef;
    String userId;
    Cursor cursor;
    SQLiteDatabase db;
    public static int i;
    int restoredText;
    GoogleAdMob googleAdMob;
    FaceBookAds faceBookAds;
    int adNumber;
    /**
     * haveIR is a boxed Boolean and stays null until onCreate reads the preference, so unboxing it
     * earlier throws NullPointerException.
     */
    Boolean checkError = false,  haveIR;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // This must run before AdsIntersitial(), which branches on haveIR. A missing key gives
        // false.
        SharedPreferences sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = sharedPreferences.getBoolean("nmmber", false);

        // Set up banner and interstitial ads
        AdsIntersitial();

        // Create an ArrayList to add all the Remotes List
        remote = new ArrayList<Word>();
        // Five brands are added in alphabetical order, with no repeats.
        remote.add(new Word("Kinivo"));
        remote.add(new Word("Panlong"));
        remote.add(new Word("Portta"));
        remote.add(new Word("Rocketfish"));
        remote.add(new Word("Sabrent"));

        // This is called after the list is complete, so the adapter starts with all five brands.
        showBrandList();
    }

    private void showBrandList() {

        // Create a {@link WordAdapter}, whose data source is a list of {@link Word}s. The
        // adapter knows how to create list item views for each item in the list.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);

        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        ListView remoteListView = findViewById(R.id.list_product);

        EditText search_item = findViewById(R.id.etSearch);

        // Make the {@link ListView} use the {@link WordAdapter} we created above, so that the
        // {@link ListView} will display list items for each remote in the list of remote.
        remoteListView.setAdapter(remoteListAdapter);

        search_item.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on each keystroke. Filtering changes which rows are shown, so a row
                // position stops matching its index in remote.
                remoteListAdapter.getFilter().filter(s.toString());
            }

        });

        // Set a click listener to open the remote of the clicked brand
        remoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                checkError = true;

                // The brand is read from the clicked row's text instead of remote.get(position),
                // so it stays right while the list is filtered.
                TextView textView = view.findViewById(R.id.txt_pdt_name);

                String nameOftheBrand = textView.getText().toString();

                // This switch must match AdsIntersitial(). googleAdMob is built only with haveIR
                // and adNumber 1, and faceBookAds only with adNumber 2. With haveIR set, 3 opens
                // LocalPowerActivity directly and other values make the click do nothing.
                if (haveIR){
                    switch (adNumber) {
                        case 1:

                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, nameOftheBrand, "HDMISwitch");
                            break;
                        case 2:

                            faceBookAds.FbAdpopupShow( LocalPowerActivity.class, checkError, nameOftheBrand, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            RemoteHDMISwitchList.this.startActivity(intent2);

                            break;
                        default:
                            break;
                    }
                }else {
                    // No Google ad object exists here. So 1 and 3 open LocalPowerActivity directly
                    // with the brand and "HDMISwitch", and any other value does nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            RemoteHDMISwitchList.this.startActivity(intent1);
                            break;
                        case 2:

                            faceBookAds.FbAdpopupNoShow( LocalPowerActivity.class, checkError, nameOftheBrand, "HDMISwitch");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteHDMISwitchList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            RemoteHDMISwitchList.this.startActivity(intent2);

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
        // super.onBackPressed() finishes this activity, and MainActivity is then launched
        // explicitly rather than taken from the back stack.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy(){
        // faceBookAds is created only for adNumber 2, so only then is FbDestroy() needed. It is
        // called before super.onDestroy().
        if ( faceBookAds!= null && (adNumber==2)) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }
    public void AdsIntersitial(){

        // This depends on setContentView() having run, otherwise the ad container cannot be found.
        View view = findViewById(R.id.getView);
        SharedPreferences sharedPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = sharedPreferences.getInt("nmmber", 1);
        // An absent key gives 1. When the key is present, both reads return the stored value, so
        // adNumber ends up as that value or 1.
        if (restoredText == 0) {
            restoredText = 0;
        } else {
            restoredText = sharedPreferences.getInt("nmmber", 1);
        }
        adNumber = restoredText;
        if (haveIR) {
            switch (adNumber) {
                case 1:
                    googleAdMob= new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;

                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }else{
            switch (adNumber) {
                case 2:
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
                default:
                    break;
            }
        }
    }
}
