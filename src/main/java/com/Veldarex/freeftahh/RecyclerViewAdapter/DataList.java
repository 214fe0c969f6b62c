/*
 * Holds one list entry's nine strings. Page1 fills it from one JSON object, RecyclerAdapter
 * displays part of it, and the adapter copies all of it into the Intent extras that open the
 * detail screen.
 */
package com.Veldarex.freeftahh.RecyclerViewAdapter;

public class DataList {

    /**
     * Every value is kept as text, including the one read from the "booleanIsfalse" key, which is
     * never turned into a boolean here.
     */
    private String data_imageTitle, data_tv_Title, data_tv_ShortDetails, data_tv_Details, data_nameOfModes
            , data_SecandnameOfModes, downloadUrl_json, data_SecandUrl_json, data_booleanIsfalse;

    /**
     * Arguments are stored in order without checks. All nine share the String type, so a caller
     * that swaps two of them gets no compile error and no runtime error.
     */
    public DataList(String data_imageTitle, String data_tv_Title, String data_tv_ShortDetails, String data_tv_Details, String data_nameOfModes, String data_SecandnameOfModes, String downloadUrl_json, String data_SecandUrl_json, String data_booleanIsfalse) {
        this.data_imageTitle = data_imageTitle;
        this.data_tv_Title = data_tv_Title;
        this.data_tv_ShortDetails = data_tv_ShortDetails;
        this.data_tv_Details = data_tv_Details;
        this.data_nameOfModes = data_nameOfModes;
        this.data_SecandnameOfModes = data_SecandnameOfModes;
        this.downloadUrl_json = downloadUrl_json;
        this.data_SecandUrl_json = data_SecandUrl_json;
        this.data_booleanIsfalse = data_booleanIsfalse;
    }

    public String getData_imageTitle() {
        return data_imageTitle;
    }

    public String getData_tv_Title() {
        return data_tv_Title;
    }

    public String getData_tv_ShortDetails() {
        return data_tv_ShortDetails;
    }

    public String getData_tv_Details() {
        return data_tv_Details;
    }

    public String getData_nameOfModes() {
        return data_nameOfModes;
    }

    public String getData_SecandnameOfModes() {
        return data_SecandnameOfModes;
    }

    public String getDownloadUrl_json() {
        return downloadUrl_json;
    }

    public String getData_SecandUrl_json() {
        return data_SecandUrl_json;
    }

    public String getData_booleanIsfalse() {
        return data_booleanIsfalse;
    }
}
