package com.bradavik.carinsurance.admindua.maroonv.tempatalbum;

/**
 * One album card: its name, how many songs it has, its cover drawable and its index in the list.
 */
public class Album {
    private String name;
    /**
     * Shown as "<n> songs", so 12 gives "12 songs".
     */
    private int numOfSongs;
    /**
     * A drawable resource id, which the adapter loads with Glide.
     */
    private int thumbnail;
    private int index;

    public Album(String name, int numOfSongs, int thumbnail, int index) {
        this.name = name;
        this.numOfSongs = numOfSongs;
        this.thumbnail = thumbnail;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getNumOfSongs() {
        return numOfSongs;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
