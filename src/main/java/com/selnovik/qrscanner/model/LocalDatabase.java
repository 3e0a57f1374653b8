package com.selnovik.qrscanner.model;

import androidx.room.j;

/**
 * Declares no DAO; LocalDatabase_Impl supplies its scans table schema.
 */
public abstract class LocalDatabase extends j{}
