/*
 * A name and its notice text for one row of the licences screen, set once in the constructor and
 * only read afterwards.
 */
package com.selnovik.qrscanner.licences;

public class Licence {

    private String name;
    private String description;

    public Licence(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
