/*
 * Shows a searchable list of projector brands. When a brand is tapped, it opens LocalPowerActivity
 * with that brand name and the category "Projectors", either directly or through an ad helper.
 * onCreate reads the IR flag, lets AdsIntersitial choose the ad mode and build the matching
 * helper, fills the brand list, and then calls showBrandList to bind the list, the search box and
 * the click handler. The IR flag and adNumber are read once at creation and are shared by the
 * click handler and onDestroy. Both must agree with whichever helper AdsIntersitial created.
 */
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

@SuppressWarnings("FieldCanBeLocal")
public class RemoteProjectorsList extends AppCompatActivity {

    public static int i;
    Fragment mFragment;
    Cursor cursor;
    Intent intent;
    WordAdapter remoteListAdapter;
    ArrayList<Word> remote;
    SQLiteDatabase db;
    DbHelper mDbHelper;
    String userId;
    DatabaseReference myRef;
    FirebaseDatabase database;
    /**
     * Stays false until the first tap. The click handler sets it to true before passing it to the
     * ad helpers.
     */
    Boolean checkError = false;
    /**
     * Read from the "IrC" preferences in onCreate. It selects between the IR and non-IR branches
     * in both AdsIntersitial and the click handler.
     */
    Boolean haveIR;

    //For Ads
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;
    /**
     * The ad mode copied from preferences. Values 1 and 2 select an ad helper and 3 opens the
     * remote without one. Any other value makes a tap do nothing, because the click switches have
     * no default case.
     */
    int adNumber;
    int restoredText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the content of the activity to use the remote_list_view.xml layout file
        setContentView(R.layout.remote_list_view);

        //Check Phone Support IR
        SharedPreferences prefs = getSharedPreferences("IrC", MODE_PRIVATE);
        // With the default false, a device that has no stored flag is handled as lacking IR. This
        // must be read before AdsIntersitial runs, since that method branches on haveIR.
        haveIR = prefs.getBoolean("nmmber", false);

        //get Ads
        AdsIntersitial();


        // Must be filled before showBrandList, which wraps this list in the adapter.
        // Entries show in the order they are added here.
        remote = new ArrayList<Word>();
        remote.add(new Word("Philips"));
        remote.add(new Word("Panasonic"));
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

        showBrandList();

    }

    /**
     * Binds the brand list to the ListView and wires up search and click handling.
     */
    private void showBrandList() {

        // The adapter wraps the same remote list, and its filter is what the search box drives.
        // Each row comes from the remote_list_item layout.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // On each change, the whole current text is handed to the adapter's filter, so the list
        // narrows as the user types. The before and after callbacks stay empty only because
        // TextWatcher requires them.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                remoteListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set a click listener on that View
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                checkError = true;
                // The brand is read from the tapped row's view rather than from
                // remote.get(position). The row shows what is on screen, which need not match that
                // index once a filter has been applied.
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                final String text = textView.getText().toString();

                // IR devices may go through either ad helper. Each call receives the target
                // activity, the flag, the brand and the category, so the helper can open the
                // remote after its ad.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // GoogleAdMob exists only when IR is present and adNumber is 1, and
                            // this is exactly the case that uses it.
                            googleAdMob.showGoogleAdMob(LocalPowerActivity.class, checkError, text,"Projectors");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(LocalPowerActivity.class, checkError, text,"Projectors");
                            break;
                        case 3:
                            // Mode 3 skips ads. The brand goes in "STRING_I_NEED" and the category
                            // in "STRING_I_NEED_FOR_DEVICES", and LocalPowerActivity is started at
                            // once.
                            intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                    }

                } else {
                    // Without IR, no GoogleAdMob object is ever built, so mode 1 opens
                    // LocalPowerActivity directly with the same two extras as mode 3.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                        case 2:
                            // Same arguments as the IR branch, but the call is FbAdpopupNoShow
                            // rather than FbAdpopupShow.
                            faceBookAds.FbAdpopupNoShow(LocalPowerActivity.class, checkError, text,"Projectors");
                            break;
                        case 3:
                            intent = new Intent(RemoteProjectorsList.this, LocalPowerActivity.class);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "Projectors");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this screen, and MainActivity is then started
        // explicitly, so back always leads there.
        super.onBackPressed();
        startActivity(new Intent(RemoteProjectorsList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Only mode 2 creates a FaceBookAds helper. Checking both the null and the mode means
        // destroy runs only on a helper that AdsIntersitial actually built.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial(){

        // This has to run after setContentView in onCreate, or the lookup would find no inflated
        // layout. Both helpers place their banner in this view.
        final View view = findViewById(R.id.getView);
        //Check What Ads Use In Remote Layout
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 1);
        // adNumber ends up as the stored "nmmber" value, or 1 when none is stored. For example, a
        // stored 2 gives 2.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // Phone Support IR
        if (haveIR) {
            // With IR, mode 1 builds a Google banner plus an interstitial, mode 2 builds a
            // Facebook banner plus a popup, and mode 3 builds nothing.
            switch (adNumber) {
                case 1:
                    // Google Ads
                    googleAdMob = new GoogleAdMob(this);
                    googleAdMob.googleBannerAds(view);
                    googleAdMob.createAdmobInterstitionalAds();
                    break;
                case 2:
                    //FaceBook Ads
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();

                    break;
            }
        } else {
            // Phone Not Support IR
            switch (adNumber) {
                // Without IR, only mode 2 builds a helper. This is why mode 1 in the click handler
                // must open the remote directly.
                case 2:
                    //FaceBook Ads
                    faceBookAds = new FaceBookAds(this);
                    faceBookAds.FbBannerAds(view);
                    faceBookAds.FbAdpopupCreate();
                    break;
            }
        }
    }

}
