package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

/**
 * Settings shared by the screens.
 */
public class Ads_Class {

    /**
     * The base address of the web API, without a trailing slash; request paths are appended to it.
     */
    public static String API_Link = "http://localhost:8080";
}
