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

public class RemoteCameraList extends AppCompatActivity {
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
     * haveIR is a boxed Boolean that stays null until onCreate reads the preference, so unboxing
     * it any earlier throws NullPointerException.
     */
    Boolean checkError = false,  haveIR;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);

        // This read must come before AdsIntersitial(), which branches on haveIR. A missing key
        // yields false.
        SharedPreferences sharedPreferences = getSharedPreferences("IrC", MODE_PRIVATE);
        haveIR = sharedPreferences.getBoolean("nmmber", false);

        // Set up banner and interstitial ads
        AdsIntersitial();

        // Create an ArrayList to add all the Remotes List
        remote = new ArrayList<Word>();
        // Twelve brands are added in alphabetical order, and none is repeated.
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

        // This is called only after the list is filled, so the adapter starts out holding every
        // brand.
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
                // This runs on every keystroke. The adapter's filter narrows the shown rows, so a
                // row position no longer matches its index in remote.
                remoteListAdapter.getFilter().filter(s.toString());
            }

        });

        // Set a click listener to open the remote of the clicked brand
        remoteListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                checkError = true;

                // The brand is taken from the clicked row's own text rather than
                // remote.get(position), which keeps it correct while a search filter is active.
                TextView textView = view.findViewById(R.id.txt_pdt_name);

                String nameOftheBrand = textView.getText().toString();

                // These cases must mirror AdsIntersitial(). googleAdMob exists only with haveIR and
                // adNumber 1, and faceBookAds only with adNumber 2. With haveIR set, 3 opens
                // LocalPowerActivity directly and any other adNumber leaves the click without
                // effect.
                if (haveIR){
                    switch (adNumber) {
                        case 1:

                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, nameOftheBrand, "Camera");
                            break;
                        case 2:

                            faceBookAds.FbAdpopupShow( LocalPowerActivity.class, checkError, nameOftheBrand, "Camera");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            RemoteCameraList.this.startActivity(intent2);

                            break;
                        default:
                            break;
                    }
                }else {
                    // Without IR no Google ad object is built. So 1 and 3 open LocalPowerActivity
                    // directly with the brand and "Camera", while any other value does nothing.
                    switch (adNumber) {
                        case 1:
                            Intent intent1 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent1.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            RemoteCameraList.this.startActivity(intent1);
                            break;
                        case 2:

                            faceBookAds.FbAdpopupNoShow( LocalPowerActivity.class, checkError, nameOftheBrand, "Camera");
                            break;
                        case 3:
                            Intent intent2 = new Intent(RemoteCameraList.this, LocalPowerActivity.class);
                            intent2.putExtra("STRING_I_NEED", nameOftheBrand);
                            intent2.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            RemoteCameraList.this.startActivity(intent2);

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
        // super.onBackPressed() finishes this activity, and MainActivity is then started
        // explicitly instead of relying on the back stack.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy(){
        // Only adNumber 2 creates faceBookAds, so only that case needs FbDestroy(). It runs before
        // super.onDestroy().
        if ( faceBookAds!= null && (adNumber==2)) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }
    public void AdsIntersitial(){

        // setContentView() must have run first, or this lookup of the ad container finds nothing.
        View view = findViewById(R.id.getView);
        SharedPreferences sharedPreferences = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = sharedPreferences.getInt("nmmber", 1);
        // A missing key yields 1. Otherwise the second read returns the same stored value, so
        // adNumber is always the stored number or 1.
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
