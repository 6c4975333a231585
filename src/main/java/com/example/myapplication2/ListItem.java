/*
 * Plain holder for one grid cell: the name and image are read directly by same-package code, the
 * URL only through getUrl.
 */
package com.example.myapplication2;

/**
 * One channel of the grid: its name, its image and its stream URL.
 */
public class ListItem {
    String Name;
    int Imagetunes;
    private String Url;

    ListItem(String name, int imagetunes, String url) {
        Name = name;
        Imagetunes = imagetunes;
        Url = url;
    }

    String getUrl() {
        return Url;
    }
}
