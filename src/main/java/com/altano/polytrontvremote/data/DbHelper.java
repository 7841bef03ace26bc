package com.altano.polytrontvremote.data;

/**
 * The list screens declare a field of this type and never use it, so it has no members.
 */
public class DbHelper {
}
