package com.privaria.hshlife.utils;

import com.privaria.hshlife.service.PlayService;

/**
 * App-wide handles shared between screens: the bound PlayService (null until a screen has bound it).
 */
public final class AppCache {

    private static PlayService sPlayService;

    private AppCache() {
    }

    /**
     * Returns null until setPlayService has run; the static field lives as long as the process.
     */
    public static PlayService getPlayService() {
        return sPlayService;
    }

    public static void setPlayService(PlayService playService) {
        sPlayService = playService;
    }
}
