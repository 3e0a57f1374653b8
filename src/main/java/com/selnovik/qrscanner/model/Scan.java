/*
 * Represents one saved code: its text, its format name, an icon name, a creation time in
 * milliseconds and a string id. Every new instance gets a random UUID id. setId replaces that id,
 * as ScanDaoImpl does with the stored id when it reads rows.
 */
package com.selnovik.qrscanner.model;

import java.util.UUID;

public class Scan implements Comparable<Scan>{

    private String id = UUID.randomUUID().toString();
    private String text;
    private String type;
    private String icon;
    private long timestamp;

    public Scan(String text, String type, String icon, long timestamp) {
        this.text = text;
        this.type = type;
        this.icon = icon;
        this.timestamp = timestamp;
    }

    @Override
    public int compareTo(Scan o) {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }
}
