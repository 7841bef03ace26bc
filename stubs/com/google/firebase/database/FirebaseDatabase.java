/*
 * Stand-in for Firebase Realtime Database's FirebaseDatabase, which no package registry here
 * serves. The list screens only declare fields of this type and call nothing on it, so it has no
 * members.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
}
