/*
 * Shows the entries of a bundled JSON array as a vertical list. onCreate reads the raw resource
 * json_modes into one string, parses each object into a DataList and appends it to listMapModes.
 * onCreateView then hands that same list to a new RecyclerAdapter. Because parsing runs in
 * onCreate, the list is already full before the adapter exists. When only the view is recreated,
 * it reuses the list without parsing again.
 */
package com.Veldarex.freeftahh.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Veldarex.freeftahh.R;
import com.Veldarex.freeftahh.RecyclerViewAdapter.DataList;
import com.Veldarex.freeftahh.RecyclerViewAdapter.RecyclerAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Page1 extends Fragment {
    private static final String TAG = "Page1";

    public RecyclerView mRecyclerView;
    public RecyclerAdapter mAdapter;
    public ArrayList<DataList> listMapModes = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page1, container, false);

        mRecyclerView = view.findViewById(R.id.recyclerView1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new RecyclerAdapter(getContext(), listMapModes);
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addItemsFromJsonData();
    }

    /**
     * Any read or parse failure is logged and stops parsing at that point, while entries added
     * before it stay. For example, a missing key in the third object leaves two rows.
     */
    public void addItemsFromJsonData() {

        try {

            String jsonDataStringModes = readJsonDataFromFile();

            JSONArray mapModesArray = new JSONArray(jsonDataStringModes);

            for (int i = 0; i < mapModesArray.length(); ++i) {

                JSONObject mapModesObject = mapModesArray.getJSONObject(i);

                // getString throws JSONException when a key is absent, so every object needs all
                // nine keys. Non-string values such as numbers or booleans are turned into their
                // text form.
                String data_imageTitle = mapModesObject.getString("imageTitle");
                String data_tv_Title = mapModesObject.getString("tv_Title");
                String data_tv_ShortDetails = mapModesObject.getString("tv_ShortDetails");
                String data_tv_Details = mapModesObject.getString("tv_Details");
                String data_nameOfModes = mapModesObject.getString("nameOfModes");
                String data_SecandnameOfModes = mapModesObject.getString("SecandnameOfModes");
                String data_downloadUrl_json = mapModesObject.getString("downloadUrl_json");
                String data_SecandUrl_json = mapModesObject.getString("SecandUrl_json");
                String data_booleanIsfalse = mapModesObject.getString("booleanIsfalse");

                listMapModes.add(new DataList(
                        data_imageTitle, data_tv_Title, data_tv_ShortDetails, data_tv_Details, data_nameOfModes,
                        data_SecandnameOfModes, data_downloadUrl_json,
                        data_SecandUrl_json, data_booleanIsfalse
                ));
            }
        } catch (IOException | JSONException e) {
            Log.d(TAG, "", e);
        }
    }

    /**
     * Reads the whole resource as UTF-8, line by line. readLine drops the line breaks, so the
     * result is the file joined into one line. JSON parsing accepts this because line breaks
     * between tokens are only whitespace.
     */
    private String readJsonDataFromFile() throws IOException {

        InputStream inputStream = null;
        StringBuilder builder = new StringBuilder();

        try {

            String jsonDataString = null;
            inputStream = getResources().openRawResource(R.raw.json_modes);

            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(inputStream, "UTF-8"));

            while ((jsonDataString = bufferedReader.readLine()) != null) {
                builder.append(jsonDataString);
            }
        } finally {
            inputStream.close();
        }
        return new String(builder);
    }

}
