/*
 * Abstract Room database declaring nothing; LocalDatabase_Impl fills in its schema handling.
 */
package com.selnovik.qrscanner.model;

import androidx.room.RoomDatabase;

public abstract class LocalDatabase extends RoomDatabase{}
