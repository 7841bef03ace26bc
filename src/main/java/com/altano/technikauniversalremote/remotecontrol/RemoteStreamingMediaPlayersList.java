/*
 * Shows a searchable list of streaming media player brands. Each entry carries the activity class
 * it should open, and a tap launches that class under the category "StreamingMedia", directly or
 * through an ad helper. onCreate reads the IR flag, calls AdsIntersitial to set adNumber and build
 * any helper, fills remote, and then calls showBrandList. Unlike the fixed-target lists, the click
 * handler first resolves the target class from remote before choosing a path by haveIR and
 * adNumber.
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
public class RemoteStreamingMediaPlayersList extends AppCompatActivity {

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
    Boolean checkError = false;
    /**
     * Taken from the "IrC" preferences, default false. It chooses the branch in AdsIntersitial and
     * in the click handler.
     */
    Boolean haveIR;

    //For Ads
    FaceBookAds faceBookAds;
    GoogleAdMob googleAdMob;
    /**
     * Copied from the "Ads" preferences. Only 1, 2 and 3 have click cases, so other values leave
     * taps without effect.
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
        haveIR = prefs.getBoolean("nmmber", false);

        //get Ads
        AdsIntersitial();

        remote = new ArrayList<Word>();
        // This entry pairs a brand name with the activity to open. The click handler reads that
        // activity back through retrieveClassName.
        remote.add(new Word("RCA", LocalPowerActivity.class));


        showBrandList();

    }

    private void showBrandList() {

        // The adapter shares the remote list. Its filter, driven by the search box, changes which
        // entry appears at each position.
        remoteListAdapter = new WordAdapter(this, remote, R.layout.remote_list_item);
        final ListView listView = findViewById(R.id.list_product);
        final EditText editText = findViewById(R.id.etSearch);

        listView.setAdapter(remoteListAdapter);

        // Every change sends the whole current text to the filter. The other two callbacks are
        // required by TextWatcher and do nothing.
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
                TextView textView = view.findViewById(R.id.txt_pdt_name);
                final String text = textView.getText().toString();

                Class targetClass;
                // If the tapped row's text matches the entry at the same index, no filter has
                // shifted it, and that entry's class is used.
                if (textView.getText().toString().equals(remote.get(position).getmText())) {
                    targetClass = remote.get(position).retrieveClassName();
                } else {
                    // Position belongs to the filtered list; search forward for the matching entry
                    targetClass = null;
                    // Steps forward through remote until the names match, keeping the class of the
                    // last entry visited. For example, with entries A, B and C filtered down to C
                    // at position 0, the loop checks B, then C, stops, and uses C's class.
                    while (!textView.getText().toString().equals(remote.get(position).getmText())) {
                        position++;
                        targetClass = remote.get(position).retrieveClassName();
                    }
                }
                // The resolved class, rather than a fixed activity, is what every case passes on,
                // whether to an ad helper or to a new intent.
                if (haveIR) {
                    switch (adNumber) {
                        case 1:
                            // googleAdMob exists only for IR with mode 1, which is the sole case
                            // that reaches this call.
                            googleAdMob.showGoogleAdMob(targetClass, checkError, text, "StreamingMedia");
                            break;
                        case 2:
                            faceBookAds.FbAdpopupShow(targetClass, checkError, text, "StreamingMedia");
                            break;
                        case 3:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                    }

                } else {
                    // Without IR no GoogleAdMob is created, so mode 1 builds the intent directly.
                    // It behaves the same as mode 3.
                    switch (adNumber) {
                        case 1:
                            Intent intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                        case 2:
                            // Same arguments as the IR branch, but this path calls
                            // FbAdpopupNoShow.
                            faceBookAds.FbAdpopupNoShow(targetClass, checkError, text, "StreamingMedia");
                            break;
                        case 3:
                            intent = new Intent(RemoteStreamingMediaPlayersList.this, targetClass);
                            intent.putExtra("STRING_I_NEED", text);
                            intent.putExtra("STRING_I_NEED_FOR_DEVICES", "StreamingMedia");
                            startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen, and MainActivity is then started, so back
        // always returns there.
        super.onBackPressed();
        startActivity(new Intent(RemoteStreamingMediaPlayersList.this, MainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the FaceBookAds helper only in mode 2, the one mode in which AdsIntersitial
        // creates it.
        if (faceBookAds != null && adNumber == 2) {
            faceBookAds.FbDestroy();
        }
        super.onDestroy();
    }

    public void AdsIntersitial(){

        // Valid only after setContentView in onCreate. The helpers draw their banner into this
        // view.
        final View view = findViewById(R.id.getView);
        //Check What Ads Use In Remote Layout
        SharedPreferences prefs = getSharedPreferences("Ads", MODE_PRIVATE);
        restoredText = prefs.getInt("nmmber", 1);
        // adNumber is the stored "nmmber" value, or 1 when none is stored.
        if (restoredText != 0) {
            restoredText = prefs.getInt("nmmber", 1);
        }
        adNumber = restoredText;

        // Phone Support IR
        if (haveIR) {
            // With IR, mode 1 builds the Google banner and interstitial, mode 2 the Facebook
            // banner and popup, and mode 3 nothing.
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
                // Without IR, only mode 2 sets up a helper.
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
