/*
 * Holder for one staff member's name, role and photo, set once in the constructor and only read
 * through getters.
 */
package com.bravirio.simpatiapp.http.model;

/**
 * One staff member; photo is a drawable resource id.
 */
public class Staff {

    private String name;
    private String role;
    private int photo;

    public Staff(String name, String role, int photo){
        this.name = name;
        this.role = role;
        this.photo = photo;
    }

    public String getName(){
        return this.name;
    }

    public String getRole(){
        return this.role;
    }

    public int getPhoto(){
        return this.photo;
    }

}
