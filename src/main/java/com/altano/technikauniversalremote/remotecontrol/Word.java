package com.altano.technikauniversalremote.remotecontrol;

/**
 * One brand in a device list. A streaming list entry also carries the screen that a tap on it
 * opens.
 */
public class Word {
    private final String mText;
    private final Class<?> mClassName;

    public Word(String text) {
        this(text, null);
    }

    public Word(String text, Class<?> className) {
        mText = text;
        mClassName = className;
    }

    public String getmText() {
        return mText;
    }

    /** The screen a tap opens, or null when none was given. */
    public Class<?> retrieveClassName() {
        return mClassName;
    }

    /** WordAdapter shows and filters a row by this text. */
    @Override
    public String toString() {
        return mText;
    }
}
