/*
 * Plain holder of four public int fields, each defaulting to 0.
 */
package com.solrinix.ntv.data.network.model.response;

public class AdvertisementFrequencyItem {
    public int NTVAndroid;
    public int NTVSporAndroid;
    public int NTViOS;
    public int NTVSporiOS;

}
