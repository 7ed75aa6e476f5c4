/*
 * Stand-in for Firebase Realtime Database's DatabaseError, which is not served here. The in-memory
 * stand-in never refuses a read, so none is ever made.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
