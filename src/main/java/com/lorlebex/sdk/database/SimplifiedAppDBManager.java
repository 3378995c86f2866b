package com.lorlebex.sdk.database;

import android.content.Context;

public class SimplifiedAppDBManager {
    private SimplifiedAppDAO dao;
    private static SimplifiedAppDBManager instance;

    public SimplifiedAppDAO getDao(){
        return this.dao;
    }

    /**
     * The first call's context builds the only instance; contexts passed later are ignored.
     */
    public static SimplifiedAppDBManager getInstance(Context context) {
        if (instance == null) {
            instance = new SimplifiedAppDBManager(context);
        }
        return instance;
    }

    private SimplifiedAppDBManager(Context context){
        if (this.dao == null){
            this.dao = new SimplifiedAppDAO(context);
        }
        // Opening here means getDao returns a DAO with its handle and row-limit trigger
        // already in place.
        this.dao.open(context);

    }
}
