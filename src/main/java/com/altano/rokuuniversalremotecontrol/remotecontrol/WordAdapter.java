package com.altano.rokuuniversalremotecontrol.remotecontrol;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * One row of the given layout per Word, with its name in R.id.txt_pdt_name. ArrayAdapter's filter
 * keeps the rows whose name, or a word in it, starts with the typed text, ignoring case and in the
 * list's order; an empty text shows every row. It filters a copy, so the screen's list stays whole.
 */
public class WordAdapter extends ArrayAdapter<Word> {

    public WordAdapter(Context context, ArrayList<Word> words, int rowLayout) {
        super(context, rowLayout, R.id.txt_pdt_name, words);
    }
}
