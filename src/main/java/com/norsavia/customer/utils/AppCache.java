package com.norsavia.customer.utils;

/** Holds the bound PlayService for screens that play voice clips. */
public class AppCache {

    private static PlayService playService;

    public static PlayService getPlayService() {
        return playService;
    }

    public static void setPlayService(PlayService service) {
        playService = service;
    }
}
